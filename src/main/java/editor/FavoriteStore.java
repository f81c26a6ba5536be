/*
 * Stores the favourite frames as a single JSON array string under one key in a private
 * SharedPreferences file. save turns each FrameItem into an object with the keys id, title,
 * image_link and category, and load reads those same four keys back into new FrameItems. FrameItem
 * compares by exactly these fields, so an item that has been loaded equals the one that was saved,
 * and callers can check whether a frame is a favourite with equals or contains.
 */
package editor;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import model.FrameItem;

/**
 * Keeps the favourite frames in the app's SharedPreferences as JSON.
 */
public class FavoriteStore {
    private static final String PREFERENCES = "favorite_frames";
    private static final String FAVORITES = "favorites";

    /**
     * Returns the stored favourites, or null while none were ever saved.
     */
    public ArrayList<FrameItem> load(Context context) {
        // A missing key gives null, which keeps "never saved" apart from a saved empty list: "[]"
        // loads as an empty list.
        String json = preferences(context).getString(FAVORITES, null);
        if (json == null) {
            return null;
        }
        ArrayList<FrameItem> favorites = new ArrayList<>();
        // If an entry is malformed or lacks a key, the loop stops there; the items parsed before
        // it are still returned and the rest are dropped.
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                favorites.add(new FrameItem(item.getInt("id"), item.getString("title"), item.getString("image_link"), item.getString("category")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    /**
     * Replaces the whole stored list. Saving an empty list writes "[]" and does not remove the
     * key.
     */
    public void save(Context context, List<FrameItem> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (FrameItem favorite : favorites) {
                array.put(new JSONObject()
                        .put("id", favorite.getId())
                        .put("title", favorite.getTitle())
                        .put("image_link", favorite.getImageLink())
                        .put("category", favorite.getCategory()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Writes whatever the array holds at this point. apply commits to disk in the background,
        // but it updates the in-memory preferences at once, so a load that follows sees the new
        // list.
        preferences(context).edit().putString(FAVORITES, array.toString()).apply();
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
