/*
 * Failure callback for the review request: it writes only an error log, tagged Review and naming
 * the activity's class, so a failed request leaves the screen as it was.
 */
package listener;

import android.util.Log;

import com.dorridor.bingkaifotoeditor.MainActivity;
import com.google.android.play.core.tasks.OnFailureListener;

/**
 * Logs a failed review request.
 */
public class ReviewFailureListener implements OnFailureListener {
    private final MainActivity activity;

    public ReviewFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e("Review", "Review request failed in " + activity.getLocalClassName() + ": " + e);
    }
}
