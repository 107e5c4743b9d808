/*
 * Holds one static call that starts the Google Mobile Ads SDK with the application context; the
 * class cannot be instantiated.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads SDK once the third splash holds the storage permissions.
 */
public final class AdsInitializer {

    private AdsInitializer() {
    }

    public static void initialize(Context context) {
        MobileAds.initialize(context.getApplicationContext());
    }
}
