package com.selrozo.wappchatstyler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The area that shows an AdMob native ad, drawn with the background of its AdStyle.
 */
public class Chat_TemplateView extends FrameLayout {

    private UnifiedNativeAd nativeAd;

    public Chat_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(AdStyle styles) {
        // A style without a background keeps whatever background the layout gave the view.
        if (styles.background != null) {
            setBackground(styles.background);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // Only stores the ad. Nothing here binds or draws its assets.
        this.nativeAd = nativeAd;
    }
}
