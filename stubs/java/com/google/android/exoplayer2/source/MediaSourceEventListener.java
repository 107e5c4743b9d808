package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's MediaSourceEventListener: only its LoadEventInfo and MediaLoadData,
 * named by the analytics listener.
 */
public final class MediaSourceEventListener {
    private MediaSourceEventListener() {
    }

    /**
     * It carries no fields, unlike ExoPlayer's.
     */
    public static final class LoadEventInfo {
    }

    public static final class MediaLoadData {
    }
}
