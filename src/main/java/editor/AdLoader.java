/*
 * One entry point per ad network for the editor's banner. Each method passes the activity, the
 * layAds container and bannerId to ads.AdLoader.loadBanner, together with a fixed network string
 * and null as the last argument. The parameter lists differ from network to network, but only
 * bannerId is forwarded, so every method ends in the same call.
 */
package editor;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The frame editor's banner. The editor has no place for other formats, so their ids stay unused.
 */
public class AdLoader {

    /**
     * The string must be one that ads.AdLoader.loadBanner recognises; in AdsTest, IRON yields an
     * IronSourceBannerLayout as the first child of layAds.
     */
    public static void loadIron(Activity activity, RelativeLayout layAds, String bannerId, String nativeId, String appOpenId) {
        ads.AdLoader.loadBanner(activity, layAds, "IRON", bannerId, null);
    }

    public static void loadAdmob(Activity activity, RelativeLayout layAds, String bannerId, String nativeId, String appOpenId,
                                 String rewardId, String rewardInterstitialId, String interstitialId, String adId7, String adId8) {
        ads.AdLoader.loadBanner(activity, layAds, "ADMOB", bannerId, null);
    }

    public static void loadFacebook(Activity activity, RelativeLayout layAds, String bannerId, String nativeId, String appOpenId) {
        ads.AdLoader.loadBanner(activity, layAds, "FACEBOOK", bannerId, null);
    }

    public static void loadStartApp(Activity activity, RelativeLayout layAds, String bannerId, String appOpenId) {
        ads.AdLoader.loadBanner(activity, layAds, "STARTAPP", bannerId, null);
    }

    /**
     * APPLOVIN-D and APPLOVIN-M are separate strings; AdsTest expects an AppLovinAdView for the
     * first and a MaxAdView for the second.
     */
    public static void loadAppLovinDisplay(Activity activity, RelativeLayout layAds, String bannerId, String nativeId, String appOpenId) {
        ads.AdLoader.loadBanner(activity, layAds, "APPLOVIN-D", bannerId, null);
    }

    public static void loadAppLovinMax(Activity activity, RelativeLayout layAds, String bannerId, String nativeId, String appOpenId) {
        ads.AdLoader.loadBanner(activity, layAds, "APPLOVIN-M", bannerId, null);
    }

    /**
     * In AdsTest, GOOGLE-ADS yields the same AdView class as ADMOB.
     */
    public static void loadGoogleAds(Activity activity, RelativeLayout layAds, String bannerId, String nativeId, String appOpenId) {
        ads.AdLoader.loadBanner(activity, layAds, "GOOGLE-ADS", bannerId, null);
    }
}
