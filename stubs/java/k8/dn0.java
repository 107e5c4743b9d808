package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class dn0 {
    public static tc2<an0> a(tc2<?>... deps) {
        return an0::new;
    }
}
