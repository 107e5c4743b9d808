package z6;

/**
 * Stand-in for the media player library's time bar interface, called z6.l_2 here, with its scrub
 * listener a_2.
 */
public interface l_2 {

    /** Told when the user scrubs the time bar. */
    interface a_2 {
        /** Scrubbing moved to the position (ms). */
        void a(l_2 timeBar, long position);

        /** Scrubbing started at the position (ms). */
        void g(l_2 timeBar, long position);

        /** Scrubbing stopped at the position (ms). */
        void f(l_2 timeBar, long position, boolean canceled);
    }
}
