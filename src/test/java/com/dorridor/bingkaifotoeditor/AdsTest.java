/*
 * Robolectric tests of the ads. They check which banner view each network string puts into layAds
 * on the home screen and in the editor, that a failing main network falls back to the backup's
 * banner and interstitial, and that a required consent form is shown. Each case changes static
 * config or SDK flags before launching a fresh activity, and tearDown restores them.
 */
package com.dorridor.bingkaifotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.dorridor.twibboncampaignmaker.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * NETWORKS and BANNERS run in parallel: index i pairs a network string with the view class its
     * banner must have, so both lists must keep the same length and order.
     */
    private static final List<String> NETWORKS = Arrays.asList("ADMOB", "GOOGLE-ADS", "FACEBOOK", "IRON", "APPLOVIN-D", "APPLOVIN-M", "STARTAPP");
    private static final List<Class<?>> BANNERS = Arrays.asList(AdView.class, AdView.class, com.facebook.ads.AdView.class,
            IronSourceBannerLayout.class, AppLovinAdView.class, MaxAdView.class, Banner.class);

    /**
     * Static config and SDK flags persist between tests in the same JVM, so every value a test
     * changes is put back here.
     */
    @After
    public void tearDown() {
        AdConfig.mainAds = "ADMOB";
        AdConfig.backupAds = "FACEBOOK";
        editor.AdConfig.adType = "ADMOB";
        AudienceNetworkAds.failLoads = false;
        ConsentInformation.formRequired = false;
    }

    /**
     * Returns the class name of the first child of layAds, or "none" when layAds is empty; only
     * that first child is checked.
     */
    private static String banner(Activity activity) {
        RelativeLayout layAds = activity.findViewById(R.id.layAds);
        return layAds.getChildCount() == 0 ? "none" : layAds.getChildAt(0).getClass().getName();
    }

    @Test
    public void eachMainNetworkPutsItsBannerOnTheHomeScreenAndTheNoBannerValuesNone() throws Exception {
        AppHost.offline();
        for (int i = 0; i < NETWORKS.size(); i++) {
            AdConfig.mainAds = NETWORKS.get(i);
            // Each launch builds a new MainActivity that reads the changed mainAds. The message is
            // the network string, so a failure names the network.
            assertEquals(NETWORKS.get(i), BANNERS.get(i).getName(), banner(AppHost.launch()));
        }
        // These values must leave layAds without any child.
        for (String noBanner : Arrays.asList("APPLOVIN-D-NB", "APPLOVIN-M-NB")) {
            AdConfig.mainAds = noBanner;
            assertEquals(noBanner, "none", banner(AppHost.launch()));
        }
    }

    @Test
    public void aFailingMainNetworkGivesWayToTheBackupsBannerAndInterstitial() throws Exception {
        AppHost.offline();
        AdConfig.mainAds = "FACEBOOK";
        AdConfig.backupAds = "ADMOB";
        // Cleared so that the assertion below cannot pass on a value left from an earlier launch.
        com.facebook.ads.InterstitialAd.lastShown = null;
        AppHost.launch();
        // While loads succeed, the interstitial shown is the main network's.
        assertEquals(AdConfig.mainInterstitial, com.facebook.ads.InterstitialAd.lastShown);

        // From now on every load of the main network fails, so the backup network must supply both
        // the banner and the interstitial.
        AudienceNetworkAds.failLoads = true;
        MainActivity home = AppHost.launch();
        RelativeLayout layAds = home.findViewById(R.id.layAds);
        // Exactly one child, so the failed main banner is not left beside the backup banner.
        assertEquals(1, layAds.getChildCount());
        assertEquals(AdConfig.backupBanner, ((AdView) layAds.getChildAt(0)).getAdUnitId());
        assertEquals(AdConfig.backupInterstitial, InterstitialAd.lastShown);
    }

    @Test
    public void aRequiredConsentFormIsShown() throws Exception {
        // Set before launch so that the consent check at start finds a form required.
        ConsentInformation.formRequired = true;
        AppHost.offline();
        AppHost.launch();
        assertTrue(ConsentForm.shown);
    }

    @Test
    public void theEditorShowsTheBannerOfItsAdType() throws Exception {
        AppHost.offline();
        MainActivity home = AppHost.launch();
        // Waits until the grid is filled before tapping; the editor intent captured next is reused
        // for every network below.
        AppHost.runUntil(() -> home.frameList.getChildCount() > 0);
        AppHost.click(home.frameList, "Red Border");
        Intent editorIntent = shadowOf(home).getNextStartedActivity();
        for (int i = 0; i < NETWORKS.size(); i++) {
            editor.AdConfig.adType = NETWORKS.get(i);
            // Each pass builds a new editor from the same intent, so the editor reads the adType
            // that was just set.
            assertEquals(NETWORKS.get(i), BANNERS.get(i).getName(), banner(Robolectric.buildActivity(FrameFavoriteActivity.class, editorIntent).setup().get()));
        }
    }
}
