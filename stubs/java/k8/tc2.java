package k8;

/** Stand-in for the ad SDK's provider. */
public interface tc2<T> {
    T get();
}
