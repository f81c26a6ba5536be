/*
 * Each public load method names a main network and builds a backup Runnable. loadBanner adds that
 * network's banner view to adPlaceholder, attaches an AdCallback whose failure runs the Runnable,
 * and starts the load. The Runnable clears the placeholder and calls loadBanner again with
 * backupAds and a null onFailed, so at most one fallback runs and a backup failure ends the chain.
 * loadAdMob alone sends keywords, and only for the main banner.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Home screen banners: the main network's, replaced by backupAds' banner when it fails to load.
 */
public class AdLoader {

    public static void loadGoogleAds(Activity activity, RelativeLayout adPlaceholder, String backupAds, String mainBanner, String backupBanner) {
        // "GOOGLE-ADS" goes through loadBanner's Google branch, which sends an empty request, so
        // no keywords reach this banner.
        loadBanner(activity, adPlaceholder, "GOOGLE-ADS", mainBanner, backup(activity, adPlaceholder, backupAds, backupBanner));
    }

    public static void loadAdMob(Activity activity, RelativeLayout adPlaceholder, String backupAds, String mainBanner, String backupBanner,
                                 String extra1, String extra2, String extra3, String extra4, String extra5) {
        // Calls loadGoogle directly, skipping loadBanner, because loadBanner's Google branch
        // always builds an empty request.
        loadGoogle(activity, adPlaceholder, mainBanner, keywordRequest(extra1, extra2, extra3, extra4, extra5),
                backup(activity, adPlaceholder, backupAds, backupBanner));
    }

    /**
     * The AdMob request of the home screen's banner and interstitial, with AdConfig's keywords.
     */
    static AdRequest keywordRequest(String extra1, String extra2, String extra3, String extra4, String extra5) {
        // The five keywords are added in a fixed order. AdViewLoader reuses this builder, so the
        // banner and the interstitial ask with the same keywords.
        return new AdRequest.Builder().addKeyword(extra1).addKeyword(extra2).addKeyword(extra3)
                .addKeyword(extra4).addKeyword(extra5).build();
    }

    public static void loadFacebook(Activity activity, RelativeLayout adPlaceholder, String backupAds, String mainBanner, String backupBanner) {
        loadBanner(activity, adPlaceholder, "FACEBOOK", mainBanner, backup(activity, adPlaceholder, backupAds, backupBanner));
    }

    public static void loadIronSource(Activity activity, RelativeLayout adPlaceholder, String backupAds, String mainBanner, String backupBanner) {
        loadBanner(activity, adPlaceholder, "IRON", mainBanner, backup(activity, adPlaceholder, backupAds, backupBanner));
    }

    public static void loadAppLovinDiscovery(Activity activity, RelativeLayout adPlaceholder, String backupAds, String mainBanner, String backupBanner) {
        loadBanner(activity, adPlaceholder, "APPLOVIN-D", mainBanner, backup(activity, adPlaceholder, backupAds, backupBanner));
    }

    public static void loadAppLovinMax(Activity activity, RelativeLayout adPlaceholder, String backupAds, String mainBanner, String backupBanner) {
        loadBanner(activity, adPlaceholder, "APPLOVIN-M", mainBanner, backup(activity, adPlaceholder, backupAds, backupBanner));
    }

    public static void loadStartApp(Activity activity, RelativeLayout adPlaceholder, String backupAds, String backupBanner) {
        // The STARTAPP branch never reads bannerId, so null is passed.
        loadBanner(activity, adPlaceholder, "STARTAPP", null, backup(activity, adPlaceholder, backupAds, backupBanner));
    }

    private static Runnable backup(Activity activity, RelativeLayout adPlaceholder, String backupAds, String backupBanner) {
        return () -> {
            // Removes the failed main banner's view before the backup adds its own, so the
            // placeholder ends with one banner. Example: a FACEBOOK banner fails, its AdView is
            // removed, then a backupAds of "ADMOB" adds a Google AdView.
            adPlaceholder.removeAllViews();
            // A null onFailed ends the chain: if the backup also fails, AdCallback only logs.
            loadBanner(activity, adPlaceholder, backupAds, backupBanner, null);
        };
    }

    /**
     * Puts the named network's banner into adPlaceholder and loads it; an unknown name loads none.
     */
    public static void loadBanner(Activity activity, RelativeLayout adPlaceholder, String network, String bannerId, Runnable onFailed) {
        // onLoaded is null because each banner view is already in the placeholder before loading,
        // so success needs no further step.
        AdCallback callback = new AdCallback(null, onFailed);
        switch (network) {
            case "GOOGLE-ADS":
            // A backupAds of "ADMOB" lands here too and gets an empty request, with no keywords.
            case "ADMOB":
                loadGoogle(activity, adPlaceholder, bannerId, new AdRequest.Builder().build(), onFailed);
                break;

            case "FACEBOOK":
                com.facebook.ads.AdView facebookBanner = new com.facebook.ads.AdView(activity, bannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                // Each view is added before its load starts, so a failed load leaves its view in
                // place until a backup Runnable clears it.
                adPlaceholder.addView(facebookBanner);
                facebookBanner.loadAd(facebookBanner.buildLoadAdConfig().withAdListener(callback).build());
                break;

            case "IRON":
                IronSourceBannerLayout ironBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
                adPlaceholder.addView(ironBanner);
                ironBanner.setBannerListener(callback);
                IronSource.loadBanner(ironBanner, bannerId);
                break;

            case "APPLOVIN-D":
                AppLovinAdView discoveryBanner = new AppLovinAdView(AppLovinAdSize.BANNER, bannerId, activity);
                adPlaceholder.addView(discoveryBanner);
                discoveryBanner.setAdLoadListener(callback);
                discoveryBanner.loadNextAd();
                break;

            case "APPLOVIN-M":
                MaxAdView maxBanner = new MaxAdView(bannerId, activity);
                adPlaceholder.addView(maxBanner);
                maxBanner.setListener(callback);
                maxBanner.loadAd();
                break;

            case "STARTAPP":
                // StartApp's banner receives the callback at construction and gets no separate
                // load call here.
                adPlaceholder.addView(new Banner(activity, callback));
                break;
        }
    }

    private static void loadGoogle(Activity activity, RelativeLayout adPlaceholder, String bannerId, AdRequest request, Runnable onFailed) {
        AdView googleBanner = new AdView(activity);
        googleBanner.setAdSize(AdSize.BANNER);
        googleBanner.setAdUnitId(bannerId);
        // A fresh AdCallback is built here because loadAdMob reaches this method without going
        // through loadBanner's shared callback.
        googleBanner.setAdListener(new AdCallback(null, onFailed));
        adPlaceholder.addView(googleBanner);
        googleBanner.loadAd(request);
    }
}
