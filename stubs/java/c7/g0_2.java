package c7;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Stand-in for the media player library's utilities, called c7.g0_2 here: the user agent. */
public final class g0_2 {
    private g0_2() {
    }

    /** Returns a user agent made of the application name, its version and the Android release. */
    public static String G(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }
}
