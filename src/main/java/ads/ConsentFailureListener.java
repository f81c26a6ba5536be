/*
 * Logs the UMP error message when updating consent information fails. Nothing here retries, so no
 * consent form is loaded after such a failure.
 */
package ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Logs a failed consent information update.
 */
public class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.e("Consent", "Consent information update failed: " + formError.getMessage());
    }
}
