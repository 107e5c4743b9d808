package j9;

import android.os.Build;

/** Stand-in for Material's device maker check (the one maker whose fields need an empty hint). */
public final class e_2 {
    private e_2() {
    }

    public static boolean a() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
