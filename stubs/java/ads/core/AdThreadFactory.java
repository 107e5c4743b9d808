package ads.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the ad SDK's worker thread factory: numbered daemon threads. */
public final class AdThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AdWorker(" + count.incrementAndGet() + ")");
        thread.setDaemon(true);
        return thread;
    }
}
