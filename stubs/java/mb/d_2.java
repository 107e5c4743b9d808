package mb;

/** Stand-in for the HTML node library's argument validation. */
public final class d_2 {
    private d_2() {
    }

    /** Fails when the object is null. */
    public static void j(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    /** Fails when the value is true. */
    public static void b(boolean val) {
        if (val) {
            throw new IllegalArgumentException("Must be false");
        }
    }

    /** Fails when the value is false. */
    public static void d(boolean val) {
        if (!val) {
            throw new IllegalArgumentException("Must be true");
        }
    }
}
