package e1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidX lifecycle, called e1.e_2 here (events e_2.b_2): a added observer is
 * told of each event through its generated adapter, the class named
 * "<observer class>_LifecycleAdapter" with a constructor taking the observer.
 */
public class e_2 {
    private final List<d_2> adapters = new ArrayList<>();

    /** Adds an observer. */
    public void a(h_2 observer) {
        adapters.add(adapterOf(observer));
    }

    void dispatch(i_2 owner, b_2 event) {
        for (d_2 adapter : new ArrayList<>(adapters)) {
            n_2 logger = new n_2();
            adapter.a(owner, event, false, logger);
            adapter.a(owner, event, true, logger);
        }
    }

    private static d_2 adapterOf(h_2 observer) {
        Class<?> type = observer.getClass();
        try {
            Class<?> adapter = Class.forName(type.getName() + "_LifecycleAdapter", true, type.getClassLoader());
            return (d_2) adapter.getConstructor(type).newInstance(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No generated lifecycle adapter for " + type.getName(), e);
        }
    }

    /** Lifecycle events. */
    public enum b_2 {
        ON_START
    }
}
