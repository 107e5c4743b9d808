/*
 * Wraps AlarmManager with one fixed broadcast PendingIntent aimed at AlarmReceiver. alarmIntent
 * builds an equal PendingIntent on every call, so schedule replaces any earlier alarm and cancel
 * removes whichever one is pending. The stored end time lives separately in SleepTimerService, and
 * cancel here touches only the alarm.
 */
package timer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import connect.app.hdvideoplayer.videoService.M_VideoService;

import java.util.Date;

/**
 * Sets the alarm for the sleep timer's deadline. When it goes off, AlarmReceiver asks
 * M_VideoService to pause, if "playback_pause" is set, and clears the timer.
 */
public class SleepTimerScheduler {

    /**
     * Set by the first getInstance call; later calls return it whatever context they pass.
     */
    public static SleepTimerScheduler instance;

    public final Context context;
    public final AlarmManager alarmManager;

    public SleepTimerScheduler(Context context) {
        this.context = context.getApplicationContext();
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    }

    public static synchronized SleepTimerScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new SleepTimerScheduler(context);
        }
        return instance;
    }

    public final PendingIntent alarmIntent() {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void schedule(Date endTime) {
        // RTC_WAKEUP reads the time as wall-clock epoch milliseconds and wakes the device if it is
        // asleep.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, endTime.getTime(), alarmIntent());
    }

    public void cancel() {
        alarmManager.cancel(alarmIntent());
    }

    public static class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The stored end time is cleared first, so a screen opened afterwards sees no timer
            // even when the pause step is skipped.
            SleepTimerService.getInstance(context).cancel();
            // Pausing is the default when no "playback_pause" value was ever stored.
            if (context.getSharedPreferences(SleepTimerService.PREFS, Context.MODE_PRIVATE)
                    .getBoolean("playback_pause", true)) {
                context.startService(new Intent(context, M_VideoService.class)
                        .setAction("connect.app.hdvideoplayerpause"));
            }
        }
    }
}
