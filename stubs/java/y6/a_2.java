package y6;

/**
 * Stand-in for the media player library's adaptive track selection, called y6.a_2 here: only its
 * factory a_3.
 */
public final class a_2 {
    private a_2() {
    }

    /** The adaptive track selection factory. */
    public static final class a_3 {
        public a_3(b7.o_2 bandwidthMeter) {
        }
    }
}
