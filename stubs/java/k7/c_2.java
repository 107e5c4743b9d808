package k7;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the mobile ads SDK's native ad base under its short name k7.c_2, here only for its
 * image asset type b_2 (a the drawable). Only a loaded ad holds images, and none loads.
 */
public abstract class c_2 {
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
