package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class te0 {
    public static tc2<ue0> a(tc2<?>... deps) {
        return ue0::new;
    }
}
