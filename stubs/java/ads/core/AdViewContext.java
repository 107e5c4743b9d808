package ads.core;

import android.content.Context;

/** Stand-in for the ad SDK's ad view context. */
public interface AdViewContext {
    Context getContext();
}
