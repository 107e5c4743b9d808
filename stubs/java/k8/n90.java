package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class n90 {
    public static tc2<l90> a(tc2<?>... deps) {
        return l90::new;
    }
}
