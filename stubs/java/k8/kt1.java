package k8;

import java.util.LinkedHashSet;

/** Stand-in for the ad SDK's immutable set builder. */
public final class kt1<E> extends bt1<E> {
    public ht1<E> f() {
        return new ht1<>(new LinkedHashSet<>(items));
    }
}
