/* Stand-in: Play Store in-app update and review (Play Core), not served here. */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
