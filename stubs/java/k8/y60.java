package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class y60 {
    public static tc2<w60> a(tc2<?>... deps) {
        return w60::new;
    }
}
