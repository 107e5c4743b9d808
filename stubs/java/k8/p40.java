package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class p40 {
    public static tc2<Object> a(tc2<?>... deps) {
        return Object::new;
    }
}
