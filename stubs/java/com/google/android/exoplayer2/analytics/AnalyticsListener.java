package com.google.android.exoplayer2.analytics;

import android.view.Surface;

import java.io.IOException;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Stand-in for ExoPlayer's AnalyticsListener, with its EventTime. The stand-in player calls
 * onAudioSessionId when it prepares a source.
 */
public interface AnalyticsListener {

    /** When an analytics event happened. */
    final class EventTime {
        /**
         * Only the real time, taken when the object is made, is kept here, while ExoPlayer's
         * EventTime also carries the timeline, window, media period and playback positions.
         */
        public final long realtimeMs = android.os.SystemClock.elapsedRealtime();
    }

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void onSeekStarted(EventTime eventTime);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    void onSeekProcessed(EventTime eventTime);

    void onRenderedFirstFrame(EventTime eventTime, Surface surface);

    void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onMediaPeriodCreated(EventTime eventTime);

    void onMediaPeriodReleased(EventTime eventTime);

    /** The audio session id is known. */
    void onAudioSessionId(EventTime eventTime, int audioSessionId);

    void onPlayerError(EventTime eventTime, ExoPlaybackException error);

    void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs,
            long elapsedSinceLastFeedMs);

    void onVideoSizeChanged(EventTime eventTime, int width, int height,
            int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData);

    void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format);

    void onReadingStarted(EventTime eventTime);

    void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName,
            long initializationDurationMs);

    void onTimelineChanged(EventTime eventTime, int reason);

    void onDrmSessionManagerError(EventTime eventTime, Exception error);

    void onDrmKeysLoaded(EventTime eventTime);

    void onDrmKeysRestored(EventTime eventTime);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters);

    void onLoadingChanged(EventTime eventTime, boolean isLoading);

    void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded,
            long bitrateEstimate);

    void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled);

    void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onMetadata(EventTime eventTime, Metadata metadata);

    void onPositionDiscontinuity(EventTime eventTime, int reason);

    void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState);

    void onDrmKeysRemoved(EventTime eventTime);

    void onDrmSessionAcquired(EventTime eventTime);

    void onVolumeChanged(EventTime eventTime, float volume);

    void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections);

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled);
}
