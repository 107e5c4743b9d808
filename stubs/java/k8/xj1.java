package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class xj1 {
    public static tc2<tj1> a(tc2<?>... deps) {
        return tj1::new;
    }
}
