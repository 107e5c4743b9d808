package ads.core;

/** Stand-in for the ad SDK's listener owner. */
public final class ListenerOwner {
}
