package androidx.core.content;

import android.content.Context;
import android.os.Process;

/** Stand-in for AndroidX's ContextCompat. */
public final class ContextCompat {
    private ContextCompat() {
    }

    /** Whether this process holds the permission (PackageManager.PERMISSION_GRANTED or DENIED). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** The colour resource's value. */
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
