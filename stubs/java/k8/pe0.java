package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class pe0 {
    public static tc2<qe0> a(tc2<?>... deps) {
        return qe0::new;
    }
}
