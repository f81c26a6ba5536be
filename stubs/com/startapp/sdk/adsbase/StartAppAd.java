/* Stand-in: StartApp SDK, not served here. */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    /** Recorded for tests. */
    public static int shownCount = 0;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public boolean loadAd(AdEventListener listener) {
        if (StartAppSDK.failLoads) {
            listener.onFailedToReceiveAd(this);
        } else {
            listener.onReceiveAd(this);
        }
        return true;
    }

    public boolean showAd() {
        shownCount++;
        return true;
    }
}
