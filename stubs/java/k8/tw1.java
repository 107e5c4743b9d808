package k8;

/** Stand-in for the ad SDK's source of a failure. */
public interface tw1 {
    Throwable b();
}
