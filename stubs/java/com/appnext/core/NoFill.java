/*
 * Stand-in for the Appnext SDK (not served): an ad never fills.
 */
package com.appnext.core;

import android.os.Handler;
import android.os.Looper;

/** Runs a load's failure report on the main thread after the caller's current work. */
public class NoFill {

    public static void report(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
