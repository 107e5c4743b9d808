package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DefaultBandwidthMeter (handed to the track selection factory; nothing
 * is measured).
 */
public final class DefaultBandwidthMeter {
}
