package com.bumptech.glide.load;

/** Stand-in for Glide's data source, com.bumptech.glide.load.DataSource: where a result came from. */
public enum DataSource {
    /**
     * There are no cache sources, since nothing is cached.
     */
    LOCAL,
    REMOTE
}
