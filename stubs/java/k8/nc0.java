package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class nc0 {
    public static tc2<oc0> a(tc2<?>... deps) {
        return oc0::new;
    }
}
