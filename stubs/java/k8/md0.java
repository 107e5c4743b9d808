package k8;

import java.util.Collections;
import java.util.Set;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class md0 {
    public static tc2<Set<gc0<t90>>> a(bm0 module, tc2<?> source) {
        return Collections::emptySet;
    }
}
