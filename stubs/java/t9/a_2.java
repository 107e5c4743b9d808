package t9;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for Material's theme overlay: there is no Material theme here, so the context stays as it is. */
public final class a_2 {
    private a_2() {
    }

    public static Context c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
