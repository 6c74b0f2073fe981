/*
 * Stand-in for the Facebook Audience Network SDK (not served): an ad never fills.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * What NativeAd and NativeBannerAd share. The texts are those of an ad, and no ad is ever
 * loaded, so they stay null.
 */
public abstract class NativeAdBase implements Ad, NoFill.Listened {

    NativeAdListener listener;

    NativeAdBase(Context context, String placementId) {
    }

    /**
     * Never requests an ad, unlike the SDK's loadAd.
     */
    public void loadAd() {
        NoFill.report(this, this);
    }

    public void unregisterView() {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    @Override
    public AdListener listener() {
        return listener;
    }
}
