/*
 * Static ad settings for the frame editor; AdsTest sets adType to each network string in turn and
 * expects the editor's banner to change with it.
 */
package editor;

/**
 * Ad settings of the frame editor, which shows only a banner.
 */
public class AdConfig {
    /**
     * One of the network strings that editor.AdLoader forwards, such as ADMOB, IRON, FACEBOOK,
     * STARTAPP, APPLOVIN-D, APPLOVIN-M or GOOGLE-ADS; AdsTest resets it to ADMOB after each test.
     */
    public static String adType = "ADMOB";
    public static String bannerId = "YOUR_BANNER_ID";
    public static String nativeId = "YOUR_NATIVE_ID";
    public static String appOpenId = "YOUR_APP_OPEN_ID";
    public static String rewardId = "YOUR_REWARD_ID";
    public static String rewardInterstitialId = "YOUR_REWARD_INTERSTITIAL_ID";
    public static String interstitialId = "YOUR_INTERSTITIAL_ID";
    public static String adId7 = "YOUR_AD_ID_7";
    public static String adId8 = "YOUR_AD_ID_8";
}
