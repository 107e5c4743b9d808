package androidx.core.view;

import android.view.Gravity;

/** Stand-in for the AndroidX gravity constants; the framework's Gravity gives them. */
public final class GravityCompat {
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
