/* Stand-in: AppLovin SDK, not served here. */
package com.applovin.mediation;

/**
 * Declares only the two load callbacks; AppLovin's also has display, hide and click callbacks.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
