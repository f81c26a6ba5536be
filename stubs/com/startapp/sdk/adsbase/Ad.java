/* Stand-in: StartApp SDK, not served here. */
package com.startapp.sdk.adsbase;

public class Ad {
}
