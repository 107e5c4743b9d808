package ads.identifier;

import android.content.Context;

import java.io.IOException;

/** Stand-in for the ad SDK's advertising id client (no advertising id service here). */
public final class AdIdClient {
    private AdIdClient() {
    }

    /** There is no advertising id service to ask, so this fails as a missing service does. */
    public static Info getInfo(Context context) throws IOException {
        throw new IOException("No advertising id service");
    }

    /** The advertising info; none is ever given here. */
    public static final class Info {
    }
}
