package k8;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's background executor provider: the framework's thread pool. */
public final class gm1 {
    private static final tc2<Executor> BACKGROUND = () -> AsyncTask.THREAD_POOL_EXECUTOR;

    private gm1() {
    }

    public static tc2<Executor> a() {
        return BACKGROUND;
    }
}
