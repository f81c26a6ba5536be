/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (AppLovinSdk.failLoads) {
            listener.failedToReceiveAd(204);
        } else {
            listener.adReceived(new AppLovinAd() {
            });
        }
    }
}
