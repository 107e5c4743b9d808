package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's PlaybackParameters (named by the listeners). */
public final class PlaybackParameters {
}
