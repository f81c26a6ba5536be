/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {
    /** Recorded for tests. */
    public static AppLovinAd lastShown;

    public void showAndRender(AppLovinAd ad) {
        lastShown = ad;
    }
}
