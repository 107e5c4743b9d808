package com.google.android.exoplayer2.metadata;

/** Stand-in for ExoPlayer's Metadata (named by the analytics listener). */
public final class Metadata {
}
