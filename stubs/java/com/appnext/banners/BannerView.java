/*
 * Stand-in for the Appnext SDK (not served): an ad never fills.
 */
package com.appnext.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.appnext.core.AppnextError;
import com.appnext.core.NoFill;

public class BannerView extends View {

    private BannerListener listener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
    }

    /**
     * Never requests an ad, unlike the Appnext SDK; the listener always gets a no-ads error.
     */
    public void loadAd(BannerAdRequest request) {
        NoFill.report(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new AppnextError(AppnextError.NO_ADS));
                }
            }
        });
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
