package com.facebook.ads;

/**
 * Stand-in for the Audience Network ads SDK's ad error (AdError); the stand-in ads only report
 * NO_FILL.
 */
public class AdError {
    /** The SDK's error for a request that got no ad: code 1001, "No Fill". */
    public static final AdError NO_FILL = new AdError(1001, "No Fill");

    private final int errorCode;
    private final String errorMessage;

    private AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
