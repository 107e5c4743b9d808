package androidx.core.app;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityCompat. */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    /** Requests the permissions; the activity's onRequestPermissionsResult gets the answer. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
