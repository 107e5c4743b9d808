package ads.core;

import java.util.Map;

/** Stand-in for the ad SDK's ad view message handler. */
public interface GmsgHandler {
    void handle(Object view, Map<String, ?> params);
}
