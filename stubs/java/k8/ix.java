package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class ix {
    public static tc2<hx> a(tc2<?>... deps) {
        return hx::new;
    }
}
