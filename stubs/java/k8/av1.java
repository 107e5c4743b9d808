package k8;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** Stand-in for the ad SDK's combined future: runs the callable on the executor (the inputs are not awaited here). */
public final class av1<V> extends FutureTask<V> implements zv1<V> {
    public av1(et1<? extends zv1<?>> inputs, boolean allMustSucceed, Executor executor, Callable<V> callable) {
        super(callable);
        executor.execute(this);
    }
}
