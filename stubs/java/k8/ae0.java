package k8;

/** Stand-in for an ad SDK internal factory of plain values. */
public final class ae0 {
    public static tc2<qr> a(bm0 module) {
        return module::a;
    }
}
