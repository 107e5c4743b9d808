package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Stand-in for ExoPlayer's ExtractorMediaSource, the media source for one URI, with its Factory.
 * The stand-in player reads the URI itself.
 */
public final class ExtractorMediaSource {
    public final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    /** The media source factory. */
    public static final class Factory {
        /**
         * The data source factory is ignored here, and the player opens the URI itself.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        /** Sets the extractors factory (the stand-in player parses no media). */
        public void setExtractorsFactory(DefaultExtractorsFactory extractorsFactory) {
        }

        /** Creates the media source for the URI. */
        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
