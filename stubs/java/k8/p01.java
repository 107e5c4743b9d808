package k8;

/** Stand-in for an ad SDK internal factory: gives plain values. */
public final class p01 implements hc2<m01> {
    public p01(tc2<?>... deps) {
    }

    @Override
    public m01 get() {
        return new m01();
    }
}
