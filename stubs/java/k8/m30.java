package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class m30 {
    public static tc2<q7.a_2> a(n30 module, tc2<?>... deps) {
        return q7.a_2::new;
    }
}
