/* Stand-in: Audience Network, not served here. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Set only by a test: loads fail. */
    public static boolean failLoads = false;
    private static boolean initialized = false;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    /**
     * Decides every load here: it reports No fill when failLoads is set and is loaded at once
     * otherwise.
     */
    static void report(Ad ad, AdListener listener) {
        if (failLoads) {
            listener.onError(ad, new AdError("No fill"));
        } else {
            listener.onAdLoaded(ad);
        }
    }

    public static class InitSettingsBuilder {
        private InitListener initListener;

        public InitSettingsBuilder withInitListener(InitListener initListener) {
            this.initListener = initListener;
            return this;
        }

        /**
         * Synchronous here: it calls the listener at once, on the calling thread.
         */
        public void initialize() {
            initialized = true;
            if (initListener != null) {
                initListener.onInitialized(new InitResult());
            }
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        public String getMessage() {
            return "Initialized";
        }
    }
}
