/*
 * Runs the app once inside a test: it picks where the frame list comes from, launches MainActivity
 * through AppHost, waits until the first row of main.frameList has its image, then prints every
 * row's title and renders the window to a PNG. The printing and the capture come after that wait,
 * so they see loaded rows and not an empty list.
 */
package com.dorridor.bingkaifotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridor.twibboncampaignmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import config.AdConfig;

/**
 * The start, with Robolectric as the Android host: launches the app until the frames show, prints
 * them and writes the screen to target/screen.png. -DjsonUrl=... points config.AdConfig.jsonUrl
 * at a server on this machine; without it the network is down. Run: mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String jsonUrl = System.getProperty("jsonUrl");
        // A set property replaces AdConfig.jsonUrl. Both branches run before AppHost.launch(), so
        // the activity starts with the chosen source.
        if (jsonUrl != null) {
            AdConfig.jsonUrl = jsonUrl;
        } else {
            AppHost.offline();
        }
        MainActivity main = AppHost.launch();
        // Picasso delivers the frame images after a delay of its own.
        AppHost.runUntil(() -> main.frameList.getChildCount() > 0
                && ((ImageView) main.frameList.getChildAt(0).findViewById(R.id.imgItem)).getDrawable() != null);

        System.out.println("Frames on screen:");
        // Visits only the rows attached as child views, so rows that were never created are not
        // printed.
        for (int i = 0; i < main.frameList.getChildCount(); i++) {
            TextView title = main.frameList.getChildAt(i).findViewById(R.id.txtItem);
            System.out.println("  " + title.getText());
        }
        View screen = main.getWindow().getDecorView();
        // Sized from the laid-out decor view. createBitmap throws if either side is 0, so this
        // relies on the window being laid out during the wait above.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect. The stream throws if the
            // target folder does not exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
