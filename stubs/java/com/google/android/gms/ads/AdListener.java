package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad listener (AdListener; g7.c_2 extends it). The stand-in
 * loaders only ever call onAdFailedToLoad, with the no-fill code.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
