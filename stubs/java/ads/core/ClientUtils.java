package ads.core;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the ad SDK's services client utilities. */
public final class ClientUtils {
    /** Whether the services package that serves the advertising info is installed. */
    public static boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
