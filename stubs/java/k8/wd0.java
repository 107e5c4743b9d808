package k8;

/** Stand-in for an ad SDK internal module method giving a plain value. */
public final class wd0 {
    public static gc0<j40> a(bm0 module, j40 value) {
        return new gc0<>();
    }
}
