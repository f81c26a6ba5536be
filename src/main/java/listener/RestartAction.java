/*
 * Click listener for the snackbar's RESTART button; it keeps the activity so the click can reach
 * appUpdateManager, and HomeScreenTest checks that completeUpdate was called.
 */
package listener;

import android.view.View;

import com.dorridor.bingkaifotoeditor.MainActivity;

/**
 * The RESTART action of the update snackbar: completes the downloaded update.
 */
public class RestartAction implements View.OnClickListener {
    private final MainActivity activity;

    public RestartAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appUpdateManager.completeUpdate();
    }
}
