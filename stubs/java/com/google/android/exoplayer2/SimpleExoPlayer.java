/*
 * Unlike ExoPlayer, this player never buffers and reports no error: a file whose duration can't be
 * read still becomes ready, and its position then runs on with no end.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer. It renders nothing: a state machine over the clock.
 * Preparing a source makes it ready (state 3); while ready and set to play when ready, the position
 * advances with SystemClock.uptimeMillis at the playback speed; reaching the duration (read with
 * MediaMetadataRetriever, else unknown) ends it (state 4), checked by a task posted on the main
 * looper for that moment. Seek, repeat mode, shuffle, volume and speed are stored and read back.
 */
public class SimpleExoPlayer {
    /** The library's "unset" time, returned while the duration is unknown. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endTask = this::checkEnd;
    private final ArrayList<Player.EventListener> listeners = new ArrayList<>();
    private final ArrayList<AnalyticsListener> analyticsListeners = new ArrayList<>();
    private final int audioSessionId;

    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long duration = TIME_UNSET;
    /** The position at anchorTime; while playing, the position runs on from there. */
    private long anchorPosition;
    private long anchorTime = SystemClock.uptimeMillis();
    private float speed = 1f;
    private float volume = 1f;
    private int repeatMode;
    private boolean shuffle;

    SimpleExoPlayer(Context context) {
        this.context = context;
        audioSessionId = context.getSystemService(AudioManager.class).generateAudioSessionId();
    }

    /** Prepares the source: reads its duration and becomes ready, from 0 or the position kept. */
    public void prepare(ExtractorMediaSource source, boolean resetPosition, boolean resetState) {
        anchor();
        if (resetPosition) {
            anchorPosition = 0;
        }
        duration = readDuration(source.uri);
        state = STATE_READY;
        schedule();
        for (AnalyticsListener listener : new ArrayList<>(analyticsListeners)) {
            listener.onAudioSessionId(new AnalyticsListener.EventTime(), audioSessionId);
        }
        tellState();
    }

    public void release() {
        handler.removeCallbacks(endTask);
        anchor();
        state = STATE_IDLE;
        listeners.clear();
        analyticsListeners.clear();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        anchor();
        this.playWhenReady = playWhenReady;
        schedule();
        tellState();
    }

    public int getPlaybackState() {
        return state;
    }

    /** The current position in ms. */
    public long getCurrentPosition() {
        long position = anchorPosition;
        if (advancing()) {
            position += (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
        }
        return duration == TIME_UNSET ? position : Math.min(position, duration);
    }

    /** The content position in ms (no ads here, so the position). */
    public long getContentPosition() {
        return getCurrentPosition();
    }

    /** The buffered position in ms: a local source is buffered to its end. */
    public long getBufferedPosition() {
        return duration == TIME_UNSET ? getCurrentPosition() : duration;
    }

    public long getDuration() {
        return duration;
    }

    /** Seeks to the position in ms; a seek from the end makes the player ready again. */
    public void seekTo(long positionMs) {
        long target = duration == TIME_UNSET ? positionMs : Math.min(positionMs, duration);
        anchorPosition = Math.max(0, target);
        anchorTime = SystemClock.uptimeMillis();
        boolean wasEnded = state == STATE_ENDED;
        if (wasEnded) {
            state = STATE_READY;
        }
        schedule();
        if (wasEnded) {
            tellState();
        }
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onSeekProcessed();
        }
    }

    public boolean getShuffleModeEnabled() {
        return shuffle;
    }

    public void setShuffleModeEnabled(boolean shuffle) {
        if (this.shuffle == shuffle) {
            return;
        }
        this.shuffle = shuffle;
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onShuffleModeEnabledChanged(shuffle);
        }
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        // The mode is only stored: the player still ends at the duration and no listener is told,
        // unlike ExoPlayer, which repeats and calls onRepeatModeChanged.
        this.repeatMode = repeatMode;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        // The volume is only stored: nothing is played, and the analytics listeners are not told.
        this.volume = volume;
    }

    public void setPlaybackParams(PlaybackParams params) {
        anchor();
        // Only the speed is used here: the pitch is dropped and no onPlaybackParametersChanged is
        // sent, unlike ExoPlayer.
        speed = params.getSpeed();
        schedule();
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    private boolean advancing() {
        return state == STATE_READY && playWhenReady && speed > 0;
    }

    /**
     * Fixes the running position as the new anchor, before the state, speed or play flag change.
     */
    private void anchor() {
        anchorPosition = getCurrentPosition();
        anchorTime = SystemClock.uptimeMillis();
    }

    /** Posts the end check for the moment the position reaches the duration. */
    private void schedule() {
        handler.removeCallbacks(endTask);
        if (advancing() && duration != TIME_UNSET) {
            long left = (long) Math.ceil((duration - anchorPosition) / speed);
            handler.postAtTime(endTask, anchorTime + Math.max(0, left));
        }
    }

    private void checkEnd() {
        anchor();
        if (state == STATE_READY && anchorPosition >= duration) {
            state = STATE_ENDED;
            tellState();
        } else {
            schedule();
        }
    }

    private void tellState() {
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private long readDuration(Uri uri) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(context, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? TIME_UNSET : Long.parseLong(value);
        } catch (RuntimeException | IOException e) {
            // The file gives no duration (missing, unreadable or not a media file).
            return TIME_UNSET;
        }
    }
}
