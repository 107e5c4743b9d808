/*
 * Provider whose get() returns a new AdThreadFactory on every call, while create() returns the
 * instance supplied by ThreadFactoryProviderHolder.
 */
package ads.core;

public final class ThreadFactoryProvider implements InstanceProvider {
    public static ThreadFactoryProvider create() {
        return ThreadFactoryProviderHolder.instance();
    }

    @Override
    public final Object get() {
        // Each call builds a separate factory, and none is cached.
        AdThreadFactory threadFactory = new AdThreadFactory();
        NullChecks.checkNotNull(threadFactory, "Cannot return null from a non-@Nullable @Provides method");
        return threadFactory;
    }
}
