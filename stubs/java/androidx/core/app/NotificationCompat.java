package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/** Stand-in for AndroidX's NotificationCompat. */
public final class NotificationCompat {
    /** Lock-screen visibility: the whole notification shows. */
    public static final int VISIBILITY_PUBLIC = 1;

    private NotificationCompat() {
    }

    /** The notification builder: hands on to android.app.Notification.Builder. */
    public static class Builder {
        private final Context context;
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            this.context = context;
            // Uses the framework constructor that takes a channel id, which exists only from API
            // 26; AndroidX's builder also runs on older releases.
            builder = new Notification.Builder(context, channelId);
        }

        /** Adds an action button. */
        public Builder addAction(int icon, CharSequence title, PendingIntent intent) {
            builder.addAction(new Notification.Action.Builder(
                    Icon.createWithResource(context, icon), title, intent).build());
            return this;
        }

        /** Builds the notification. */
        public Notification build() {
            return builder.build();
        }

        /** Accent colour. */
        public Builder setColor(int color) {
            builder.setColor(color);
            return this;
        }

        /** Intent sent when the notification is tapped. */
        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Content text. */
        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Content title. */
        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Large icon. */
        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** Whether the time is shown. */
        public Builder setShowWhen(boolean show) {
            builder.setShowWhen(show);
            return this;
        }

        /** Small icon (status bar). */
        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Style, such as the media style androidx.media.app.NotificationCompat.MediaStyle. */
        public Builder setStyle(Notification.Style style) {
            // Takes a framework Notification.Style, where AndroidX's builder takes its own
            // NotificationCompat.Style.
            builder.setStyle(style);
            return this;
        }

        /** Lock-screen visibility. */
        public Builder setVisibility(int visibility) {
            builder.setVisibility(visibility);
            return this;
        }

        /** Time of the notification. */
        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }
    }
}
