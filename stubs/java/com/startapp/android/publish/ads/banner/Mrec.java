/*
 * Stand-in for the StartApp SDK (not served): an ad never fills.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Mrec extends View {

    public Mrec(Context context) {
        super(context);
    }
}
