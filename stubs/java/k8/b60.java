package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class b60 {
    public static tc2<s50> a(tc2<?>... deps) {
        return s50::new;
    }
}
