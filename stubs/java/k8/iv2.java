package k8;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ad SDK's ad creator: the local creator gives a plain (empty) ad. */
public class iv2 {
    /** Notes that the remote creator is not at hand for the ad type. */
    public static void j(Context context, String adType) {
        Log.i("Ads", "No remote creator for " + adType);
    }

    /** The local creator: the creator itself here. */
    public static iv2 m(iv2 creator) {
        return creator;
    }

    public Object c(Context context, zb source) {
        return new k_2();
    }
}
