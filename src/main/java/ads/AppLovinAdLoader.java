/*
 * Starts the AppLovin SDK, either plain through initDiscovery or with the "max" mediation provider
 * through initMax. It then starts the backup network named by backupAds, so that network's ads can
 * load when AppLovin's fail. initBackup uses backupInitId only for StartApp and IronSource;
 * Facebook and Google start without it, and an unknown name starts nothing.
 */
package ads;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

/**
 * Starts AppLovin as the main network, then the backup network named by backupAds with
 * backupInitId, as MainActivity's nested switches start a backup.
 */
public class AppLovinAdLoader {

    public static void initDiscovery(Activity activity, String backupAds, String backupInitId) {
        AppLovinSdk.initializeSdk(activity);
        initBackup(activity, backupAds, backupInitId);
    }

    public static void initMax(Activity activity, String backupAds, String backupInitId) {
        // The mediation provider is chosen before initializeSdk is called on the instance.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.getInstance(activity).initializeSdk(
                configuration -> {
                    // AppLovin SDK is initialized
                });
        // initBackup runs right away, not from the completion callback, so the backup's start does
        // not wait for AppLovin's.
        initBackup(activity, backupAds, backupInitId);
    }

    private static void initBackup(Activity activity, String backupAds, String backupInitId) {
        switch (backupAds) {
            case "FACEBOOK":
                // The check skips a second Audience Network start if another path has already
                // started it.
                if (!AudienceNetworkAds.isInitialized(activity)) {
                    AudienceNetworkAds
                            .buildInitSettings(activity)
                            .withInitListener(new FacebookInitListener())
                            .initialize();
                }
                break;

            case "STARTAPP":
                StartAppSDK.init(activity, backupInitId, true);
                StartAppAd.disableSplash();
                StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), true);
                break;

            case "IRON":
                IronSource.init(activity, backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                IntegrationHelper.validateIntegration(activity);
                break;

            case "ADMOB":
            case "GOOGLE-ADS":
                // Both Google names share one start, whose listener only logs.
                MobileAds.initialize(activity, new AdMobInitListener());
                break;
        }
    }
}
