package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class j20 {
    public static tc2<hj1> a(f20 module) {
        return hj1::new;
    }

    public static hj1 b(f20 module) {
        return new hj1();
    }
}
