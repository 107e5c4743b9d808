package f0;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for AndroidX's NotificationManagerCompat, called f0.l_2 here. */
public final class l_2 {
    private final NotificationManager manager;

    private l_2(NotificationManager manager) {
        this.manager = manager;
    }

    /** The manager for the context. */
    public static l_2 d(Context context) {
        return new l_2(context.getSystemService(NotificationManager.class));
    }

    /** Cancels the notification with the id. */
    public void b(int id) {
        manager.cancel(id);
    }
}
