/*
 * MainActivity is the app's home screen. On creation it starts the Play in-app update and review
 * checks, asks for storage permission and creates a storage folder. It then fills a two-column
 * frame grid, either from the JSON feed at AdConfig.jsonUrl or from the bundled Frame.json asset.
 * Next it sets consent and starts the ad SDKs chosen by AdConfig.mainAds and AdConfig.backupAds,
 * then loads banner and interstitial ads. A side bubble menu and a search field switch between the
 * frame grid and a category grid. The item lists and adapters are shared state that the load
 * methods rebuild. Two BACK presses within two seconds show an exit panel, whose buttons call the
 * public View handlers at the end.
 */
package com.dorridor.bingkaifotoeditor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.dorridor.bingkaifotoeditor.buble.SideBubbles;
import com.dorridor.twibboncampaignmaker.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import adapter.CategoryAdapter;
import adapter.FrameAdapter;
import adapter.FrameFilter;

import ads.AdLoader;
import ads.AdMobInitListener;
import ads.AdViewLoader;
import ads.AppLovinAdLoader;
import ads.ConsentHolder;
import ads.ConsentFailureListener;
import ads.ConsentInfoUpdateListener;
import ads.FacebookInitListener;
import ads.FacebookMobileAdsInitListener;
import ads.GoogleInitListener;
import ads.IronSourceInitListener;
import ads.StartAppInitListener;

import config.AdConfig;

import listener.AppUpdateInfoListener;
import listener.CategoryErrorListener;
import listener.CategoryLoadedListener;
import listener.RestartAction;
import listener.ReviewFailureListener;
import listener.ReviewSuccessListener;

import model.CategoryItem;
import model.FrameItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate, which also registers installListener on it; onDestroy unregisters the
     * same listener, so the two calls must stay paired.
     */
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;
    /**
     * Not assigned anywhere in this class itself; it is public, so other objects that receive this
     * activity can reach it.
     */
    public ReviewInfo reviewInfo;
    /**
     * The one queue of this screen's frame and category requests, stopped in onDestroy.
     */
    public RequestQueue requestQueue;
    /**
     * Null until the first frame load succeeds, and replaced by a new adapter on each later load;
     * the search field and BACK wrap whatever it holds at that moment in a new FrameFilter.
     */
    public FrameAdapter frameAdapter;
    public RecyclerView frameList;
    public CategoryAdapter categoryAdapter;
    public RecyclerView categoryList;
    public TextView recentTitle;
    public SideBubbles bubbleMenu;
    /**
     * Replaced with an empty list before each frame load (in onCreate and on the Recent bubble),
     * because fetchFrames and loadFrames only append to it.
     */
    public ArrayList<FrameItem> frameItems;
    /**
     * Null until the Category bubble is first tapped, since only that path creates it;
     * loadCategories appends to it and so relies on that path having run first.
     */
    public ArrayList<CategoryItem> categoryItems;
    /**
     * Exit panel, hidden at the end of onCreate and shown by a second BACK press.
     */
    public RelativeLayout exitLayout;
    /**
     * Set by the first BACK press and cleared by a delayed task 2000 ms later; while it is true,
     * BACK shows the exit panel instead.
     */
    public boolean doubleBackToExitPressedOnce = false;
    /**
     * Request code passed to requestPermissions for the storage permission prompt.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 123;
    /**
     * Static, so other classes can read it without a reference to this activity; it is reassigned
     * on every onCreate.
     */
    public static File storageDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_main);
        // Created before the frame load further down, because fetchFrames adds its request to this
        // queue.
        requestQueue = Volley.newRequestQueue(this);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The listener is registered before update info is requested, so a download started from
        // that flow can reach showUpdateSnackbar.
        appUpdateManager.registerListener(installListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // AppUpdateInfoListener gets this activity and runs on the main thread, so it can touch
        // views or start the update flow.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AppUpdateInfoListener(this));

        reviewManager = ReviewManagerFactory.create(getApplicationContext());
        Task<ReviewInfo> managerInfoTask = reviewManager.requestReviewFlow();
        // The complete listener fires on success and on failure alike; the failure listener is
        // added as well and runs on the main thread.
        managerInfoTask.addOnCompleteListener(new ReviewSuccessListener(this));
        managerInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ReviewFailureListener(this));

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The permission prompt is asynchronous; the following lines run at once and do not
            // wait for the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_EXTERNAL_STORAGE);
        }
        // On API 30 and above the folder goes under the public Documents directory, and on older
        // versions under the root of external storage. With app_name "Frames", for example, this
        // gives Documents/Frames in the first case and Frames at the storage root in the second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            storageDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }
        if (!storageDir.exists()) {
            // mkdirs also creates any missing parent folders; its boolean result is not checked.
            storageDir.mkdirs();
        }

        // Header text that the bubble menu changes between "Recent Frame" and "Category Frame".
        recentTitle = findViewById(R.id.txtRecent);

        categoryList = findViewById(R.id.recCategory);
        categoryList.setHasFixedSize(true);
        // Both grids use two columns; setHasFixedSize tells RecyclerView that item changes do not
        // resize the list view itself.
        GridLayoutManager mCategoryLayoutManager = new GridLayoutManager(this, 2);
        categoryList.setLayoutManager(mCategoryLayoutManager);

        frameList = findViewById(R.id.recFrame);
        frameList.setHasFixedSize(true);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        frameList.setLayoutManager(mLayoutManager);

        // The list must exist before the load below, since both load paths append to it rather
        // than create it.
        frameItems = new ArrayList<>();
        // Online, fetchFrames runs asynchronously and attaches the adapter later in its callback.
        // Offline, loadFrames parses the asset's "Item" array and attaches the adapter before
        // onCreate goes on.
        if (isNetworkAvailable()) {
            fetchFrames();
        } else {
            loadFrames();
        }
        // When redirectStatus is "1", redirectUrl opens in a viewer and the activity is asked to
        // finish. finish does not return from onCreate, so the consent, ad and view setup below
        // still runs.
        if (AdConfig.redirectStatus.equals("1")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.redirectUrl));
            startActivity(i);
            finish();
        }
