package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class wx {
    public static tc2<qx> a(tc2<?>... deps) {
        return qx::new;
    }
}
