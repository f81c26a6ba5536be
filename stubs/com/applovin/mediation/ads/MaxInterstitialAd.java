/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    /** Recorded for tests. */
    public static String lastShown;
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        report(adUnitId, listener);
    }

    public void showAd() {
        lastShown = adUnitId;
    }

    static void report(String adUnitId, MaxAdListener listener) {
        if (AppLovinSdk.failLoads) {
            listener.onAdLoadFailed(adUnitId, () -> "No fill");
        } else {
            listener.onAdLoaded(new com.applovin.mediation.MaxAd() {
            });
        }
    }
}
