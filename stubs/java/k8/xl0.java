package k8;

/** Stand-in for an ad SDK internal factory: gives plain values. */
public final class xl0 implements hc2<tl0> {
    public xl0(tc2<?>... deps) {
    }

    @Override
    public tl0 get() {
        return new tl0();
    }
}
