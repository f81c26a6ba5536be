/* Stand-in: Google Mobile Ads, not served here. */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
