package k8;

import java.util.Collections;
import java.util.Set;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class kd0 {
    public static tc2<Set<gc0<a60>>> a(bm0 module, tc2<?> source) {
        return Collections::emptySet;
    }
}
