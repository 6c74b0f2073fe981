/*
 * Stand-in for the Google Mobile Ads SDK (not served): an ad never fills.
 */
package com.google.android.gms.ads;

public enum AdSize {
    /**
     * Only BANNER here; the SDK's AdSize offers further sizes.
     */
    BANNER
}
