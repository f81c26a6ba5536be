/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.sdk;

public class AppLovinAdService {
    /**
     * Always reports an empty ad at once and never fails.
     */
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        listener.adReceived(new AppLovinAd() {
        });
    }
}
