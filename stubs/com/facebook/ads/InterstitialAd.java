/* Stand-in: Audience Network, not served here. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /** Recorded for tests. */
    public static String lastShown;
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        // Reports at once; a config not built by buildLoadAdConfig fails the cast.
        AudienceNetworkAds.report(this, ((InterstitialAdLoadConfigBuilder) config).adListener);
    }

    /**
     * Records placementId and returns true even when no ad loaded; nothing is shown.
     */
    public boolean show() {
        lastShown = placementId;
        return true;
    }

    public interface InterstitialLoadAdConfig {
    }

    public static class InterstitialAdLoadConfigBuilder implements InterstitialLoadAdConfig {
        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
