package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's load error (LoadAdError). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
