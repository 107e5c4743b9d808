package ads.core;

/** Stand-in for the ad SDK's error details. */
public final class ErrorDetails {
}
