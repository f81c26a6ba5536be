/* Stand-in: User Messaging Platform, not served here. */
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    /** Recorded for tests. */
    public static boolean shown = false;

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        // Shows no form and calls the dismissed listener at once, with no error.
        shown = true;
        dismissedListener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
