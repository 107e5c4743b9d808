package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class be0 {
    public static tc2<ce0> a(tc2<?>... deps) {
        return ce0::new;
    }
}
