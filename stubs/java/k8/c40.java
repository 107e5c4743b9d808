package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class c40 {
    public static tc2<gc0<e60>> a(tc2<?>... deps) {
        return gc0::new;
    }
}
