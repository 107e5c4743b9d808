package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class hc0 {
    public static tc2<ec0> a(tc2<?>... deps) {
        return ec0::new;
    }
}
