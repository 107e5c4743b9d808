package ads.core;

import java.util.Objects;

/** Stand-in for the ad SDK's object helpers. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
