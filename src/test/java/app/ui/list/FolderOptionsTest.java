/*
 * Robolectric tests of the options dialog for the first folder in the folder list, which holds two
 * one-minute videos. Each test taps the option icon and picks an entry. It then checks the queue
 * in PlaybackController, the activity on top and the state of the bound M_VideoService.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import app.player.PlaybackController;

import connect.app.hdvideoplayer.M_PlayVideoActivity;
import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.TestDevice;
import connect.app.hdvideoplayer.videoService.M_VideoService;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import listing.FolderListFragment;

import media.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The options dialog of a folder in the folder list. */
@RunWith(RobolectricTestRunner.class)
public class FolderOptionsTest {

    private TestDevice device;

    @Before
    public void openFolderList() throws Exception {
        device = new TestDevice();
        device.addVideo("Movies", "Holiday.mp4", 60_000);
        device.addVideo("Movies", "Birthday.mp4", 60_000);
        device.openFolders();
    }

    @Test
    public void playAllStartsTheFoldersFirstVideoInThePlayer() {
        option(R.id.option_play);
        // One second lets the service start and the player prepare before the checks run.
        device.pass(Duration.ofSeconds(1));

        PlaybackController playback = PlaybackController.getInstance();
        // The titles are compared as a set because the test does not fix the queue's order.
        assertEquals(new HashSet<>(Arrays.asList("Holiday", "Birthday")), titles(playback));
        MediaItem first = playback.queue.get(0);
        assertEquals(M_PlayVideoActivity.class, device.top().getClass());
        // The player screen takes its title from the first queued item.
        assertEquals(first.getTitle(), device.top().getActionBar().getTitle());
        assertEquals(first.getPath(), service().currentItem.getPath());
        assertTrue(service().getPlayer().getPlayWhenReady());
    }

    @Test
    public void playAsAudioPlaysTheFirstVideoInTheBackground() {
        option(R.id.option_play_audio);
        device.pass(Duration.ofSeconds(1));

        MediaItem first = PlaybackController.getInstance().queue.get(0);
        assertEquals(first.getPath(), service().currentItem.getPath());
        assertTrue(service().getPlayer().getPlayWhenReady());
        Notification notification = shadowOf(service()).getLastForegroundNotification();
        // The foreground notification's title is the first item's getName value.
        assertEquals(first.getName(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Playing as audio never opens the player screen.
        assertFalse(device.opened.contains(M_PlayVideoActivity.class));
    }

    @Test
    public void playAllBeforeTheServiceIsBoundOpensThePlayerScreen() {
        // Clearing the service forces the path that opens the player screen straight away, with no
        // time passing.
        PlaybackController.getInstance().service = null;
        option(R.id.option_play);

        assertEquals(M_PlayVideoActivity.class, device.top().getClass());
        assertEquals("Holiday", PlaybackController.getInstance().currentItem.getTitle());
    }

    private M_VideoService service() {
        return device.service.get();
    }

    private static HashSet<String> titles(PlaybackController playback) {
        HashSet<String> titles = new HashSet<>();
        for (MediaItem item : playback.queue) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private void option(int option) {
        // findViewById returns the first option icon in the list, so every test acts on the first
        // folder.
        device.choose(FolderListFragment.recyclerView.findViewById(R.id.imageViewOption), option);
    }
}
