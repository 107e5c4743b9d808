package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class r70 {
    public static tc2<p70> a(tc2<?>... deps) {
        return p70::new;
    }
}
