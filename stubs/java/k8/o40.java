package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class o40 {
    public static tc2<j40> a(tc2<?>... deps) {
        return j40::new;
    }
}
