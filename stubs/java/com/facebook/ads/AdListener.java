package com.facebook.ads;

/**
 * Stand-in for the Audience Network ads SDK's base ad listener (AdListener), shared by the
 * interstitial and native listeners. The stand-in ads only ever call onError, with NO_FILL.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
