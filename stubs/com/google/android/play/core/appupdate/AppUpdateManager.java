/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    /** No update, unless a test sets one. */
    public static AppUpdateInfo offered = new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN);
    public final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    public boolean updateCompleted = false;

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Succeeds at once with offered.
     */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(offered, null);
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Starts a plain intent instead of the Play update flow and always returns true; info and
        // appUpdateType are ignored.
        activity.startActivityForResult(new Intent("com.google.android.play.core.UPDATE"), requestCode);
        return true;
    }

    public Task<Void> completeUpdate() {
        // Only sets a flag; no install or restart happens.
        updateCompleted = true;
        return new Task<>(null, null);
    }
}
