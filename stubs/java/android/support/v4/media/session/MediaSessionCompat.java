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
    public void e(Callback callback) {
        session.setCallback(callback.framework);
    }

    /** Sets the flags. */
    public void g(int flags) {
        session.setFlags(flags);
    }

    /** Sets the media button receiver. */
    public void h(PendingIntent mediaButtonReceiver) {
        session.setMediaButtonReceiver(mediaButtonReceiver);
    }

    /** The session token. */
    public MediaSession.Token b() {
        return session.getSessionToken();
    }

    /** Releases the session. */
    public void d() {
        session.release();
    }

    /** The session's callback: the framework's calls come here. */
    public abstract static class Callback {
        final MediaSession.Callback framework = new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                return g(mediaButtonIntent);
            }

            @Override
            public void onPlay() {
                i();
            }

            @Override
            public void onPause() {
                h();
            }

            @Override
            public void onSkipToNext() {
                y();
            }

            @Override
            public void onSkipToPrevious() {
                z();
            }

            @Override
            public void onStop() {
                B();
            }
        };

        /** A media button was pressed. */
        public abstract boolean g(Intent mediaButtonEvent);

        /** Pause. */
        public abstract void h();

        /** Play. */
        public abstract void i();

        /** Skip to next. */
        public abstract void y();

        /** Skip to previous. */
        public abstract void z();

        /** Stop. */
        public abstract void B();
    }
}
