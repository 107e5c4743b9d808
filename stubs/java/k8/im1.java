package k8;

import java.util.concurrent.Executor;

/** Stand-in for the ad SDK's direct executor provider: runs each task at once. */
public final class im1 {
    private static final tc2<Executor> DIRECT = () -> Runnable::run;

    private im1() {
    }

    public static tc2<Executor> a() {
        return DIRECT;
    }
}
