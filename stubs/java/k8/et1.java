package k8;

/** Stand-in for the ad SDK's immutable collection. */
public abstract class et1<E> {
}
