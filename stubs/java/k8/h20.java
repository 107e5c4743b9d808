package k8;

/** Stand-in for an ad SDK internal module method giving a plain value. */
public final class h20 {
    public static Object b(f20 module) {
        return new Object();
    }
}
