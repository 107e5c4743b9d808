package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class gu0 {
    public static tc2<du0> a(tc2<?>... deps) {
        return du0::new;
    }
}
