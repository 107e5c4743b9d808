package k8;

/** Stand-in for an ad SDK internal module method giving a plain value. */
public final class ud0 {
    public static gc0<ue0> a(bm0 module, ue0 value) {
        return new gc0<>();
    }
}
