package com.google.android.exoplayer2.source;

/** Stand-in for ExoPlayer's TrackGroupArray (named by the listeners). */
public final class TrackGroupArray {
}
