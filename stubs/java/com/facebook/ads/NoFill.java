/*
 * Stand-in for the Facebook Audience Network SDK (not served): an ad never fills.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Reports a load's failure on the main thread, after the caller's current work, as the SDK's
 * callbacks arrive; a listener set after loadAd still hears it.
 */
class NoFill {

    interface Listened {
        AdListener listener();
    }

    static void report(final Ad ad, final Listened listened) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listened.listener() != null) {
                    listened.listener().onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
