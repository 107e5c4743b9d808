package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/**
 * Stand-in for the mobile ads SDK's native ad options (formats.NativeAdOptions) and their
 * builder. The stand-in loaders serve no ad, so the options are not kept.
 */
public class NativeAdOptions {
    protected NativeAdOptions() {
    }

    public static class Builder {
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
