package com.google.android.exoplayer2.trackselection;

/** Stand-in for ExoPlayer's TrackSelectionArray (named by the listeners). */
public final class TrackSelectionArray {
}
