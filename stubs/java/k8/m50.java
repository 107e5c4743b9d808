package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class m50 {
    public static tc2<k50> a(tc2<?>... deps) {
        return k50::new;
    }
}
