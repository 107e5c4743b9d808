package com.google.android.exoplayer2.decoder;

/** Stand-in for ExoPlayer's DecoderCounters (named by the analytics listener). */
public final class DecoderCounters {
}
