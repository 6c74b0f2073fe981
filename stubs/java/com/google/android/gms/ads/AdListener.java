/*
 * Stand-in for the Google Mobile Ads SDK (not served): an ad never fills.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was closed. */
    public void A() {
    }

    /** The ad was opened. */
    public void G() {
    }

    /** The ad was loaded. */
    public void J() {
    }

    /** The user left the app from the ad. */
    public void K() {
    }
}
