/* Stand-in: Google Mobile Ads, not served here. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The keyword is dropped here.
         */
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
