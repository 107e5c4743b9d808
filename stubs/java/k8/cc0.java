package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class cc0 {
    public static tc2<bc0> a(tc2<?>... deps) {
        return bc0::new;
    }
}
