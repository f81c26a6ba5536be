/*
 * Mutable static defaults. The network names must match the case labels in AdLoader, AdViewLoader
 * and AppLovinAdLoader exactly, such as "ADMOB" or "FACEBOOK", or those switches load nothing. The
 * five admobExtra values are the keywords that AdLoader.keywordRequest adds to the main Google
 * requests.
 */
package config;

/**
 * Home screen settings: the frames' JSON endpoint, the redirect, and the ad networks named as
 * MainActivity's switches name them, with their ids.
 */
public class AdConfig {
    public static String jsonUrl = "https://api.npoint.io/YOUR_BIN_ID";
    public static String redirectStatus = "0";
    public static String redirectUrl = "https://play.google.com/store/apps/details?id=YOUR_PACKAGE_NAME";
    public static String mainAds = "ADMOB";
    public static String backupAds = "FACEBOOK";
    public static String mainInitId = "YOUR_MAIN_INIT_ID";
    public static String backupInitId = "YOUR_BACKUP_INIT_ID";
    public static String mainBanner = "YOUR_MAIN_BANNER_ID";
    public static String backupBanner = "YOUR_BACKUP_BANNER_ID";
    public static String mainInterstitial = "YOUR_MAIN_INTERSTITIAL_ID";
    public static String backupInterstitial = "YOUR_BACKUP_INTERSTITIAL_ID";
    public static String admobExtra1 = "frame";
    public static String admobExtra2 = "photo";
    public static String admobExtra3 = "editor";
    public static String admobExtra4 = "camera";
    public static String admobExtra5 = "twibbon";
}
