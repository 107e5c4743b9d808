package ads.core;

/** Stand-in for the ad SDK's holder of the one thread factory provider. */
public final class ThreadFactoryProviderHolder {
    private static final ThreadFactoryProvider INSTANCE = new ThreadFactoryProvider();

    private ThreadFactoryProviderHolder() {
    }

    public static ThreadFactoryProvider instance() {
        return INSTANCE;
    }
}
