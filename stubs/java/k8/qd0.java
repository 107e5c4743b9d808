package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class qd0 {
    public static tc2<gc0<o7.t_2>> a(bm0 module, tc2<?> source) {
        return gc0::new;
    }
}
