package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class l30 {
    public static tc2<gc0<c70>> b(tc2<?>... deps) {
        return gc0::new;
    }
}