// -------------------------------------------- GDPR DAN CCPA SETTING --------------------------------------------//
        /*
         * GDPR INITIATE
         * */
        switch (AdConfig.mainAds) {
            case "ADMOB":
                // The UMP request parameters and consent information are kept in static
                // ConsentHolder fields, so ConsentInfoUpdateListener, which gets this activity,
                // can reach them when the update completes.
                ConsentHolder.consentParameters = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(true)
                        .build();
                ConsentHolder.consentInformation = UserMessagingPlatform.getConsentInformation(this);
                ConsentHolder.consentInformation.requestConsentInfoUpdate(this, ConsentHolder.consentParameters,
                        new ConsentInfoUpdateListener(this), new ConsentFailureListener());
                break;

            case "IRON":
                IronSource.setConsent(true);
                break;

            case "STARTAPP":
                // The same fixed consent string, the current time in milliseconds and true are
                // passed again wherever StartApp is initialised below.
                StartAppSDK.setUserConsent(this,
                        "pas",
                        System.currentTimeMillis(),
                        true);
                break;

        }
        /*
         * CCPA INITIATE
         * */
        //IRON
        if (AdConfig.mainAds.equals("IRON")) {
            // The IronSource CCPA and child-directed flags are set only when IronSource is the
            // main provider, not when it is the backup.
            IronSource.setMetaData("do_not_sell", "false");
            IronSource.setMetaData("is_child_directed", String.valueOf(true));
        }
// -------------------------------------------- GDPR DAN CCPA SETTING END --------------------------------------------//

