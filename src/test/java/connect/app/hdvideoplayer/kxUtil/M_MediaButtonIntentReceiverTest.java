/*
 * Drives the app's media button receiver with key events as the system would deliver them, and
 * checks what the playback service does. key broadcasts one event, drains the main looper, notes
 * any service start and its "command" extra, then lets the device follow on. headset repeats hook
 * presses with simulated time between them, so the receiver's press counting is what decides the
 * outcome. Tests that need a video call playFirstOfThree first, and only then is service set.
 */
package connect.app.hdvideoplayer.kxUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import app.player.PlaybackController;

import connect.app.hdvideoplayer.TestDevice;
import connect.app.hdvideoplayer.videoService.M_VideoService;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class M_MediaButtonIntentReceiverTest {

    private final TestDevice device = new TestDevice();
    /**
     * The same singleton the other tests read, used here for the queue and the current item that
     * the assertions compare.
     */
    private final PlaybackController playback = PlaybackController.getInstance();
    private M_VideoService service;

    /** The first of a folder's three videos plays, tapped in its video list. */
    private void playFirstOfThree() throws Exception {
        device.addVideo("Movies", "A.mp4", 20_000);
        device.addVideo("Movies", "B.mp4", 20_000);
        device.addVideo("Movies", "C.mp4", 20_000);
        device.openFolders();
        device.tap(device.openFolder("Movies"), 0);
        service = device.service().get();
    }

    /**
     * The system hands a key event to the app's media button receiver; returns the command that
     * reached the service at once, if any.
     */
    private String key(int code, int action, int repeat) {
        // Down time and event time both take the current uptime so the event looks freshly
        // pressed; repeat lets a test send a held-key repeat.
        long now = SystemClock.uptimeMillis();
        device.app.sendOrderedBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setPackage(device.app.getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, action, code, repeat)), null);
        // The ordered broadcast is delivered only once the main looper runs; peeking before this
        // would find no started service.
        shadowOf(Looper.getMainLooper()).idle();
        // Peeked before follow so that the start the receiver made straight away is seen. Null
        // means the event started no service at once.
        Intent started = shadowOf(device.app).peekNextStartedService();
        device.follow();
        return started == null ? null : started.getStringExtra("command");
    }

    private void headset(int presses, long gapMs) {
        for (int i = 0; i < presses; i++) {
            key(KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.ACTION_DOWN, 0);
            // The gap also runs after the last press, so a count that ends is settled before the
            // caller asserts.
            device.pass(Duration.ofMillis(gapMs));
        }
    }

    private String queued(int index) {
        return playback.queue.get(index).getPath();
    }

    @Test
    public void headsetPressesToggleSkipAndGoBackAndKeysReachTheService() throws Exception {
        playFirstOfThree();

        // One press and then 500 ms of quiet: it counts alone and pauses the first video.
        headset(1, 500);
        assertFalse(service.isPlaying());
        // Two presses 250 ms apart, then 500 ms more to close the count, skip to the second video
        // and play it.
        headset(2, 250);
        device.pass(Duration.ofMillis(500));
        assertEquals(queued(1), playback.currentItem.getPath());
        assertTrue(service.isPlaying());
        // Three presses 250 ms apart go back from the second video to the first.
        headset(3, 250);
        assertEquals(queued(0), playback.currentItem.getPath());

        // Next, previous and stop act at once, with no press counting; stop leaves the service
        // paused.
        key(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_DOWN, 0);
        assertEquals(queued(1), playback.currentItem.getPath());
        key(KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.ACTION_DOWN, 0);
        assertEquals(queued(0), playback.currentItem.getPath());
        assertTrue(service.isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_STOP, KeyEvent.ACTION_DOWN, 0);
        assertFalse(service.isPlaying());
    }

    @Test
    public void keysBeforeAnyVideoWasChosenLeaveNothingPlaying() {
        // No video was tapped, so the keys find no current item; the service can be read but plays
        // nothing.
        headset(1, 500);
        key(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_DOWN, 0);
        assertNull(playback.currentItem);
        assertFalse(device.service().get().isPlaying());
    }

    @Test
    public void pressesFurtherApartCountAloneKeyUpsAndRepeatsAreIgnoredAFourthPressStartsAgain() throws Exception {
        playFirstOfThree();

        // At 450 ms apart the presses count as two single presses, each toggling, so the first
        // video plays again and nothing is skipped.
        headset(2, 450);
        assertEquals(queued(0), playback.currentItem.getPath());
        assertTrue(service.isPlaying());

        // A key up, and a down with repeat 1, start no service and leave the current item alone.
        assertNull(key(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_UP, 0));
        assertNull(key(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_DOWN, 1));
        assertEquals(queued(0), playback.currentItem.getPath());

        // Three presses go back from the first video and land on the last, index 2. The fourth
        // press starts a new count, and 400 ms later it acts as a single press and pauses.
        headset(4, 100);
        assertEquals(queued(2), playback.currentItem.getPath());
        assertTrue(service.isPlaying());
        device.pass(Duration.ofMillis(400));
        assertFalse(service.isPlaying());
    }
}
