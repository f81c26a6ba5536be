/* Stand-in: StartApp SDK, not served here. */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public boolean loadAd(AdEventListener listener) {
        // This stub succeeds synchronously, while the real load can fail.
        listener.onReceiveAd(this);
        return true;
    }

    public boolean showAd() {
        return true;
    }
}
