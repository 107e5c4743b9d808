package com.google.android.exoplayer2.ui;

/** Stand-in for ExoPlayer's TimeBar, with its OnScrubListener. */
public interface TimeBar {

    /** Told when the user scrubs the time bar. */
    interface OnScrubListener {
        /** Scrubbing moved to the position (ms). */
        void onScrubMove(TimeBar timeBar, long position);

        /** Scrubbing started at the position (ms). */
        void onScrubStart(TimeBar timeBar, long position);

        /** Scrubbing stopped at the position (ms). */
        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
