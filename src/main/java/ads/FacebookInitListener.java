/*
 * Logs Audience Network's init result message under a fixed tag, for successful and failed results
 * alike.
 */
package ads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Logs that Audience Network has started.
 */
public class FacebookInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        Log.d("FacebookInitListener", result.getMessage());
    }
}
