package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Audience Network ads SDK's ad choices view (AdOptionsView): a plain, empty
 * FrameLayout, since it belongs to a loaded ad and none loads.
 */
public class AdOptionsView extends FrameLayout {
    public enum Orientation {
        HORIZONTAL
    }

    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout adLayout,
                         Orientation orientation, int iconSizeDp) {
        // Every argument is ignored and nothing is drawn, where the SDK shows the ad's AdChoices
        // icon.
        super(context);
    }
}
