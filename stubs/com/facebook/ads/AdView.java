/* Stand-in: Audience Network, not served here. */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Loads at once and fails only when failLoads is set; a config not built by buildLoadAdConfig
     * fails the cast.
     */
    public void loadAd(AdViewLoadConfig config) {
        AudienceNetworkAds.report(this, ((AdViewLoadConfigBuilder) config).adListener);
    }

    public interface AdViewLoadConfig {
    }

    public static class AdViewLoadConfigBuilder implements AdViewLoadConfig {
        private AdListener adListener;

        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
