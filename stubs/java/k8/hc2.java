package k8;

/** Stand-in for the ad SDK's factory: a provider that makes what it gives. */
public interface hc2<T> extends tc2<T> {
}
