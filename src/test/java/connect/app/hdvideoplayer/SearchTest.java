/*
 * Checks the search screen opened by a search intent. A query matches video titles in any case
 * across folders and lists them. A tapped result opens the player on that video. The second test
 * sends the search before any folder list has loaded, so the screen must load the videos itself
 * before it can match.
 */
package connect.app.hdvideoplayer;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.player.PlaybackController;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchListsTheMatchingVideosInTheListLayoutAndATapPlaysOne() throws Exception {
        TestDevice device = new TestDevice();
        device.addVideo("Movies", "Holiday.mp4", 5_000);
        device.addVideo("Movies", "Birthday.mp4", 5_000);
        device.addVideo("Camera", "Old holiday.mp4", 5_000);
        device.openFolders();

        // "HOLI" matches Holiday and Old holiday in two folders, but not Birthday.
        device.start(new Intent(Intent.ACTION_SEARCH).setClass(device.app, M_SearchActivity.class)
                .putExtra(SearchManager.QUERY, "HOLI"));
        View list = device.top().findViewById(R.id.recyclerView);
        String first = TestDevice.texts(TestDevice.item(list, 0)).get(0);
        String second = TestDevice.texts(TestDevice.item(list, 1)).get(0);
        // Compared as sets, since the test does not pin the order of the results.
        assertEquals(new HashSet<>(Arrays.asList("Holiday", "Old holiday")), new HashSet<>(Arrays.asList(first, second)));
        // Two matches, one a line: the list layout.
        ViewGroup lines = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        // Two lines of one item each is the list layout; item() walks these lines, so position 1
        // is the item of the second line.
        assertEquals(2, lines.getChildCount());
        assertEquals(1, ((ViewGroup) lines.getChildAt(1)).getChildCount());

        // Taps the second result, whose title was read above as second.
        device.tap(list, 1);
        assertEquals(M_PlayVideoActivity.class, device.top().getClass());
        assertEquals(second, PlaybackController.getInstance().currentItem.getTitle());
    }

    @Test
    public void searchSentToAFreshProcessLoadsTheVideosFirst() throws Exception {
        TestDevice device = new TestDevice();
        device.addVideo("Movies", "Holiday.mp4", 5_000);
        device.addVideo("Movies", "Birthday.mp4", 5_000);

        device.start(new Intent(Intent.ACTION_SEARCH).setClass(device.app, M_SearchActivity.class)
                .putExtra(SearchManager.QUERY, "birth"));
        View list = device.top().findViewById(R.id.recyclerView);
        // The load runs off the main thread; await polls for about five seconds, and if nothing
        // shows, the assert below fails.
        device.await(() -> !TestDevice.texts(list).isEmpty());
        assertEquals("Birthday", TestDevice.texts(list).get(0));
        // Both videos were loaded even though only one matches.
        assertEquals(2, PlaybackController.getInstance().allVideos.size());
    }
}
