/*
 * Holds a flag and an et1 of zv1 values; a() passes both, with the executor and callable, to a new
 * av1.
 */
package k8;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class sv1<V> {
    public final boolean a;
    public final et1<zv1<? extends V>> b;

    public sv1(boolean a, et1<zv1<? extends V>> b) {
        this.a = a;
        this.b = b;
    }

    public final <C> zv1<C> a(Callable<C> callable, Executor executor) {
        return new av1<>(this.b, this.a, executor, callable);
    }
}
