package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the mobile ads SDK's native ad base (formats.NativeAd), here only for its image
 * asset type. Only a loaded ad holds images, and none loads, so both are abstract.
 */
public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
