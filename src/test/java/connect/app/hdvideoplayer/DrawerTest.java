/*
 * Tests the folder list's navigation drawer, its header of promoted apps and the promo dialog,
 * against the promo server. loaded starts the folder list and waits until both promoted-app lists
 * have arrived. tap opens the drawer, clicks an item by position and returns the intent it
 * started, then lets the device bring up that screen. back finishes the top screen and follows, so
 * the next step runs on the screen below.
 */
package connect.app.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import config.TestPromoServer;

import connect.app.hdvideoplayer.splashexit.activity.M_HotAppsActivityExit;
import connect.app.hdvideoplayer.splashexit.activity.M_WebActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** The folder list, once both promoted-app lists have come from the server. */
    private static M_FolderListActivity loaded(TestDevice device) throws InterruptedException {
        // start returns the created activity, and the test keeps it to reach its drawer and fields
        // directly.
        M_FolderListActivity screen = (M_FolderListActivity) device.start(new Intent(device.app, M_FolderListActivity.class));
        // adItems and the slider count come from different lists, and either one alone may still
        // be loading.
        device.await(() -> screen.adItems.size() > 0 && text(screen, R.id.tv_countslider).length() > 0);
        return screen;
    }

    private static String text(M_FolderListActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent tap(TestDevice device, M_FolderListActivity screen, int position) {
        screen.drawerLayout.openDrawer(GravityCompat.START);
        ListView list = screen.drawerListView;
        // The row view is built from the adapter so the click has a view; the position also serves
        // as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Peeking leaves the intent in place, so follow can still start its screen; it is returned
        // for checks on data that no screen shows.
        Intent started = shadowOf(screen).peekNextStartedActivity();
        device.follow();
        return started;
    }

    private static void back(TestDevice device) {
        device.top().finish();
        device.follow();
    }

    @Test
    public void drawerItemsAndSliderOpenTheirScreens() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            device.addVideo("Movies", "Holiday.mp4", 5_000);
            M_FolderListActivity screen = loaded(device);

            tap(device, screen, 0);
            // Item 0 is the last played video; with nothing played yet it only shows a toast.
            assertEquals("No video is playing", ShadowToast.getTextOfLatestToast());
            assertEquals(Uri.parse("market://details?id=" + device.app.getPackageName()), tap(device, screen, 1).getData());
            // The share item starts a chooser whose EXTRA_INTENT holds the send intent; the video
            // is shared as a content URI.
            Intent share = tap(device, screen, 2).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
            tap(device, screen, 3);
            assertEquals(M_WebActivity.class, device.top().getClass());
            back(device);
            // With no active network, item 3 shows a toast instead of opening the web screen.
            shadowOf((ConnectivityManager) device.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            tap(device, screen, 3);
            assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

            assertEquals("6", text(screen, R.id.tv_countslider));
            screen.findViewById(R.id.ll_sliderad).performClick();
            device.follow();
            assertEquals(M_HotAppsActivityExit.class, device.top().getClass());
            back(device);

            // Something plays: a video of the folder, once the folders have loaded, then back to the folder list.
            device.await(TestDevice::foldersShown);
            device.tap(device.openFolder("Movies"), 0);
            back(device);
            back(device);
            tap(device, screen, 0);
            assertEquals(M_PlayVideoActivity.class, device.top().getClass());
        }
    }

    @Test
    public void withNoPromotedAppTheHeaderLeadsToTheAppsOwnStorePage() {
        TestDevice device = new TestDevice();
        // Offline, no promoted app loads, so the header has nothing to promote and opens the app's
        // own store page.
        device.setOnline(false);
        M_FolderListActivity screen = (M_FolderListActivity) device.start(new Intent(device.app, M_FolderListActivity.class));
        screen.drawerLayout.openDrawer(GravityCompat.START);
        screen.findViewById(R.id.ll_applayout).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + device.app.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void headerShowsThePromotedAppsInTurnAndTheDialogShowsOnce() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            M_FolderListActivity screen = loaded(device);
            // The dialog appears after a delay and shows the first promoted app.
            device.pass(Duration.ofMillis(1500));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(screen.adItems.get(0).getName(), ((TextView) dialog.findViewById(R.id.dialog_ad_title)).getText().toString());
            dialog.findViewById(R.id.dialog_download).performClick();
            assertEquals(screen.adItems.get(0).getStoreLink(), shadowOf(screen).getNextStartedActivity().getDataString());
            // The lists load again on the next resume; the dialog does not come back.
            device.screens.get(0).pause().resume();
            device.follow();
            device.pass(Duration.ofMillis(1500));
            assertEquals(1, ShadowDialog.getShownDialogs().size());

            int size = screen.adItems.size();
            // Each opening of the drawer shows the next promoted app, wrapping at the end; size +
            // 1 openings end back on item 0. The next opening then shows item 1, and clicking the
            // header opens item 1's link and moves on to item 2, so the list needs at least three
            // items.
            for (int shown = 0; shown <= size; shown++) {
                screen.drawerLayout.openDrawer(GravityCompat.START);
                assertEquals(screen.adItems.get(shown % size).getName(), text(screen, R.id.tv_appname));
                screen.drawerLayout.closeDrawer(GravityCompat.START);
            }
            screen.drawerLayout.openDrawer(GravityCompat.START);
            screen.findViewById(R.id.ll_applayout).performClick();
            assertEquals(screen.adItems.get(1).getStoreLink(), shadowOf(screen).getNextStartedActivity().getDataString());
            assertEquals(screen.adItems.get(2).getName(), text(screen, R.id.tv_appname));
        }
    }
}
