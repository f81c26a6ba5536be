/* Stand-in: User Messaging Platform, not served here. */
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    /** Set only by a test: a form is required. */
    public static boolean formRequired = false;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        // Always succeeds at once; params and the failure listener are ignored.
        successListener.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return formRequired;
    }

    public int getConsentStatus() {
        return formRequired ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
    }

    public static final class ConsentStatus {
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
