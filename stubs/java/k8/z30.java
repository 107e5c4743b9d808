package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class z30 {
    public static tc2<gc0<iu2>> a(tc2<?>... deps) {
        return gc0::new;
    }
}
