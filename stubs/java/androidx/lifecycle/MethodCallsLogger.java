package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AndroidX lifecycle's method-calls logger: within one dispatch, it approves
 * each method once per call type.
 */
public class MethodCallsLogger {
    private final Map<String, Integer> calledTypes = new HashMap<>();

    public boolean approveCall(String name, int type) {
        Integer called = calledTypes.get(name);
        int mask = called == null ? 0 : called;
        calledTypes.put(name, mask | type);
        return (mask & type) == 0;
    }
}
