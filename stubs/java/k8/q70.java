package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class q70 {
    public static tc2<k70> a(tc2<?>... deps) {
        return k70::new;
    }
}
