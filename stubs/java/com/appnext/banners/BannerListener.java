/*
 * Stand-in for the Appnext SDK (not served): an ad never fills.
 */
package com.appnext.banners;

import com.appnext.core.AppnextError;

public class BannerListener {

    public void onError(AppnextError error) {
    }
}
