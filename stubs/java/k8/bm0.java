package k8;

import android.view.View;

/** Stand-in for the ad SDK's ad module: the ad's view and its configuration. */
public final class bm0 {
    public final View view;
    private final qr config = new qr();

    public bm0(View view) {
        this.view = view;
    }

    public qr a() {
        return config;
    }
}
