package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class rd0 {
    public static tc2<qk> a(bm0 module, tc2<?>... deps) {
        return qk::new;
    }
}
