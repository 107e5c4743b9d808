package ads.core;

/** Stand-in for the ad SDK's callback owner. */
public final class CallbackOwner {
}
