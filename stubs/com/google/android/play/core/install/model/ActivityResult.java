/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.install.model;

public final class ActivityResult {
    public static final int RESULT_IN_APP_UPDATE_FAILED = 1;
}
