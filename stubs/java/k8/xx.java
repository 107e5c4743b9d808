package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class xx {
    public static tc2<dp2> a(tc2<?>... deps) {
        return dp2::new;
    }
}
