package ads.core;

import android.util.Log;

/** Stand-in for the ad SDK's logger. */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
