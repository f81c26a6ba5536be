package ads;

/**
 * Logs that Google Mobile Ads has started with Facebook as the main network.
 */
public class FacebookMobileAdsInitListener extends AdMobInitListener {
}
