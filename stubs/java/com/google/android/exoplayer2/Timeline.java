package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Timeline (named by the event listener). */
public final class Timeline {
}
