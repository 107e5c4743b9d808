package ads.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ad SDK's executors. */
public final class AdExecutors {
    public static final Executor background = Executors.newCachedThreadPool(new AdThreadFactory());

    private AdExecutors() {
    }
}
