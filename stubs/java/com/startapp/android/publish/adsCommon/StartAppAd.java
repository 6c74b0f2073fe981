/*
 * Stand-in for the StartApp SDK (not served): an ad never fills.
 */
package com.startapp.android.publish.adsCommon;

public class StartAppAd {

    /** Interstitials between screens; none ever fills. */
    public static void enableAutoInterstitial() {
    }
}
