/*
 * Stores and reads the sleep timer deadline as epoch milliseconds under one key, where 0 or a
 * missing key means no timer. commit writes synchronously, so a read right after setTimer or
 * cancel sees the change.
 */
package timer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Keeps the sleep timer's end time in "SleepTimerPrefs", so a reopened player screen finds the
 * same deadline.
 */
public class SleepTimerService {

    public static final String PREFS = "SleepTimerPrefs";
    public static final String END_TIME = "end_time";

    /**
     * Created by the first getInstance call; later contexts are ignored.
     */
    public static SleepTimerService instance;

    public final SharedPreferences prefs;

    public SleepTimerService(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SleepTimerService getInstance(Context context) {
        if (instance == null) {
            instance = new SleepTimerService(context);
        }
        return instance;
    }

    /**
     * The deadline is now plus the given hours and minutes.
     */
    public void setTimer(int hours, int minutes) {
        // 60L keeps the sum in long arithmetic. For example, 1 hour 30 minutes gives 90 × 60,000 =
        // 5,400,000 ms past now. Inputs are not range-checked, so negative values put the deadline
        // in the past.
        long end = System.currentTimeMillis() + (hours * 60L + minutes) * 60_000L;
        prefs.edit().putLong(END_TIME, end).commit();
    }

    /**
     * Null when no timer is set.
     */
    public Date getEndTime() {
        long end = prefs.getLong(END_TIME, 0);
        // A stored 0 is read as no timer, the same as a missing key.
        return end == 0 ? null : new Date(end);
    }

    public void cancel() {
        prefs.edit().remove(END_TIME).commit();
    }
}
