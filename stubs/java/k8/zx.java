package k8;

import java.util.Collections;
import java.util.Set;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class zx {
    public static tc2<Set<gc0<h60>>> a(tc2<?>... deps) {
        return Collections::emptySet;
    }
}
