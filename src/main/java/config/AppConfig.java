/*
 * Static fields through which the chosen frame's image path, title and frame list reach the
 * editor.
 */
package config;

import java.util.ArrayList;

import model.FrameItem;

/**
 * The frame chosen for the editor; its "position" extra indexes frameItems.
 */
public class AppConfig {
    public static String imagePath;
    public static String title;
    public static ArrayList<FrameItem> frameItems;
}
