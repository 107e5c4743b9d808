package u5;

/**
 * Stand-in for the media player library's player interface, called u5.a0_2 here: only its event
 * listener.
 */
public interface a0_2 {

    /** The player's event listener. The stand-in player calls x, t and k. */
    interface a_2 {
        /** Timeline changed. */
        void A(j0_2 timeline, Object manifest, int reason);

        /** Tracks changed. */
        void I(n6.y_2 trackGroups, y6.g_2 trackSelections);

        /** Repeat mode changed. */
        void J0(int repeatMode);

        /** Playback parameters changed. */
        void c(x_2 playbackParameters);

        /** Loading changed. */
        void d(boolean isLoading);

        /** Position discontinuity. */
        void e(int reason);

        /** Player error. */
        void i(j_2 error);

        /** A seek was processed. */
        void k();

        /** Shuffle mode changed. */
        void t(boolean shuffleModeEnabled);

        /** Play-when-ready or playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
        void x(boolean playWhenReady, int playbackState);
    }
}
