package app.res2;

/**
 * Stand-in for the preview seek bar library's preview view interface, called app.res2.f_2 here,
 * with its listener a_2.
 */
public interface f_2 {

    /** Told when a preview starts, moves and stops. */
    interface a_2 {
        /** The preview moved to the progress. */
        void s(f_2 previewView, int progress, boolean fromUser);

        /** The preview started at the progress. */
        void i(f_2 previewView, int progress);

        /** The preview stopped at the progress. */
        void d(f_2 previewView, int progress);
    }
}
