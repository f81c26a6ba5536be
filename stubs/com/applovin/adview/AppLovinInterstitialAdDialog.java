/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialAdDialog {
    /**
     * Shows nothing, unlike AppLovin's dialog, which displays the ad.
     */
    public void showAndRender(AppLovinAd ad) {
    }
}
