/*
 * Drives ExoPlayerHolder through prepare, playback, position sync and release against a test
 * device's video. It checks the state written back into the shared PlaybackController.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import connect.app.hdvideoplayer.TestDevice;

import java.io.File;
import java.time.Duration;

import media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerHolderTest {

    @Test
    public void theHolderPreparesTheCurrentItemHandsItsStateOnAndIsQuietOnceReleased() throws Exception {
        TestDevice device = new TestDevice();
        File video = device.addVideo("Movies", "Holiday.mp4", 95_000);
        PlaybackController playback = PlaybackController.getInstance();
        playback.currentItem = new MediaItem(video.getPath(), video.length());

        ExoPlayerHolder holder = new ExoPlayerHolder(device.app);
        // playWhenReady is already true before any player exists.
        assertTrue(holder.getPlayWhenReady());
        holder.prepare(true, true);
        assertEquals(95_000, holder.getPlayer().getDuration());
        // Idling the main looper for two seconds advances playback, so the synced position is
        // 2,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        holder.setPlayWhenReady(false);
        holder.syncPosition();
        assertEquals(2_000, playback.savedPosition);
        // syncPosition also copies the paused state into playOnPrepare.
        assertFalse(playback.playOnPrepare);

        holder.release();
        assertNull(holder.getPlayer());
        assertFalse(holder.getPlayWhenReady());
        // After release, these calls do nothing and the saved position keeps its earlier value.
        holder.setPlayWhenReady(true);
        holder.setVolume(1f);
        holder.syncPosition();
        assertEquals(2_000, playback.savedPosition);
    }
}
