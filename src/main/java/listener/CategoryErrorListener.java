/*
 * Volley error callback for the category request. It closes the progress dialog that the request
 * opened and toasts the error, leaving categoryItems and the category grid unchanged.
 */
package listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorridor.bingkaifotoeditor.MainActivity;

/**
 * Shows a failed category request, as fetchFrames shows a failed frame request.
 */
public class CategoryErrorListener implements Response.ErrorListener {
    private final MainActivity activity;
    private final ProgressDialog progress;

    public CategoryErrorListener(MainActivity activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so the dialog does not stay over the screen after a failure;
        // HomeScreenTest checks that it is no longer showing.
        progress.dismiss();
        // The text starts with "Error", which HomeScreenTest matches.
        Toast.makeText(activity, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
    }
}
