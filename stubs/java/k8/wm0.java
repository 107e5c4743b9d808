package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class wm0 {
    public static tc2<nm0> a(tc2<?>... deps) {
        return nm0::new;
    }
}
