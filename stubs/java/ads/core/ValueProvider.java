package ads.core;

/** Stand-in for the ad SDK's value provider. */
public interface ValueProvider<T> {
    T get();
}
