package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Stand-in for ExoPlayer's Player: its EventListener and the state and repeat mode constants the
 * app compares with.
 */
public interface Player {

    /** The player has nothing to play. */
    int STATE_IDLE = 1;
    /** The player is loading before it can play. */
    int STATE_BUFFERING = 2;
    /** The player can play from its current position. */
    int STATE_READY = 3;
    /** The player has played to the end. */
    int STATE_ENDED = 4;

    /** Normal playback, no repeat. */
    int REPEAT_MODE_OFF = 0;
    /** The current item is repeated. */
    int REPEAT_MODE_ONE = 1;
    /** The whole list is repeated. */
    int REPEAT_MODE_ALL = 2;

    /**
     * The player's event listener. The stand-in player calls onPlayerStateChanged,
     * onShuffleModeEnabledChanged and onSeekProcessed.
     */
    interface EventListener {
        /** Timeline changed. */
        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        /** Tracks changed. */
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        /** Repeat mode changed. */
        void onRepeatModeChanged(int repeatMode);

        /** Playback parameters changed. */
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

        /** Loading changed. */
        void onLoadingChanged(boolean isLoading);

        /** Position discontinuity. */
        void onPositionDiscontinuity(int reason);

        /** Player error. */
        void onPlayerError(ExoPlaybackException error);

        /** A seek was processed. */
        void onSeekProcessed();

        /** Shuffle mode changed. */
        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        /** Play-when-ready or playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
