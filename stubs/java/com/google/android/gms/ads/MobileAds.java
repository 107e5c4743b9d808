package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's entry point (MobileAds). The SDK is not rebuilt: there is
 * nothing to set up, so initialisation completes at once and a listener is told so on the main
 * looper.
 */
public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Does nothing, where the SDK starts its initialisation here.
     */
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
