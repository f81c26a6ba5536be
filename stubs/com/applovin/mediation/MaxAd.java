/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.mediation;

public interface MaxAd {
}
