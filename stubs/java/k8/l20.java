package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class l20 {
    public static tc2<m20> a(tc2<?>... deps) {
        return m20::new;
    }
}
