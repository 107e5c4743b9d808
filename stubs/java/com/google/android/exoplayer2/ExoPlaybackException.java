package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's ExoPlaybackException (the stand-in player reports none). */
public final class ExoPlaybackException extends Exception {
}
