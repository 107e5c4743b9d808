package com.facebook.ads;

/** Stand-in for the Audience Network ads SDK's native ad listener (NativeAdListener). */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
