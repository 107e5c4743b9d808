package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class re0 {
    public static tc2<se0> a(tc2<?>... deps) {
        return se0::new;
    }
}
