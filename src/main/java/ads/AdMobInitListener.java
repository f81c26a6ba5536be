/*
 * Writes one debug log line when Google Mobile Ads reports that initialization has finished.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs that Google Mobile Ads has started.
 */
public class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // The tag uses the runtime class, so each subclass logs under its own name.
        Log.d(getClass().getSimpleName(), "Mobile Ads initialization complete");
    }
}
