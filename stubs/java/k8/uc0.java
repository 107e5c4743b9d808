package k8;

/** Stand-in for an ad SDK internal factory: gives plain values. */
public final class uc0 implements hc2<qc0> {
    public uc0(pc2<?> set) {
    }

    @Override
    public qc0 get() {
        return new qc0();
    }
}
