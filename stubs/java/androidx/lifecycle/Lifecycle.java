package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidX lifecycle: an added observer is told of each event through its
 * generated adapter, the class named "<observer class>_LifecycleAdapter" with a constructor taking
 * the observer.
 */
public class Lifecycle {
    private final List<GeneratedAdapter> adapters = new ArrayList<>();

    /** Adds an observer. */
    public void addObserver(LifecycleObserver observer) {
        // Needs the generated adapter class and sends no catch-up events; AndroidX falls back to
        // reading @OnLifecycleEvent by reflection and brings a new observer up to the current
        // state.
        adapters.add(adapterOf(observer));
    }

    void dispatch(LifecycleOwner owner, Event event) {
        for (GeneratedAdapter adapter : new ArrayList<>(adapters)) {
            MethodCallsLogger logger = new MethodCallsLogger();
            adapter.callMethods(owner, event, false, logger);
            adapter.callMethods(owner, event, true, logger);
        }
    }

    private static GeneratedAdapter adapterOf(LifecycleObserver observer) {
        Class<?> type = observer.getClass();
        try {
            Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            return (GeneratedAdapter) adapter.getConstructor(type).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated lifecycle adapter for " + type.getName(), e);
        }
    }

    /** Lifecycle events. */
    public enum Event {
        ON_START
    }
}
