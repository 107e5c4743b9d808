package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class a40 {
    public static tc2<gc0<t90>> a(tc2<?>... deps) {
        return gc0::new;
    }
}
