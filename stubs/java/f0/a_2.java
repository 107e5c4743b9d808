package f0;

import android.app.Activity;

/** Stand-in for AndroidX's ActivityCompat, called f0.a_2 here. */
public final class a_2 {
    private a_2() {
    }

    /** Requests the permissions; the activity's onRequestPermissionsResult gets the answer. */
    public static void l(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
