package f0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/** Stand-in for AndroidX's NotificationCompat, called f0.i_2 here. */
public final class i_2 {
    private i_2() {
    }

    /** The notification builder: hands on to android.app.Notification.Builder. */
    public static class c_2 {
        private final Context context;
        private final Notification.Builder builder;

        public c_2(Context context, String channelId) {
            this.context = context;
            builder = new Notification.Builder(context, channelId);
        }

        /** Adds an action button. */
        public c_2 a(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, icon), title, intent).build());
            return this;
        }

        /** Builds the notification. */
        public Notification b() {
            return builder.build();
        }

        /** Accent colour. */
        public c_2 j(int color) {
            builder.setColor(color);
            return this;
        }

        /** Intent sent when the notification is tapped. */
        public c_2 k(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Content text. */
        public c_2 l(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Content title. */
        public c_2 m(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Large icon. */
        public c_2 p(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Whether the time is shown. */
        public c_2 s(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        /** Small icon (status bar). */
        public c_2 t(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Style, such as the media style j1.a_2. */
        public c_2 u(Notification.Style style) {
            builder.setStyle(style);
            return this;
        }

        /** Lock-screen visibility. */
        public c_2 w(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        /** Time of the notification. */
        public c_2 x(long when) {
            builder.setWhen(when);
            return this;
        }
    }
}
