/*
 * Stand-in for the Appnext SDK (not served): an ad never fills.
 */
package com.appnext.core;

public class AppnextError {

    public static final String NO_ADS = "No Ads";

    public AppnextError(String errorMessage) {
    }
}
