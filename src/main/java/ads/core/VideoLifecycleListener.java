/*
 * Relays end, pause and play events to a VideoEventSink that is looked up from the media content
 * for each event. Every callback resolves the sink through getVideoController and does nothing
 * when none is available. A RemoteException from the forwarded call is logged, not rethrown, so
 * the lifecycle caller never sees the failure.
 */
package ads.core;

import android.os.RemoteException;

import ads.video.VideoControl;

/**
 * Forwards video lifecycle callbacks to the video controller of the media content.
 */
public final class VideoLifecycleListener extends VideoControl.LifecycleCallbacks {
    public final MediaContentSource mediaContent;

    public VideoLifecycleListener(MediaContentSource mediaContent) {
        this.mediaContent = mediaContent;
    }

    /**
     * Returns null both when the content has no controller source and when fetching the sink
     * throws RemoteException, so callers handle those cases in the same way.
     */
    public static VideoEventSink getVideoController(MediaContentSource mediaContent) {
        final VideoControllerSource source = mediaContent.getVideoControllerSource();
        if (source == null) {
            return null;
        }

        try {
            return source.getVideoEventSink();
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public final void onVideoEnded() {
        // The sink is looked up for each event rather than stored, so a controller source that
        // appears or changes later is picked up.
        VideoEventSink videoController = getVideoController(mediaContent);
        if (videoController == null) {
            return;
        }
        // A remote failure is logged only, and the event is not retried.
        try {
            videoController.onVideoEnd();
        } catch (RemoteException e) {
            AdLogger.error("Unable to call onVideoEnd()", e);
        }
    }

    @Override
    public final void onVideoPaused() {
        VideoEventSink videoController = getVideoController(mediaContent);
        if (videoController == null) {
            return;
        }
        // Same lookup-then-forward pattern as onVideoEnded, with failures logged the same way.
        try {
            videoController.onVideoPause();
        } catch (RemoteException e) {
            AdLogger.error("Unable to call onVideoPause()", e);
        }
    }

    @Override
    public final void onVideoPlayed() {
        VideoEventSink videoController = getVideoController(mediaContent);
        if (videoController == null) {
            return;
        }
        // Same lookup-then-forward pattern as the other callbacks; a missing sink silently skips
        // the play event.
        try {
            videoController.onVideoPlay();
        } catch (RemoteException e) {
            AdLogger.error("Unable to call onVideoPlay()", e);
        }
    }
}
