package k8;

import android.view.View;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class xd0 {
    public static tc2<View> a(bm0 module) {
        return () -> module.view;
    }
}
