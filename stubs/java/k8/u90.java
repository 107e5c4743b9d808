package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class u90 {
    public static tc2<p90> a(tc2<?>... deps) {
        return p90::new;
    }
}
