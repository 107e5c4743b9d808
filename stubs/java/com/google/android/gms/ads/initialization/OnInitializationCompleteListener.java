package com.google.android.gms.ads.initialization;

/** Stand-in for the mobile ads SDK's initialisation listener (OnInitializationCompleteListener). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
