package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class ay {
    public static tc2<ib_2> a(tc2<?>... deps) {
        return ib_2::new;
    }
}
