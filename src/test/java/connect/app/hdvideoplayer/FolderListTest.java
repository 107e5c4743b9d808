/*
 * Tests the folder list. It groups the device's videos into folders with counts, switches between
 * list and grid layouts, and keeps the stored sort across the switch. It also opens a folder's
 * video list with its own sorts and shows an empty text when there are no videos. The helpers read
 * FolderListFragment's static recyclerView, so the rows are those of whichever fragment last set
 * it; toggle therefore waits for the new fragment's folders before the rows are read.
 */
package connect.app.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import listing.FolderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class FolderListTest {

    private static List<String> rows() {
        return TestDevice.texts(FolderListFragment.recyclerView);
    }

    /** Items a line: 1 in the list layout, the columns in a grid. */
    private static int columns() {
        // The parent of item 0 is the row that holds it, so its child count is the number of
        // columns: 3 in the grid, 1 in the list.
        return ((ViewGroup) TestDevice.item(FolderListFragment.recyclerView, 0).getParent()).getChildCount();
    }

    /** Chooses a sort from the dialog that a toolbar icon opens. */
    private static void sortBy(TestDevice device, View icon, int sortType) {
        icon.performClick();
        // Clicks the dialog item at index sortType; the tests use 0 and 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(sortType);
        device.follow();
    }

    /**
     * Taps the list/grid icon; the new fragment's folders load before the stored sort runs. The
     * adapter's list is static, so the rows alone may still be the old fragment's.
     */
    private static void toggle(TestDevice device) throws InterruptedException {
        device.click(R.id.ivlistgrid);
        // The first wait lets the new fragment replace the old one; the later wait lets the stored
        // sort run once its folders have loaded.
        device.pass(Duration.ofMillis(500));
        FolderListFragment shown = (FolderListFragment) ((M_FolderListActivity) device.top()).renderer;
        device.await(() -> shown.folders != null);
        device.pass(Duration.ofMillis(100));
    }

    @Test
    public void foldersOfTheDevicesVideosSwapLayoutKeepTheStoredSortAndOpenTheirVideos() throws Exception {
        TestDevice device = new TestDevice();
        device.addVideo("Beta", "b.mp4", 1_000);
        device.addVideo("Alpha", "a1.mp4", 1_000);
        device.addVideo("Alpha", "a2.mp4", 1_000);
        device.addVideo("Gamma", "g.mp4", 1_000);
        device.openFolders();
        // Alpha holds two videos, hence "2 videos"; the order is checked only after a sort.
        assertTrue(rows().containsAll(Arrays.asList("Alpha", "2 videos", "Beta", "1 videos", "Gamma")));
        assertEquals(3, columns());

        // "More" sorts at once; the toggle reapplies the stored sort.
        sortBy(device, device.top().findViewById(R.id.ivmore), 1);
        // Sort 1 puts the names in reverse order: Gamma, Beta, Alpha.
        assertTrue(rows().indexOf("Gamma") < rows().indexOf("Beta") && rows().indexOf("Beta") < rows().indexOf("Alpha"));
        toggle(device);
        assertEquals(1, columns());
        // In the list layout each folder row gives three texts, so the names sit at indexes 0, 3
        // and 6.
        assertEquals(Arrays.asList("Gamma", "Beta", "Alpha"), Arrays.asList(rows().get(0), rows().get(3), rows().get(6)));
        sortBy(device, device.top().findViewById(R.id.ivmore), 0);
        toggle(device);
        assertEquals(3, columns());
        // Back in the grid with sort 0, Alpha comes first and its count is its item's third text.
        assertEquals(Arrays.asList("Alpha", "2 videos"), Arrays.asList(rows().get(0), rows().get(2)));

        // Row 0 is Alpha after sort 0; its video list shows the folder name first and the videos
        // without their extension.
        device.tap(FolderListFragment.recyclerView, 0);
        assertEquals(M_VideoListActivity.class, device.top().getClass());
        View screen = device.top().getWindow().getDecorView();
        List<String> shown = TestDevice.texts(screen);
        assertEquals("Alpha", shown.get(0));
        assertTrue(shown.containsAll(Arrays.asList("a1", "a2")));
        // The video list's toolbar offers the same sorts, for its own list.
        sortBy(device, TestDevice.find(screen, "Sort"), 1);
        assertTrue(TestDevice.texts(screen).indexOf("a2") < TestDevice.texts(screen).indexOf("a1"));
        sortBy(device, TestDevice.find(screen, "Sort"), 0);
        assertTrue(TestDevice.texts(screen).indexOf("a1") < TestDevice.texts(screen).indexOf("a2"));

        // "Last played", with nothing played yet.
        device.pressBack();
        device.click(R.id.ivrecentplay);
        assertEquals("No video is playing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstToggleAfterAStartWithTheListStoredShowsTheGridAndLeavingAtOnceIsSafe() throws Exception {
        TestDevice device = new TestDevice();
        device.addVideo("Beta", "b.mp4", 1_000);
        device.addVideo("Alpha", "a.mp4", 1_000);
        device.addVideo("Gamma", "g.mp4", 1_000);
        // Both the stored setting and the static gridToggled are reset, as after a fresh start
        // with the list layout stored.
        AppSettings.getInstance(device.app).setGridView(false);
        M_FolderListActivity.gridToggled = false;
        device.openFolders();
        assertEquals(1, columns());
        toggle(device);
        assertEquals(3, columns());

        // The swap is due after the screen below has stopped.
        device.click(R.id.ivlistgrid);
        device.tap(FolderListFragment.recyclerView, 0);
        device.pass(Duration.ofSeconds(1));
        device.pressBack();
        device.await(TestDevice::foldersShown);
        assertEquals(1, columns());
    }

    @Test
    public void noVideosShowTheEmptyText() throws Exception {
        TestDevice device = new TestDevice();
        // No video is added, so the folder list has nothing to show.
        device.start(new Intent(device.app, M_FolderListActivity.class));
        // Loading runs in the background, so the test waits until the empty text is on screen
        // before checking both views.
        device.await(() -> FolderListFragment.emptyView.isShown());
        assertEquals(View.VISIBLE, FolderListFragment.emptyView.getVisibility());
        assertEquals(View.GONE, FolderListFragment.recyclerView.getVisibility());
    }
}
