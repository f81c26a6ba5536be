package listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorridor.bingkaifotoeditor.MainActivity;

/**
 * Shows a failed category request, as fetchFrames shows a failed frame request.
 */
public class CategoryErrorListener implements Response.ErrorListener {
    private final MainActivity activity;

    public CategoryErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
