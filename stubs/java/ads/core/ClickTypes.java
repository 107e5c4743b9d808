package ads.core;

/** Stand-in for the ad SDK's click types. */
public enum ClickTypes {
    ONLINE, OFFLINE
}
