/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    /**
     * Ignores the context and returns a new manager.
     */
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
