/* Stand-in: Google Mobile Ads, not served here. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set only by a test: loads fail. */
    public static boolean failLoads = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    static void report(AdListener listener) {
        if (failLoads) {
            listener.onAdFailedToLoad(new LoadAdError("No fill"));
        } else {
            listener.onAdLoaded();
        }
    }
}
