/* Stand-in: Audience Network, not served here. */
package com.facebook.ads;

public interface Ad {
}
