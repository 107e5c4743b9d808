package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class vx {
    public static tc2<lx> a(tc2<?>... deps) {
        return lx::new;
    }
}
