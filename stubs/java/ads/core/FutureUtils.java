package ads.core;

/** Stand-in for the ad SDK's future helpers. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** A result that is already done with the value. */
    public static <T> AsyncResult<T> immediate(T value) {
        SettableResult<T> result = new SettableResult<>();
        result.complete(value);
        return result;
    }
}
