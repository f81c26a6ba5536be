package ads;

/**
 * Logs that Google Mobile Ads has started with Google as the main network.
 */
public class GoogleInitListener extends AdMobInitListener {
}
