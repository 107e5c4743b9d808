package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class yd0 {
    public static tc2<gc0<q90>> a(bm0 module, tc2<?> source) {
        return gc0::new;
    }
}
