package k8;

/** Stand-in for the ad SDK's scoped provider: asks its source once and keeps the value. */
public final class ic2<T> implements tc2<T> {
    private tc2<T> source;
    private T value;

    private ic2(tc2<T> source) {
        this.source = source;
    }

    public static <T> tc2<T> a(tc2<T> source) {
        return new ic2<>(source);
    }

    @Override
    public synchronized T get() {
        if (source != null) {
            value = source.get();
            source = null;
        }
        return value;
    }
}
