/*
 * Volley success callback for the category request. It dismisses the progress dialog, parses the
 * response's Categories array and appends one CategoryItem per entry to the activity's
 * categoryItems. It then installs a new CategoryAdapter on categoryList and reverses the list in
 * place.
 */
package listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dorridor.bingkaifotoeditor.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

import adapter.CategoryAdapter;
import model.CategoryItem;

/**
 * Shows the endpoint's categories as loadCategories shows the bundled ones.
 */
public class CategoryLoadedListener implements Response.Listener<String> {
    private final MainActivity activity;
    private final ProgressDialog progress;

    public CategoryLoadedListener(MainActivity activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it closes even when the JSON turns out to be
        // bad.
        progress.dismiss();
        try {
            // The response must be an object with a Categories array; anything else goes to the
            // catch below.
            JSONArray m_jArry = new JSONObject(response).getJSONArray("Categories");
            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                // Entries are appended to whatever categoryItems already holds; each entry must
                // have both category and image_link.
                activity.categoryItems.add(new CategoryItem(jo_inside.getString("category"), jo_inside.getString("image_link")));
            }
            activity.categoryAdapter = new CategoryAdapter(activity, activity.categoryItems);
            activity.categoryList.setAdapter(activity.categoryAdapter);
            // Reversing after the adapter is set turns the last category of the response into
            // index 0, provided the list was empty before; HomeScreenTest expects Holiday there.
            Collections.reverse(activity.categoryItems);
        } catch (JSONException e) {
            e.printStackTrace();
            // Items added before a parse failure stay in categoryItems, and no adapter is set. The
            // toast carries the exception text, which HomeScreenTest matches on JSONException.
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
