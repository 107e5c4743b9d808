package k8;

/** Stand-in for the ad SDK's ad metadata listener. */
public interface tw2 {
    void H0();
}
