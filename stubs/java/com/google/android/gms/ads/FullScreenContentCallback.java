package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's full-screen content callback (FullScreenContentCallback).
 * Only a loaded ad calls it, and none loads.
 */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here, so subclasses must override all three, where the SDK gives them empty bodies.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
