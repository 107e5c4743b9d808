package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's DefaultExtractorsFactory (handed to the media source factory; the
 * stand-in player parses no media).
 */
public final class DefaultExtractorsFactory {
}
