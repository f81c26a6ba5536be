package ads;

/**
 * Logs that Google Mobile Ads has started with StartApp as the main network.
 */
public class StartAppInitListener extends AdMobInitListener {
}
