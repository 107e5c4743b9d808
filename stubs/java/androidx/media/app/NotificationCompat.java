package androidx.media.app;

import android.app.Notification;
import android.media.session.MediaSession;

/** Stand-in for AndroidX media's NotificationCompat, which holds the media notification style. */
public final class NotificationCompat {
    private NotificationCompat() {
    }

    /** The media notification style: the framework's MediaStyle. */
    public static class MediaStyle extends Notification.MediaStyle {
        /** Binds the notification to the media session. */
        @Override
        public MediaStyle setMediaSession(MediaSession.Token token) {
            // Takes the framework's MediaSession token here; the AndroidX style takes a
            // MediaSessionCompat.Token.
            super.setMediaSession(token);
            return this;
        }

        /** Actions (by index) shown in the compact view. */
        @Override
        public MediaStyle setShowActionsInCompactView(int... actions) {
            super.setShowActionsInCompactView(actions);
            return this;
        }
    }
}
