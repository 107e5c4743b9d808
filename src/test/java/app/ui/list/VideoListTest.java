/*
 * Exercises a folder's video list under Robolectric, on a TestDevice that holds two one-minute
 * videos in Movies and has opened the folder list and then that folder before each test. Each test
 * drives the list the way a user does: a tap, a long press, or a choice from a row's options
 * dialog. It then checks the top activity, the playback service's current item and player, the
 * files on disk and the texts of the rows. The helpers share the device and list fields. press
 * always calls device.follow after a dialog button, so any screen the button starts is up before
 * the next assertion.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import connect.app.hdvideoplayer.M_FolderListActivity;
import connect.app.hdvideoplayer.M_PlayVideoActivity;
import connect.app.hdvideoplayer.M_VideoListActivity;
import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.TestDevice;
import connect.app.hdvideoplayer.videoService.M_VideoService;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import listing.FolderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A folder's video list, opened from the folder list as the user does. */
@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    private TestDevice device;
    private File holiday;
    private File birthday;
    /**
     * The Movies folder's list as openFolder returns it; every tap and text check in these tests
     * goes through this view.
     */
    private View list;

    @Before
    public void openMoviesFolder() throws Exception {
        device = new TestDevice();
        holiday = device.addVideo("Movies", "Holiday.mp4", 60_000);
        birthday = device.addVideo("Movies", "Birthday.mp4", 60_000);
        device.openFolders();
        // openFolder works from the folder list, so openFolders must run first.
        list = device.openFolder("Movies");
    }

    @Test
    public void tapPlaysTheVideoThroughTheServiceAndOpensThePlayerWithItsTitle() {
        device.tap(list, "Birthday");
        // The player only moves past position 0 once time has passed, which the position check
        // below relies on.
        device.pass(Duration.ofSeconds(1));

        assertEquals(M_PlayVideoActivity.class, device.top().getClass());
        assertEquals("Birthday", device.top().getActionBar().getTitle());
        // Comparing the path shows that the tapped row, not just the first row, chose the file.
        assertEquals(birthday.getPath(), service().currentItem.getPath());
        assertTrue(service().getPlayer().getPlayWhenReady());
        assertTrue(service().getPlayer().getCurrentPosition() > 0);
    }

    @Test
    public void longPressSelectsTapsToggleAndBackLeavesSelection() {
        // A long press starts selection mode, and the title counts the selected rows; inside that
        // mode a tap toggles a row instead of playing it, so tapping Holiday again drops the count
        // from 2 to 1.
        device.longPress(list, "Holiday");
        assertEquals("1 selected", title());
        device.tap(list, "Birthday");
        assertEquals("2 selected", title());
        device.tap(list, "Holiday");
        assertEquals("1 selected", title());
        assertFalse(device.opened.contains(M_PlayVideoActivity.class));

        // Back ends selection mode but stays on the list: the title returns to the folder name and
        // a tap plays again.
        device.pressBack();
        assertEquals(M_VideoListActivity.class, device.top().getClass());
        assertEquals("Movies", title());
        device.tap(list, "Holiday");
        assertEquals(M_PlayVideoActivity.class, device.top().getClass());
    }

    @Test
    public void popupPlaysTheVideoAndLaterTapsPlayThereToo() {
        // Once the popup player is showing, a later tap in the list goes to the popup, so the
        // player activity never appears in device.opened.
        option("Holiday", R.id.option_play_popup);
        assertTrue(service().isPopupShowing());
        assertEquals(holiday.getPath(), service().currentItem.getPath());

        device.tap(list, "Birthday");
        assertEquals(birthday.getPath(), service().currentItem.getPath());
        assertFalse(device.opened.contains(M_PlayVideoActivity.class));
    }

    @Test
    public void playAsAudioPlaysInTheBackgroundWithANotification() {
        option("Birthday", R.id.option_play_audio);
        device.pass(Duration.ofSeconds(1));

        // The notification title carries the file's extension, while the list rows show the name
        // without it.
        Notification notification = shadowOf(service()).getLastForegroundNotification();
        assertEquals("Birthday.mp4", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(service().getPlayer().getPlayWhenReady());
        assertFalse(service().isPopupShowing());
        // Audio plays without opening any screen, so the list stays on top.
        assertEquals(M_VideoListActivity.class, device.top().getClass());
    }

    @Test
    public void infoShowsTitlePathFormatAndSize() {
        option("Holiday", R.id.option_info);

        // The dialog's texts are gathered from its whole decor view, and the format and size are
        // matched as the displayed strings.
        assertTrue(TestDevice.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .containsAll(Arrays.asList("Holiday", holiday.getPath(), "MP4", "6.9 KB")));
    }

    @Test
    public void renameRenamesTheFileAndTheListEntryUnlessTheNameIsTaken() {
        // Birthday is already taken, so the rename is refused: the file stays and its row keeps
        // the old name.
        rename("Holiday", "Birthday");
        assertTrue(holiday.exists());
        assertTrue(TestDevice.texts(list).contains("Holiday"));

        // A free name moves the file to Trip.mp4 in the same folder, keeping the extension, and
        // the row follows.
        rename("Holiday", "Trip");
        assertFalse(holiday.exists());
        assertTrue(new File(holiday.getParentFile(), "Trip.mp4").exists());
        assertTrue(TestDevice.texts(list).containsAll(Arrays.asList("Trip", "Birthday")));
        assertFalse(TestDevice.texts(list).contains("Holiday"));
    }

    @Test
    public void deleteAfterConfirmationRemovesFileAndEntryAndTheFolderListFollows() throws Exception {
        // The negative button cancels and the file is kept; the same option confirmed with the
        // positive button deletes it.
        option("Holiday", R.id.option_delete);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(holiday.exists());

        option("Holiday", R.id.option_delete);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(holiday.exists());
        assertFalse(TestDevice.texts(list).contains("Holiday"));
        assertTrue(TestDevice.texts(list).contains("Birthday"));

        // The folder list reloads its counts after the return, so the test awaits "1 videos"
        // before asserting on the screen.
        device.pressBack();
        device.await(() -> TestDevice.texts(FolderListFragment.recyclerView).contains("1 videos"));
        assertEquals(M_FolderListActivity.class, device.top().getClass());
        assertTrue(TestDevice.texts(FolderListFragment.recyclerView).contains("1 videos"));
    }

    /**
     * Reads the service the device has bound; the tests call this only after a tap or option has
     * started playback.
     */
    private M_VideoService service() {
        return device.service.get();
    }

    private String title() {
        return device.top().getActionBar().getTitle().toString();
    }

    /** Taps the options icon of the video's row, then the option in the dialog. */
    private void option(String video, int option) {
        // near finds the options icon in the row that shows the video's text; choose taps it and
        // picks the dialog item with the given id.
        device.choose(TestDevice.near(list, video, R.id.imageViewOption), option);
    }

    private void rename(String video, String name) {
        option(video, R.id.option_rename);
        // The rename field is the first child of the dialog's custom view; its text is set
        // directly before confirming.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(name);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Brings up whatever activity the button started, so the caller's assertions see the new
        // top screen.
        device.follow();
    }
}
