package ads.core;

/** Stand-in for the ad SDK's instance factory: a provider that makes what it gives. */
public interface InstanceProvider<T> extends ValueProvider<T> {
}
