/* Stand-in: IronSource SDK, not served here. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    /**
     * This is empty here, while the real helper logs its integration checks.
     */
    public static void validateIntegration(Activity activity) {
    }
}
