package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class j90 {
    public static tc2<f80> a() {
        return f80::new;
    }
}
