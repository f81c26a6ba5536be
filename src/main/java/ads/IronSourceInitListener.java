package ads;

/**
 * Logs that Google Mobile Ads has started with IronSource as the main network.
 */
public class IronSourceInitListener extends AdMobInitListener {
}
