/*
 * Stand-in for the Appnext SDK (not served): an ad never fills.
 */
package com.appnext.base;

import android.content.Context;

public class Appnext {

    public static void init(Context context) {
    }
}
