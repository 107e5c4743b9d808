package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad error (AdError): a code and a message.
 */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The SDK's AdError prints a JSON object, but this prints only the code and message.
     */
    @Override
    public String toString() {
        return code + ": " + message;
    }
}
