package ads.util;

/** Stand-in for the ad SDK's ad renderer. */
public interface AdRenderer {
}
