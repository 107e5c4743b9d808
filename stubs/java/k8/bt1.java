package k8;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the ad SDK's immutable collection builder. */
public abstract class bt1<E> {
    final Set<E> items = new LinkedHashSet<>();

    public bt1<E> b(E item) {
        items.add(item);
        return this;
    }

    public bt1<E> c(E item) {
        return b(item);
    }
}
