/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.sdk;

public interface AppLovinAd {
}