// -------------------------------------------- MAIN INITIALIZATION --------------------------------------------//

        switch (AdConfig.mainAds) {

            case "APPLOVIN-D":
                // Both AppLovin main variants hand backup start-up to AppLovinAdLoader. A -NB
                // variant starts the same way as its plain counterpart and differs only in the ad
                // loading switch further down.
                AppLovinAdLoader.initDiscovery(this, AdConfig.backupAds, AdConfig.backupInitId);
                break;

            case "APPLOVIN-M":
                AppLovinAdLoader.initMax(this, AdConfig.backupAds, AdConfig.backupInitId);
                break;

            case "APPLOVIN-D-NB":
                AppLovinAdLoader.initDiscovery(this, AdConfig.backupAds, AdConfig.backupInitId);
                break;

            case "APPLOVIN-M-NB":
                AppLovinAdLoader.initMax(this, AdConfig.backupAds, AdConfig.backupInitId);
                break;

            case "ADMOB":
                // The AdMob main case starts MobileAds with AdMobInitListener, then starts one
                // backup.
                MobileAds.initialize(this, new AdMobInitListener());
                switch (AdConfig.backupAds) {
                    case "FACEBOOK":
                        // The isInitialized check stops Audience Network from being started again
                        // when this activity is recreated in the same process.
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener())
                                    .initialize();
                        }
                        break;

                    case "STARTAPP":
                        // StartApp is started with the backup id; its splash ad is turned off and
                        // user consent is set right after start-up.
                        StartAppSDK.init(this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;

                    case "APPLOVIN-D":
                        // The AppLovin Discovery backup needs only a context here; no id from
                        // AdConfig is passed.
                        AppLovinSdk.initializeSdk(this);
                        break;

                    case "APPLOVIN-M":
                        // The Audience Network data processing options are set to an empty array
                        // before AppLovin starts. The mediation provider "max" is set before
                        // initializeSdk, and the SDK is muted after the call.
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(
                                configuration -> {
                                    // AppLovin SDK is initialized
                                });
                        AppLovinSdk.getInstance(this).getSettings().setMuted(true);
                        break;

                    case "IRON":
                        // IronSource is started with the backup id for offerwall, interstitial,
                        // rewarded video and banner units, and validateIntegration then checks the
                        // integration.
                        IronSource.init(this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                }
                break;

            case "FACEBOOK":
                if (!AudienceNetworkAds.isInitialized(this)) {
                    AudienceNetworkAds
                            .buildInitSettings(this)
                            .withInitListener(new FacebookInitListener())
                            .initialize();
                }
                switch (AdConfig.backupAds) {
                    case "IRON":
                        IronSource.init(this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;

                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;

                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;

                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(
                                configuration -> {
                                    // AppLovin SDK is initialized
                                });
                        AppLovinSdk.getInstance(this).getSettings().setMuted(true);
                        break;

                    case "ADMOB":
                    case "GOOGLE-ADS":
                        // With Audience Network as main, the "ADMOB" and "GOOGLE-ADS" backups are
                        // handled the same way: both start MobileAds with
                        // FacebookMobileAdsInitListener.
                        MobileAds.initialize(this, new FacebookMobileAdsInitListener());
                        break;

                }
                break;

            case "STARTAPP":
                // With StartApp as main, its start-up uses mainInitId instead of the backup id.
                StartAppSDK.init(this, AdConfig.mainInitId, true);
                StartAppAd.disableSplash();
                StartAppSDK.setUserConsent(this,
                        "pas",
                        System.currentTimeMillis(),
                        true);
                switch (AdConfig.backupAds) {
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener())
                                    .initialize();
                        }
                        break;

                    case "IRON":
                        IronSource.init(this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;

                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;

                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(
                                configuration -> {
                                    // AppLovin SDK is initialized
                                });
                        AppLovinSdk.getInstance(this).getSettings().setMuted(true);
                        break;

                    case "ADMOB":
                    case "GOOGLE-ADS":
                        // Either Google backup value starts MobileAds with StartAppInitListener.
                        MobileAds.initialize(this, new StartAppInitListener());
                        break;
                }
                break;

            case "IRON":
                // With IronSource as main, it is started with mainInitId and validated before the
                // backup is started.
                IronSource.init(this, AdConfig.mainInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                IntegrationHelper.validateIntegration(this);
                switch (AdConfig.backupAds) {
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener())
                                    .initialize();
                        }
                        break;

                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;

                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;

                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(
                                configuration -> {
                                    // AppLovin SDK is initialized
                                });
                        AppLovinSdk.getInstance(this).getSettings().setMuted(true);
                        break;

                    case "ADMOB":
                    case "GOOGLE-ADS":
                        // Either Google backup value starts MobileAds with IronSourceInitListener.
                        MobileAds.initialize(this, new IronSourceInitListener());
                        break;
                }
                break;

            case "GOOGLE-ADS":
                // The GOOGLE-ADS main case starts MobileAds with GoogleInitListener. Its backups
                // are FACEBOOK, STARTAPP, APPLOVIN-D, APPLOVIN-M and IRON.
                MobileAds.initialize(this, new GoogleInitListener());

                switch (AdConfig.backupAds) {
                    case "FACEBOOK":
                        if (!AudienceNetworkAds.isInitialized(this)) {
                            AudienceNetworkAds
                                    .buildInitSettings(this)
                                    .withInitListener(new FacebookInitListener())
                                    .initialize();
                        }
                        break;

                    case "STARTAPP":
                        StartAppSDK.init(this, AdConfig.backupInitId, true);
                        StartAppAd.disableSplash();
                        StartAppSDK.setUserConsent(this,
                                "pas",
                                System.currentTimeMillis(),
                                true);
                        break;

                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;

                    case "APPLOVIN-M":
                        AdSettings.setDataProcessingOptions(new String[]{});
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(
                                configuration -> {
                                    // Unlike the other MAX cases, this callback logs the consent
                                    // dialog state from the returned configuration.
                                    Log.d("SDK-Configuration", configuration.getConsentDialogState() + "");

                                });

                        AppLovinSdk.getInstance(this).getSettings().setMuted(true);
                        break;

                    case "IRON":
                        IronSource.init(this, AdConfig.backupInitId, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
                        IntegrationHelper.validateIntegration(this);
                        break;
                }
                break;
        }
        // -------------------------------------------- INFLATED AD VIEW --------------------------------------------//
        RelativeLayout adPlaceholder = findViewById(R.id.layAds);
        // For most providers, AdLoader places a banner in adPlaceholder (main id, then backup id)
        // and AdViewLoader prepares an interstitial. The StartApp case passes only backup ids. The
        // -NB cases load only the interstitial, so the placeholder stays empty, and an unmatched
        // value loads no ads.
        switch (AdConfig.mainAds) {
            case "GOOGLE-ADS":
                AdLoader.loadGoogleAds(MainActivity.this, adPlaceholder, AdConfig.backupAds, AdConfig.mainBanner, AdConfig.backupBanner);
                AdViewLoader.loadGoogleAds(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial);
                break;

            case "FACEBOOK":
                AdLoader.loadFacebook(MainActivity.this, adPlaceholder, AdConfig.backupAds, AdConfig.mainBanner, AdConfig.backupBanner);
                AdViewLoader.loadFacebook(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial);
                break;

            case "ADMOB":
                // AdMob loading also takes the five admobExtra values from AdConfig, for both the
                // banner and the interstitial.
                AdLoader.loadAdMob(MainActivity.this, adPlaceholder, AdConfig.backupAds, AdConfig.mainBanner, AdConfig.backupBanner, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                AdViewLoader.loadAdMob(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial, AdConfig.admobExtra1, AdConfig.admobExtra2, AdConfig.admobExtra3, AdConfig.admobExtra4, AdConfig.admobExtra5);
                break;

            case "IRON":
                AdLoader.loadIronSource(MainActivity.this, adPlaceholder, AdConfig.backupAds, AdConfig.mainBanner, AdConfig.backupBanner);
                AdViewLoader.loadIronSource(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial);
                break;

            case "APPLOVIN-D":
                AdLoader.loadAppLovinDiscovery(MainActivity.this, adPlaceholder, AdConfig.backupAds, AdConfig.mainBanner, AdConfig.backupBanner);
                AdViewLoader.loadAppLovinDiscovery(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial);
                break;

            case "APPLOVIN-M":
                AdLoader.loadAppLovinMax(MainActivity.this, adPlaceholder, AdConfig.backupAds, AdConfig.mainBanner, AdConfig.backupBanner);
                AdViewLoader.loadAppLovinMax(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial);
                break;

            case "STARTAPP":
                AdLoader.loadStartApp(MainActivity.this, adPlaceholder, AdConfig.backupAds, AdConfig.backupBanner);
                AdViewLoader.loadStartApp(MainActivity.this, AdConfig.backupAds, AdConfig.backupInterstitial);
                break;

            case "APPLOVIN-D-NB":
                AdViewLoader.loadAppLovinDiscovery(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial);
                break;

            case "APPLOVIN-M-NB":
                AdViewLoader.loadAppLovinMax(MainActivity.this, AdConfig.backupAds, AdConfig.mainInterstitial, AdConfig.backupInterstitial);
                break;
        }

        bubbleMenu = findViewById(R.id.sideBubbles);
        // These titles also serve as the keys in the click switch below, so renaming an item means
        // changing its case label too.
        bubbleMenu.addItem("Recent", R.drawable.ic_baseline_list_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
        bubbleMenu.addItem("Category", R.drawable.ic_baseline_filter_frames_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
        bubbleMenu.addItem("Favorite", R.drawable.ic_baseline_favorite_border_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));
        bubbleMenu.addItem("Add", R.drawable.ic_baseline_add_24, ContextCompat.getColor(this,R.color.colorPrimaryDark));

        bubbleMenu.setClickItemListener(title -> {
            switch (title) {
                case "Recent":
                    recentTitle.setText("Recent Frame");
                    frameList.setVisibility(View.VISIBLE);
                    categoryList.setVisibility(View.GONE);
                    // A fresh list comes before the reload because both load paths append; reusing
                    // the old list would add every frame a second time.
                    frameItems = new ArrayList<>();
                    if (isNetworkAvailable()) {
                        fetchFrames();
                    } else {
                        loadFrames();
                    }
                    break;
                case "Category":
                    recentTitle.setText("Category Frame");
                    categoryList.setVisibility(View.VISIBLE);
                    frameList.setVisibility(View.GONE);

                    // Online, a progress dialog is shown and passed to CategoryLoadedListener and
                    // CategoryErrorListener, which get this activity; the GET request goes through
                    // the same queue as the frame request. Offline, loadCategories reads the
                    // asset.
                    categoryItems = new ArrayList<>();
                    if (isNetworkAvailable()) {
                        ProgressDialog progress = new ProgressDialog(MainActivity.this);
                        progress.setMessage("Loading...");
                        progress.show();
                        StringRequest listRequestCategory = new StringRequest(Request.Method.GET, AdConfig.jsonUrl,
                                new CategoryLoadedListener(MainActivity.this, progress), new CategoryErrorListener(MainActivity.this, progress));
                        requestQueue.add(listRequestCategory);
                    } else {
                        loadCategories();
                    }
                    break;
                case "Favorite":
                    // Favorite and Add start their screens on top of this one without finishing
                    // it.
                    Intent favorite = new Intent(MainActivity.this, FavoriteActivity.class);
                    startActivity(favorite);
                    break;
                case "Add":
                    Intent addFrame = new Intent(MainActivity.this, AddFrameActivity.class);
                    startActivity(addFrame);
                    break;
                default:
                    break;
            }
        });

        final SearchView searchFrame = findViewById(R.id.scSearch);
        // Tapping the SearchView only switches back to the frame grid; both query callbacks return
        // false, leaving the SearchView's default handling in place.
        searchFrame.setOnClickListener(v -> {
            frameList.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.GONE);
        });
        searchFrame.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        final EditText editSearch = findViewById(R.id.txtCari);
        // Tapping the text field also brings the frame grid forward and hides the categories.
        editSearch.setOnClickListener(v -> {
            frameList.setVisibility(View.VISIBLE);
            categoryList.setVisibility(View.GONE);
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both branches show the frame grid. An empty text passes "" to the filter, which
                // resets it, while any other text filters on the typed characters; a new
                // FrameFilter is built over the current frameAdapter on every change.
                if (s.length() == 0) {
                    new FrameFilter(frameAdapter).filter("");
                    frameList.setVisibility(View.VISIBLE);
                    categoryList.setVisibility(View.GONE);
                } else {
                    new FrameFilter(frameAdapter).filter(s);

                    frameList.setVisibility(View.VISIBLE);
                    categoryList.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        exitLayout = findViewById(R.id.layExit);
        // The panel starts hidden; onBackPressed shows it and the dialog handlers below hide it
        // again.
        exitLayout.setVisibility(View.GONE);
// -------------------------------------------- MAIN INITIALIZATION END --------------------------------------------//
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17326) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode != RESULT_OK) {
                        Log.d("RESULT_OK  :", "" + resultCode);
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                    }
                    break;
                case RESULT_CANCELED:
                    if (resultCode != RESULT_CANCELED) {
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                    }
                    break;
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    }
                    break;
            }
            if (resultCode == RESULT_OK) {
                Uri treeUri = data.getData();

                int takeFlags = data.getFlags();
                // The flags are masked to the read and write grant bits, since
                // takePersistableUriPermission accepts only those. For example, read, write and
                // persistable flags reduce to read and write.
                takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                Log.i("TAG", "takePersistableUriPermission: " + treeUri);

                getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering the listener keeps update-install callbacks from reaching a destroyed
        // activity; stopping the queue halts dispatch of any requests still waiting.
        appUpdateManager.unregisterListener(installListener);
        requestQueue.stop();
    }

    /**
     * A field initialiser, so it exists before onCreate registers it. Only the DOWNLOADED status
     * produces the snackbar, and every other install status is ignored.
     */
    public InstallStateUpdatedListener installListener = installState -> {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {

            Log.d("InstallDownloded", "InstallStatus sucsses");
            showUpdateSnackbar(MainActivity.this);
        }
    };

    public static void showUpdateSnackbar(MainActivity context) {
        // The snackbar is attached to the frameLayout view and stays until it is dismissed or its
        // action is tapped; RestartAction gets this activity to act on.
        Snackbar snackbar = Snackbar.make(context.findViewById(R.id.frameLayout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        View.OnClickListener action = new RestartAction(context);

        snackbar.setAction("RESTART", action);

        // Changing action text color
        snackbar.setActionTextColor(context.getResources().getColor(R.color.colorPrimary));

        snackbar.show();
    }

    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            exitLayout.setVisibility(View.VISIBLE);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The first press also resets the search filter to show every frame.
        new FrameFilter(frameAdapter).filter("");
        // The delayed task runs on the main looper, and each first press posts its own task to
        // clear the flag 2000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    // -------------------------------------------- LOAD FUNCTION --------------------------------------------//
    public void loadCategories() {
        // Reads the asset's "Categories" array, where each entry supplies "category" and
        // "image_link", and appends a CategoryItem for each one to categoryItems. It then attaches
        // a new CategoryAdapter and reverses the list, so asset order A, B, C ends up as C, B, A.
        // On a JSONException, a toast shows the error and any entries added before the bad one
        // stay in the list.
        try {
            JSONObject obj = new JSONObject(loadAssetJson());
            JSONArray m_jArry = obj.getJSONArray("Categories");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                CategoryItem categoryItem = new CategoryItem(jo_inside.getString("category"), jo_inside.getString("image_link"));
                categoryItems.add(categoryItem);
            }
            categoryAdapter = new CategoryAdapter(MainActivity.this, categoryItems);
            categoryList.setAdapter(categoryAdapter);
            Collections.reverse(categoryItems);
        } catch (JSONException e) {
            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void loadFrames() {
        // Same steps as loadCategories, but over the "Item" array. Each entry needs an int "id"
        // plus "title", "image_link" and "category" strings. The entries are appended to
        // frameItems, which the caller must have replaced with a fresh list, and the list is
        // reversed after the adapter is set.
        try {
            JSONObject obj = new JSONObject(loadAssetJson());
            JSONArray m_jArry = obj.getJSONArray("Item");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);

                FrameItem frameItem = new FrameItem(jo_inside.getInt("id"), jo_inside.getString("title"), jo_inside.getString("image_link"), jo_inside.getString("category"));
                frameItems.add(frameItem);
            }
            frameAdapter = new FrameAdapter(MainActivity.this, frameItems);
            frameList.setAdapter(frameAdapter);
            Collections.reverse(frameItems);
        } catch (JSONException e) {
            Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void fetchFrames() {
        // The dialog is shown before the request starts and dismissed first thing in both the
        // success and the error callbacks, so it closes whatever the outcome.
        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Loading...");
        progress.show();
        // Volley calls back on the main thread, so the response handler can touch the adapter and
        // views directly. The feed is parsed with the same "Item" layout as the asset.
        StringRequest sr = new StringRequest(Request.Method.GET, AdConfig.jsonUrl, response -> {
            progress.dismiss();
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray m_jArry = obj.getJSONArray("Item");

                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);

                    FrameItem frameItem = new FrameItem(jo_inside.getInt("id"), jo_inside.getString("title"), jo_inside.getString("image_link"), jo_inside.getString("category"));
                    frameItems.add(frameItem);
                }
                frameAdapter = new FrameAdapter(MainActivity.this, frameItems);
                frameList.setAdapter(frameAdapter);
                Collections.reverse(frameItems);
            } catch (JSONException e) {
                // Parse errors are logged and shown, as loadFrames shows them. Frames added before
                // the failing entry stay in frameItems, and the adapter is not replaced.
                e.printStackTrace();
                Toast.makeText(MainActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }, error -> {
            progress.dismiss();
            // On a network or HTTP error only a short toast is shown; frameItems keeps whatever it
            // held, and no asset fallback is tried.
            Toast.makeText(MainActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
        });

        requestQueue.add(sr);
    }

    public final boolean isNetworkAvailable() {
        // Returns true only when there is an active network that reports itself both connected and
        // available; with no active network the info is null and the result is false.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() &&
                activeNetworkInfo.isAvailable();
    }

    public String loadAssetJson() {
        // Reads the whole Frame.json asset into a buffer sized by available() and decodes it as
        // UTF-8. It returns null on an IOException, and both load methods pass the result straight
        // to the JSONObject constructor.
        String json = null;
        try {
            InputStream is = getAssets().open("Frame.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
    // -------------------------------------------- LOAD FUNCTION END --------------------------------------------//

    // -------------------------------------------- APPLICATION RELATED FUNCTION --------------------------------------------//

    public void closedialog(View v) {
        // The public void method(View) signature is the one an android:onClick attribute in a
        // layout requires; the same holds for the handlers below.
        exitLayout.setVisibility(View.GONE);
    }

    public void exitdialog(View v) {
        // finishAffinity finishes this activity and the activities below it with the same affinity
        // in the task, and System.exit(0) then ends the process.
        finishAffinity();
        System.exit(0);
    }

    public void iqInstall(View v) {
        // Opens another app's store listing and hides the exit panel.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.squidiqgame"));
        startActivity(intent);
        exitLayout.setVisibility(View.GONE);
    }

    public void ratedialog(View v) {
        // Opens this app's store listing and hides the exit panel.
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorridor.twibboncampaignmaker"));
        startActivity(rate);
        exitLayout.setVisibility(View.GONE);
    }

    public void moreapps(View v) {
        // The developer page id is read from the developer_name string resource.
        Intent moreApps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + getString(R.string.developer_name)));
        startActivity(moreApps);
        exitLayout.setVisibility(View.GONE);
    }

    public void shareialog(View v) {
        // Shares the shareit text followed by this app's store link as plain text. Unlike the
        // other panel actions, it leaves the exit panel visible.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.dorridor.twibboncampaignmaker");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
    // -------------------------------------------- APPLICATION RELATED FUNCTION END --------------------------------------------//
}
