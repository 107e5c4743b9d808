package k8;

/** Stand-in for an ad SDK internal factory: gives plain values. */
public final class pd0 implements hc2<gc0<o7_2>> {
    public pd0(bm0 module, tc2<?> source) {
    }

    @Override
    public gc0<o7_2> get() {
        return new gc0<>();
    }
}
