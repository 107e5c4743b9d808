package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Audience Network ads SDK's native banner ad (NativeBannerAd). Its loads report
 * NO_FILL (see NativeAdBase); with no ad there is nothing to register the views for.
 */
public class NativeBannerAd extends NativeAdBase {
    /**
     * Both arguments are ignored here.
     */
    public NativeBannerAd(Context context, String placementId) {
    }

    public void registerViewForInteraction(View adView, MediaView iconView, List<View> clickableViews) {
    }
}
