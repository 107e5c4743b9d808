/*
 * Wraps one framework MediaSession. Unlike AndroidX, whose getSessionToken returns a
 * MediaSessionCompat.Token, this one returns the framework token. The Callback methods here are
 * abstract, whereas AndroidX's Callback gives them default bodies.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;

/** Stand-in for AndroidX's MediaSessionCompat: hands on to android.media.session.MediaSession. */
public class MediaSessionCompat {
    public static final int FLAG_HANDLES_MEDIA_BUTTONS = MediaSession.FLAG_HANDLES_MEDIA_BUTTONS;
    public static final int FLAG_HANDLES_TRANSPORT_CONTROLS = MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS;

    private final MediaSession session;

    public MediaSessionCompat(Context context, String tag) {
        session = new MediaSession(context, tag);
    }

    /** Sets the callback. */
    public void setCallback(Callback callback) {
        session.setCallback(callback.framework);
    }

    /** Sets the flags. */
    public void setFlags(int flags) {
        session.setFlags(flags);
    }

    /** Sets the media button receiver. */
    public void setMediaButtonReceiver(PendingIntent mediaButtonReceiver) {
        session.setMediaButtonReceiver(mediaButtonReceiver);
    }

    /** The session token. */
    public MediaSession.Token getSessionToken() {
        return session.getSessionToken();
    }

    /** Releases the session. */
    public void release() {
        session.release();
    }

    /** The session's callback: the framework's calls come here. */
    public abstract static class Callback {
        final MediaSession.Callback framework = new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                return Callback.this.onMediaButtonEvent(mediaButtonIntent);
            }

            @Override
            public void onPlay() {
                Callback.this.onPlay();
            }

            @Override
            public void onPause() {
                Callback.this.onPause();
            }

            @Override
            public void onSkipToNext() {
                Callback.this.onSkipToNext();
            }

            @Override
            public void onSkipToPrevious() {
                Callback.this.onSkipToPrevious();
            }

            @Override
            public void onStop() {
                Callback.this.onStop();
            }
        };

        /** A media button was pressed. */
        public abstract boolean onMediaButtonEvent(Intent mediaButtonEvent);

        /** Pause. */
        public abstract void onPause();

        /** Play. */
        public abstract void onPlay();

        /** Skip to next. */
        public abstract void onSkipToNext();

        /** Skip to previous. */
        public abstract void onSkipToPrevious();

        /** Stop. */
        public abstract void onStop();
    }
}
