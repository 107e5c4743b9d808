package ads.core;

/** Stand-in for the ad SDK's element of an element array. */
public interface ArrayElement {
}
