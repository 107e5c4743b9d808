package n6;

/**
 * Stand-in for the media player library's media source event types, called n6.r_2 here: load event
 * info (b_2) and media load data (c_2), named by the analytics listener.
 */
public final class r_2 {
    private r_2() {
    }

    public static final class b_2 {
    }

    public static final class c_2 {
    }
}
