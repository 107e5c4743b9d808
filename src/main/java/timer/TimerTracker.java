/*
 * Writes the current time as "started_at" into the same preferences file that SleepTimerService
 * uses. The single instance is fixed by the first context given.
 */
package timer;

import android.content.Context;

/**
 * Records when the current sleep timer was started, beside its end time in "SleepTimerPrefs".
 */
public class TimerTracker {

    public static TimerTracker instance;

    public final Context context;

    public TimerTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TimerTracker getInstance(Context context) {
        if (instance == null) {
            instance = new TimerTracker(context);
        }
        return instance;
    }

    public void reset() {
        // commit writes at once. SleepTimerService.cancel removes only the end time, so this value
        // remains after a timer is cleared.
        context.getSharedPreferences(SleepTimerService.PREFS, Context.MODE_PRIVATE).edit()
                .putLong("started_at", System.currentTimeMillis()).commit();
    }
}
