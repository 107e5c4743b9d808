/*
 * Checks that a video handed in by a view intent plays as a queue of exactly one item, both on the
 * first open and again once the playback service is already bound. open resolves the target
 * activity through the package manager as the system would, starts it and lets a second pass.
 * assertPlaysAlone then reads the PlaybackController singleton and the device's service. The two
 * opens run in this order on one device, so the second open sees whatever state the first one
 * left.
 */
package connect.app.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import app.player.PlaybackController;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A video link opened from another app. */
@RunWith(RobolectricTestRunner.class)
public class VideoLinkTest {

    @Test
    public void aVideoLinkPlaysAsAOneItemQueueBeforeAndAfterTheServiceIsBound() throws Exception {
        TestDevice device = new TestDevice();
        File clip = device.addVideo("Download", "Clip.mp4", 60_000);
        File trailer = device.addVideo("Download", "Trailer.mp4", 60_000);

        open(device, clip);
        assertPlaysAlone(device, clip, "Clip");

        // Only the second open runs with a service already attached, so this confirms that the
        // second half covers the bound case.
        assertTrue(PlaybackController.getInstance().service != null);
        open(device, trailer);
        assertPlaysAlone(device, trailer, "Trailer");
    }

    /** Opens the link as another app would: the activity that the manifest matches takes it. */
    private static void open(TestDevice device, File video) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(video), "video/*");
        // Takes the activity that the manifest's filters match for this action and type, so a
        // change to the intent filter shows here. A null resolve ends the test with a
        // NullPointerException.
        view.setClassName(device.app, device.app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        device.start(view);
        device.pass(Duration.ofSeconds(1));
        assertEquals(M_FolderListActivity.class, device.opened.get(device.opened.size() - 1));
    }

    private static void assertPlaysAlone(TestDevice device, File video, String title) {
        PlaybackController playback = PlaybackController.getInstance();
        assertEquals(1, playback.queue.size());
        assertEquals(Uri.fromFile(video).toString(), playback.queue.get(0).getPath());
        assertEquals(title, playback.currentItem.getTitle());
        // The controller and the service must agree on the current item, the player must be set to
        // play, and playback must run in the popup with no player screen opened.
        assertEquals(playback.currentItem, device.service.get().currentItem);
        assertTrue(device.service.get().getPlayer().getPlayWhenReady());
        assertTrue(device.service.get().isPopupShowing());
        assertFalse(device.opened.contains(M_PlayVideoActivity.class));
        assertTrue(device.screens.isEmpty());
    }
}
