/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
}
