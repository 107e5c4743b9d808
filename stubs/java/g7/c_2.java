package g7;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the mobile ads SDK's ad listener under its short name g7.c_2: the same listener as
 * AdListener, with the callbacks the code overrides (A closed, D failed to load, I left the app,
 * J loaded, K opened). The stand-in loaders only ever report a failure.
 */
public abstract class c_2 extends AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        D(errorCode);
    }

    public void A() {
    }

    public void D(int errorCode) {
    }

    public void I() {
    }

    public void J() {
    }

    public void K() {
    }
}
