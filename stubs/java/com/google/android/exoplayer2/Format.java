package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Format (named by the analytics listener). */
public final class Format {
}
