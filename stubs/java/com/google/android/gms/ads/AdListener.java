package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad listener (AdListener), with the callbacks the code
 * overrides. The stand-in loaders only ever call onAdFailedToLoad, with the no-fill code.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
