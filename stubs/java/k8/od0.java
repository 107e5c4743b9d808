package k8;

/** Stand-in for an ad SDK internal module method giving a plain value. */
public final class od0 {
    public static oe0 a(bm0 module) {
        return new oe0();
    }
}
