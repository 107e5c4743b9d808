package k8;

import java.util.Collections;
import java.util.Set;

/** Stand-in for the ad SDK's immutable set: holds its items. */
public final class ht1<E> extends et1<E> {
    public final Set<E> items;

    ht1(Set<E> items) {
        this.items = Collections.unmodifiableSet(items);
    }

    /** A builder; the expected size is only a hint. */
    public static <E> bt1<E> z(int expectedSize) {
        return new kt1<>();
    }
}
