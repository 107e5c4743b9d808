package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class n60 {
    public static tc2<g60> a(tc2<?>... deps) {
        return g60::new;
    }
}
