package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class f60 {
    public static tc2<d60> a(tc2<?>... deps) {
        return d60::new;
    }
}
