/* Stand-in: Audience Network, not served here. */
package com.facebook.ads;

public interface AdListener {
    /**
     * Lacks the click and impression callbacks of Audience Network's listener.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
