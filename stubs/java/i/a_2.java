package i;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's resources helper: the framework loads the drawable. */
public final class a_2 {
    private a_2() {
    }

    public static Drawable d(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
