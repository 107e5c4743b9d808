package i8;

/** Stand-in for the services object wrapper: wraps a value for a remote call. */
public final class b_2 {
    public final Object value;

    private b_2(Object value) {
        this.value = value;
    }

    public static b_2 L1(Object value) {
        return new b_2(value);
    }
}
