package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class bd0 {
    public static tc2<vc0> a(tc2<?>... deps) {
        return vc0::new;
    }
}
