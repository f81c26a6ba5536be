/* Stand-in: Audience Network, not served here. */
package com.facebook.ads;

public class AdSettings {
    /**
     * Stores nothing, unlike Audience Network's.
     */
    public static void setDataProcessingOptions(String[] options) {
    }
}
