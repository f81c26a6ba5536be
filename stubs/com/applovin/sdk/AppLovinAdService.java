/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.sdk;

public class AppLovinAdService {
    /** Reports a load to the listener: an ad of zoneId, or the no-fill code 204 while failLoads is set. */
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (AppLovinSdk.failLoads) {
            listener.failedToReceiveAd(204);
        } else {
            listener.adReceived(new AppLovinAd() {
                @Override
                public String toString() {
                    return zoneId;
                }
            });
        }
    }
}
