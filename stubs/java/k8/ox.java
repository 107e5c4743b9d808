package k8;

import android.content.Context;

/** Stand-in for an ad SDK internal value that keeps its context and settings. */
public final class ox {
    public final Context context;
    public final dp2 settings;

    public ox(Context context, dp2 settings) {
        this.context = context;
        this.settings = settings;
    }
}
