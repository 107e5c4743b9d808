package g0;

import android.content.Context;
import android.os.Process;

/** Stand-in for AndroidX's ContextCompat, called g0.a_2 here. */
public final class a_2 {
    private a_2() {
    }

    /** Whether this process holds the permission (PackageManager.PERMISSION_GRANTED or DENIED). */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** The colour resource's value. */
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
