package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class ap0 {
    public static tc2<xo0> a(tc2<?>... deps) {
        return xo0::new;
    }
}
