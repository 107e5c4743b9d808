package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class ld0 {
    public static tc2<gc0<c70>> a(bm0 module, tc2<?>... deps) {
        return gc0::new;
    }
}
