package g7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the mobile ads SDK's interstitial ad (InterstitialAd), called g7.n_2 here: f sets
 * the ad unit, d the listener, c loads, b is-loaded, i shows. No ad is served: a load reports
 * "no fill" to the listener set by the time it is delivered (posted on the main looper), b
 * answers false and i does nothing.
 */
public class n_2 {
    private c_2 listener;

    public n_2(Context context) {
    }

    public void f(String adUnitId) {
    }

    public void d(c_2 listener) {
        this.listener = listener;
    }

    public void c(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean b() {
        return false;
    }

    public void i() {
    }
}
