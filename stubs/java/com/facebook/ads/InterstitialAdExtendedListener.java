package com.facebook.ads;

/**
 * Stand-in for the Audience Network ads SDK's interstitial listener
 * (InterstitialAdExtendedListener).
 */
public interface InterstitialAdExtendedListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onInterstitialActivityDestroyed();

    void onRewardedAdCompleted();

    void onRewardedAdServerSucceeded();

    void onRewardedAdServerFailed();
}
