package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class i20 {
    public static tc2<ri1> a(f20 module) {
        return ri1::new;
    }

    public static ri1 b(f20 module) {
        return new ri1();
    }
}
