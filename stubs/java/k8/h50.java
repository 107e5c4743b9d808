package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class h50 {
    public static tc2<lk> a(i50 module, tc2<?>... deps) {
        return lk::new;
    }
}
