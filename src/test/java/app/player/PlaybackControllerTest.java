/*
 * Checks PlaybackController without a bound service, where commands are ignored and queries return
 * fallbacks. It then checks that the current index comes from the queue once a service is set.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import connect.app.hdvideoplayer.TestDevice;

import java.io.File;

import media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {

    @Test
    public void withoutAServiceCommandsDoNothingAndQueriesGiveTheirFallbacks() throws Exception {
        TestDevice device = new TestDevice();
        PlaybackController playback = PlaybackController.getInstance();
        playback.togglePause();
        playback.playNext();
        playback.playPrevious();
        playback.refreshNotification();
        playback.stopPlayback();
        assertNull(playback.getPlayer());
        assertEquals(-1, playback.getCurrentIndex());
        assertFalse(playback.isPopupShowing());
        // With no current item, the URL is the fixed fallback string.
        assertEquals("77777777777", playback.getCurrentUrl());

        File video = device.addVideo("Movies", "Holiday.mp4", 95_000);
        playback.currentItem = new MediaItem(video.getPath(), video.length());
        playback.queue.add(new MediaItem("/elsewhere/Clip.mp4", 1));
        playback.queue.add(playback.currentItem);
        // With a current item, the URL is that item's path, even before any service exists.
        assertEquals(video.getPath(), playback.getCurrentUrl());
        playback.service = device.service().get();
        // The index is the current item's position in the queue; it was added second, so the index
        // is 1.
        assertEquals(1, playback.getCurrentIndex());
        assertFalse(playback.isPopupShowing());
    }
}
