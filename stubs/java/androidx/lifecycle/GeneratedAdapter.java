package androidx.lifecycle;

/**
 * Stand-in for the AndroidX lifecycle's generated-adapter interface: the generated
 * <Observer>_LifecycleAdapter calls the observer's methods for an event.
 */
public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
