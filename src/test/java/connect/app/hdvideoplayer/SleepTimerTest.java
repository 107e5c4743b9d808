/*
 * Checks the sleep timer. A minutes choice in its dialog stores an end time and schedules an
 * alarm, and the player screen shows a countdown to that end, also when reopened. The fired alarm
 * pauses playback, and cancel clears all three. The countdown reads the wall clock while the
 * looper runs on Robolectric's clock, so reopen checks use bounds taken around the screen's
 * opening.
 */
package connect.app.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.player.PlaybackController;

import connect.app.hdvideoplayer.sleeptimer.M_CircularSeekBar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import timer.SleepTimerService;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    /** A device with a ten-minute video in Movies. */
    private static TestDevice device() throws Exception {
        TestDevice device = PlayVideoActivityTest.device();
        device.addVideo("Movies", "Lecture.mp4", 600_000);
        return device;
    }

    /** Opens the sleep timer, chooses the minutes and taps the button. */
    private static void timer(TestDevice device, int minutes, int button) {
        device.click(R.id.btn_sleeptimer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((M_CircularSeekBar) dialog.findViewById(R.id.circularSeekBar1)).setProgress(minutes);
        // The minutes are set on the circular bar before the button, which reads them on click.
        dialog.findViewById(button).performClick();
        // follow runs what the button started before the caller reads the countdown.
        device.follow();
    }

    /** The countdown's seconds, or -1 while it is hidden. */
    private static int countdown(TestDevice device) {
        TextView remaining = device.top().findViewById(R.id.time_remaining_view);
        String[] time = remaining.getText().toString().split(":");
        // mm:ss read as seconds; for example "01:30" gives 1 * 60 + 30 = 90.
        return remaining.getVisibility() != View.VISIBLE ? -1
                : Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    private static boolean playing() {
        return PlaybackController.getInstance().getPlayer().getPlayWhenReady();
    }

    private static ShadowAlarmManager alarms(TestDevice device) {
        return shadowOf(device.app.getSystemService(AlarmManager.class));
    }

    /**
     * Goes back to the list and opens the video again, passes the seconds and checks the new
     * screen's countdown: it counts to the stored end, which the real clock (the one the app
     * reads) nears while the screen opens.
     */
    private static void reopenAndCheckCountdown(TestDevice device, int seconds) {
        // Read before leaving the screen, from the singleton that keeps the end.
        long end = SleepTimerService.getInstance(device.app).getEndTime().getTime();
        device.pressBack();
        long before = System.currentTimeMillis();
        device.tap(device.top().findViewById(R.id.recyclerView), "Lecture");
        long after = System.currentTimeMillis();
        device.pass(Duration.ofSeconds(seconds));
        int shown = countdown(device);
        // Example: end 150 s after before, an opening that took 0.2 s, and seconds 30 give a range
        // of 149 - 30 = 119 to 150 - 30 = 120.
        assertTrue(shown + " s", (end - after) / 1000 - seconds <= shown && shown <= (end - before) / 1000 - seconds);
    }

    @Test
    public void theCountdownOutlivesTheScreenAndPlaybackPausesAtItsEndUnlessCancelled() throws Exception {
        TestDevice device = device();
        PlayVideoActivityTest.openPlayer(device, "Lecture");
        timer(device, 2, R.id.start_timer_button);
        // 2 minutes is 120 s; the delta of 1 allows for the wall clock ticking over while the
        // screen opens.
        assertEquals(120, countdown(device), 1);

        reopenAndCheckCountdown(device, 30);
        device.click(R.id.btnPlayPause);
        // 90 s after the 30 of the reopen check, the countdown has ended, but playback only pauses
        // when the alarm fires.
        device.pass(Duration.ofSeconds(90));
        assertEquals(-1, countdown(device));
        assertTrue(playing());
        // The alarm's time has come.
        alarms(device).fireAlarm(alarms(device).peekNextScheduledAlarm());
        // follow runs what the fired alarm started, which pauses the player.
        device.follow();
        assertFalse(playing());

        device.click(R.id.btnPlayPause);
        timer(device, 1, R.id.start_timer_button);
        // Cancelling from the same dialog clears the countdown, the scheduled alarm and the stored
        // end together.
        timer(device, 1, R.id.cancel_timer_button);
        assertEquals(-1, countdown(device));
        assertTrue(alarms(device).getScheduledAlarms().isEmpty());
        assertEquals(null, SleepTimerService.getInstance(device.app).getEndTime());
    }

    @Test
    public void aReopenedScreenCountsDownToAStoredEndStillAheadAndSchedulesIt() throws Exception {
        TestDevice device = device();
        PlayVideoActivityTest.openPlayer(device, "Lecture");
        SleepTimerService timer = SleepTimerService.getInstance(device.app);
        long end = System.currentTimeMillis() + 180_000;
        // An end written straight into the timer's preferences, with no alarm scheduled; commit
        // writes it before the screen reads it.
        timer.prefs.edit().putLong(SleepTimerService.END_TIME, end).commit();
        reopenAndCheckCountdown(device, 1);
        // The reopened screen schedules the alarm for exactly the stored end.
        assertEquals(end, alarms(device).getNextScheduledAlarm().getTriggerAtMs());

        // An end that has passed, as when the alarm never went off, shows and schedules nothing.
        timer.prefs.edit().putLong(SleepTimerService.END_TIME, System.currentTimeMillis() - 1).commit();
        device.pressBack();
        device.tap(device.top().findViewById(R.id.recyclerView), "Lecture");
        // Reopened after the end has passed, the countdown stays hidden.
        assertEquals(-1, countdown(device));
        assertTrue(alarms(device).getScheduledAlarms().isEmpty());
    }
}
