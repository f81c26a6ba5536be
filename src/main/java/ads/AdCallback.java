/*
 * One listener object fits every network's load interface, so AdLoader and AdViewLoader pass the
 * same kind of callback whichever network a name picks. Each network's success method funnels into
 * loaded and each failure into failed, which logs the network's message and then runs onFailed.
 * Callers use onLoaded to show an interstitial and onFailed to start a backup network, passing
 * null for either to ignore it.
 */
package ads;

import android.util.Log;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Listens to the ad loads of every network: a load runs onLoaded, a failure onFailed, if not null.
 */
public class AdCallback extends AdListener implements InterstitialAdListener, BannerListener, InterstitialListener,
        AppLovinAdLoadListener, MaxAdViewAdListener, com.startapp.sdk.ads.banner.BannerListener, AdEventListener {
    private final Runnable onLoaded;
    private final Runnable onFailed;

    public AdCallback(Runnable onLoaded, Runnable onFailed) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    private void loaded() {
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /**
     * The text goes only to the debug log. onFailed receives no detail, so every network's failure
     * looks alike to callers.
     */
    private void failed(String error) {
        Log.d("AdCallback", "Ad failed to load: " + error);
        if (onFailed != null) {
            onFailed.run();
        }
    }

    /**
     * Google's banner AdListener path. Google interstitials use their own load callback in
     * AdViewLoader and reach only onAdFailedToLoad here.
     */
    @Override
    public void onAdLoaded() {
        loaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        failed(adError.getMessage());
    }

    /**
     * Audience Network reports both banner and interstitial loads through this method.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        loaded();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        failed(adError.getErrorMessage());
    }

    @Override
    public void onBannerAdLoaded() {
        loaded();
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        failed(error.getErrorMessage());
    }

    /**
     * IronSource's interstitial ready event counts as a load, so AdViewLoader's show action runs
     * here.
     */
    @Override
    public void onInterstitialAdReady() {
        loaded();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        failed(error.getErrorMessage());
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        loaded();
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // AppLovin gives only a numeric code, so a code of 5 logs as "error code 5".
        failed("error code " + errorCode);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        loaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        failed(error.getMessage());
    }

    /**
     * StartApp has two receive and two failure methods: these take a banner View, from its banner
     * listener, and the pair below take an Ad, from AdEventListener. They differ only by parameter
     * type.
     */
    @Override
    public void onReceiveAd(View banner) {
        loaded();
    }

    @Override
    public void onFailedToReceiveAd(View banner) {
        // StartApp's failures carry no message, so fixed text marks which kind failed.
        failed("no banner");
    }

    @Override
    public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
        loaded();
    }

    @Override
    public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
        failed("no interstitial");
    }
}
