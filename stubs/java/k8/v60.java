package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class v60 {
    public static tc2<m60> a(tc2<?>... deps) {
        return m60::new;
    }
}
