package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ads SDK's UnifiedNativeAdView: a plain FrameLayout, so that ad_unified inflates. The ads SDK is
 * not rebuilt and no native ad is ever delivered into it.
 */
public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
