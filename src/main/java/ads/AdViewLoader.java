/*
 * Mirrors AdLoader for full-screen ads. Each public method names the main network and builds a
 * backup Runnable that calls loadInterstitial once more with backupAds and a null onFailed, so
 * only one fallback is tried. Each branch of loadInterstitial shows the ad from its own
 * load-success callback, so an ad is shown only after it loads and never after a failure. Nothing
 * is placed in a layout, so the backup needs no clearing first.
 */
package ads;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Home screen interstitials: the main network's, or backupAds' when it fails, shown once loaded.
 */
public class AdViewLoader {

    public static void loadGoogleAds(Activity activity, String backupAds, String mainInterstitial, String backupInterstitial) {
        loadInterstitial(activity, "GOOGLE-ADS", mainInterstitial, backup(activity, backupAds, backupInterstitial));
    }

    public static void loadAdMob(Activity activity, String backupAds, String mainInterstitial, String backupInterstitial,
                                 String extra1, String extra2, String extra3, String extra4, String extra5) {
        // Keywords go only to the main Google interstitial. A backup named "ADMOB" or "GOOGLE-ADS"
        // gets an empty request in loadInterstitial.
        loadGoogle(activity, mainInterstitial, AdLoader.keywordRequest(extra1, extra2, extra3, extra4, extra5),
                backup(activity, backupAds, backupInterstitial));
    }

    public static void loadFacebook(Activity activity, String backupAds, String mainInterstitial, String backupInterstitial) {
        loadInterstitial(activity, "FACEBOOK", mainInterstitial, backup(activity, backupAds, backupInterstitial));
    }

    public static void loadIronSource(Activity activity, String backupAds, String mainInterstitial, String backupInterstitial) {
        loadInterstitial(activity, "IRON", mainInterstitial, backup(activity, backupAds, backupInterstitial));
    }

    public static void loadAppLovinDiscovery(Activity activity, String backupAds, String mainInterstitial, String backupInterstitial) {
        loadInterstitial(activity, "APPLOVIN-D", mainInterstitial, backup(activity, backupAds, backupInterstitial));
    }

    public static void loadAppLovinMax(Activity activity, String backupAds, String mainInterstitial, String backupInterstitial) {
        loadInterstitial(activity, "APPLOVIN-M", mainInterstitial, backup(activity, backupAds, backupInterstitial));
    }

    public static void loadStartApp(Activity activity, String backupAds, String backupInterstitial) {
        // The STARTAPP branch never reads interstitialId, so null is passed.
        loadInterstitial(activity, "STARTAPP", null, backup(activity, backupAds, backupInterstitial));
    }

    private static Runnable backup(Activity activity, String backupAds, String backupInterstitial) {
        return () -> loadInterstitial(activity, backupAds, backupInterstitial, null);
    }

    /**
     * Loads the named network's interstitial and shows it; an unknown name loads none.
     */
    public static void loadInterstitial(Activity activity, String network, String interstitialId, Runnable onFailed) {
        switch (network) {
            case "GOOGLE-ADS":
            case "ADMOB":
                loadGoogle(activity, interstitialId, new AdRequest.Builder().build(), onFailed);
                break;

            case "FACEBOOK":
                com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(activity, interstitialId);
                // facebookAd::show is AdCallback's onLoaded, so the ad displays as soon as it has
                // loaded.
                facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new AdCallback(facebookAd::show, onFailed)).build());
                break;

            case "IRON":
                // The listener is set before loadInterstitial so the ready event reaches it. The
                // id is used only when showing, since this load call takes none.
                IronSource.setInterstitialListener(new AdCallback(() -> IronSource.showInterstitial(interstitialId), onFailed));
                IronSource.loadInterstitial();
                break;

            case "APPLOVIN-D":
                AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
                // The dialog is created before the load so the success callback can render the
                // received ad into it.
                AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(sdk, activity);
                sdk.getAdService().loadNextAdForZoneId(interstitialId, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd ad) {
                        dialog.showAndRender(ad);
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        // A throwaway AdCallback reuses the shared logging and the onFailed path
                        // for this inline listener's failure.
                        new AdCallback(null, onFailed).failedToReceiveAd(errorCode);
                    }
                });
                break;

            case "APPLOVIN-M":
                MaxInterstitialAd maxAd = new MaxInterstitialAd(interstitialId, activity);
                // As with Facebook, showAd is the onLoaded action, run once the Max ad loads.
                maxAd.setListener(new AdCallback(maxAd::showAd, onFailed));
                maxAd.loadAd();
                break;

            case "STARTAPP":
                StartAppAd startAppAd = new StartAppAd(activity);
                // StartApp's loadAd takes the callback as its AdEventListener, whose onReceiveAd
                // then shows the ad.
                startAppAd.loadAd(new AdCallback(startAppAd::showAd, onFailed));
                break;
        }
    }

    private static void loadGoogle(Activity activity, String interstitialId, AdRequest request, Runnable onFailed) {
        InterstitialAd.load(activity, interstitialId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Google's InterstitialAdLoadCallback is its own type, not AdListener, so success
                // shows the ad directly and only failure is routed through AdCallback.
                interstitialAd.show(activity);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                new AdCallback(null, onFailed).onAdFailedToLoad(adError);
            }
        });
    }
}
