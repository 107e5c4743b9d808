package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class fn0 {
    public static tc2<gc0<h60>> a(cn0 module, tc2<?> source) {
        return gc0::new;
    }
}
