/*
 * Receives the update info from MainActivity's appUpdateManager and takes at most one of two
 * actions, using the activity both as the host of the update flow and as the owner of the
 * snackbar. HomeScreenTest checks both paths: that request code 17326 is used, and that a download
 * leads to the snackbar.
 */
package listener;

import android.content.IntentSender;

import com.dorridor.bingkaifotoeditor.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Starts the flexible update flow for an available update, under the request code that
 * onActivityResult handles; a downloaded update shows the restart snackbar.
 */
public class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    private final MainActivity activity;

    public AppUpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Both conditions must hold. An available update whose flexible type is not allowed falls
        // through to the downloaded check and starts no flow.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The activity passed here both hosts the flow and receives its result, which
                // comes back under 17326.
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 17326);
            } catch (IntentSender.SendIntentException e) {
                // A flow that fails to start is only printed: there is no retry and no snackbar.
                e.printStackTrace();
            }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // This covers an update that had already finished downloading when the info arrived.
            // showUpdateSnackbar is static and takes the activity explicitly.
            MainActivity.showUpdateSnackbar(activity);
        }
    }
}
