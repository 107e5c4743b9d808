package h3;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the image loader library's entry point (Glide), called h3.b_2 here. An instance
 * starts requests for one context.
 */
public class b_2 {
    protected final Context context;

    protected b_2(Context context) {
        this.context = context;
    }

    public static b_2 t(Context context) {
        return new b_2(context);
    }

    public static b_2 u(Activity activity) {
        return new b_2(activity);
    }

    /** A request for a file path or an http(s) URL, shown as a Drawable. */
    public j_2<Drawable> q(String model) {
        return new j_2<Drawable>(context, false).z0(model);
    }

    /** A request whose result is a Bitmap. */
    public j_2<Bitmap> e() {
        return new j_2<>(context, true);
    }
}
