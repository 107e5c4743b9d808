package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class x50 {
    public static tc2<w50> a(tc2<?>... deps) {
        return w50::new;
    }
}
