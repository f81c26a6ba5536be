/* Stand-in: StartApp SDK, not served here. */
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

/** Loads by itself once on screen. */
public class Banner extends FrameLayout {
    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        // This stub always succeeds, while a real banner may fail to load.
        post(() -> listener.onReceiveAd(this));
    }
}
