package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's DefaultDataSourceFactory (the stand-in player reads only the source's
 * URI).
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    /**
     * Both arguments are dropped, where ExoPlayer's factory keeps them for the sources it makes.
     */
    public DefaultDataSourceFactory(android.content.Context context, String userAgent) {
    }
}
