package j1;

import android.app.Notification;
import android.media.session.MediaSession;

/** Stand-in for AndroidX's media notification style, called j1.a_2 here: the framework's MediaStyle. */
public class a_2 extends Notification.MediaStyle {
    /** Binds the notification to the media session. */
    public a_2 r(MediaSession.Token token) {
        setMediaSession(token);
        return this;
    }

    /** Actions (by index) shown in the compact view. */
    public a_2 s(int... actions) {
        setShowActionsInCompactView(actions);
        return this;
    }
}
