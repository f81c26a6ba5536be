/*
 * Runs after a successful consent information update and reads the shared
 * ConsentHolder.consentInformation. When a form is available it is loaded. Once loaded, it is
 * shown only if the status still says consent is required.
 */
package ads;

import android.util.Log;

import com.dorridor.bingkaifotoeditor.MainActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Once the consent information is updated, loads the consent form when one is available and
 * shows it while consent is still required.
 */
public class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final MainActivity activity;

    public ConsentInfoUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (ConsentHolder.consentInformation.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(activity,
                    consentForm -> {
                        // The status is read again after the form loads, so a user whose consent
                        // is no longer required never sees the form.
                        if (ConsentHolder.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            // This callback logs every dismissal, whether or not a formError is
                            // passed.
                            consentForm.show(activity, formError -> Log.d("Consent", "Consent form dismissed"));
                        }
                    },
                    formError -> Log.e("Consent", "Consent form failed to load: " + formError.getMessage()));
        }
    }
}
