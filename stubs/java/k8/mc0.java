package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class mc0 {
    public static tc2<kc0> a(tc2<?>... deps) {
        return kc0::new;
    }
}
