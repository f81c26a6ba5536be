/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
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

    /**
     * Shows nothing, unlike AppLovin's.
     */
    public void showAd() {
    }

    /**
     * Always reports a load at once and never a failure.
     */
    static void report(String adUnitId, MaxAdListener listener) {
        listener.onAdLoaded(new com.applovin.mediation.MaxAd() {
        });
    }
}
