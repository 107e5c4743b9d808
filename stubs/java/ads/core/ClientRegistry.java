package ads.core;

/** Stand-in for the ad SDK's services client registry. */
public final class ClientRegistry {
    private static final ClientUtils UTILS = new ClientUtils();

    private ClientRegistry() {
    }

    public static ClientUtils getUtils() {
        return UTILS;
    }
}
