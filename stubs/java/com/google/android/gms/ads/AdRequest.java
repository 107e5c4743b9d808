package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad request (AdRequest) and its builder. It carries no
 * targeting: the stand-in loaders serve no ad whatever the request says.
 */
public class AdRequest {
    /** The SDK's error code for a request that succeeded but got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
