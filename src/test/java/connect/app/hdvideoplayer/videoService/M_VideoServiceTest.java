/*
 * Drives the video service the way a user and the system would. TestDevice opens the folder list,
 * taps items or their option menus, moves the clock and sends intents, and the assertions read the
 * service, its notification and the playback object. Most tests start with openVideoList, which
 * fills one folder with three videos and takes the service. The helpers play, option, tapAction
 * and session then act on that service. Expected items are always written as queued(i), so no
 * assertion depends on the order the list shows its videos.
 */
package connect.app.hdvideoplayer.videoService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlaybackController;

import connect.app.hdvideoplayer.M_PlayVideoActivity;
import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.TestDevice;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import media.MediaItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class M_VideoServiceTest {

    private final TestDevice device = new TestDevice();
    /**
     * Holds the queue and current item that the service plays from. The index test fills this
     * queue by hand, and the service's index methods answer from it.
     */
    private final PlaybackController playback = PlaybackController.getInstance();
    private M_VideoService service;
    private RecyclerView list;

    /** The folder list, then the video list of its one folder of three videos. */
    private void openVideoList() throws Exception {
        device.addVideo("Movies", "A.mp4", 20_000);
        device.addVideo("Movies", "B.mp4", 10_000);
        device.addVideo("Movies", "C.mp4", 5_000);
        device.openFolders();
        list = device.openFolder("Movies");
        service = device.service().get();
    }

    /** Taps the video at the index: it plays and the player screen opens. */
    private void play(int index) {
        // A test may call play more than once, and the tap below must land on the list, which the
        // player screen covers after an earlier play.
        if (device.top() instanceof M_PlayVideoActivity) {
            // Back from the player screen to the list, as the user would.
            device.pressBack();
        }
        device.tap(list, index);
    }

    private void option(int index, int option) {
        // Opens the option menu of the item at the index through its option image, then picks the
        // menu entry with the given id, such as R.id.option_play_audio.
        device.choose(TestDevice.item(list, index).findViewById(R.id.imageViewOption), option);
    }

    private String current() {
        return playback.currentItem.getName();
    }

    private String queued(int index) {
        return playback.queue.get(index).getName();
    }

    private Notification notification() {
        // Reads the notification posted under the service's id from Robolectric's shadow
        // NotificationManager. It returns null once that notification is cancelled, which the
        // stop-action check relies on.
        return shadowOf(device.app.getSystemService(NotificationManager.class)).getNotification(service.id);
    }

    /** The system sends the notification action's PendingIntent. */
    private void tapAction(int index) throws Exception {
        // Actions are addressed by position. The tests use 0 for previous, 1 for play/pause, 2 for
        // next and 3 for stop.
        notification().actions[index].actionIntent.send();
        device.follow();
    }

    /** The system calls the media session (as a controller's transport control would). */
    private void session(String call) throws Exception {
        // service.mediaSession keeps the platform MediaSession in a private field named session.
        // If that name or mCbStub is absent, getDeclaredField throws NoSuchFieldException and the
        // test fails here.
        Field compat = service.mediaSession.getClass().getDeclaredField("session");
        compat.setAccessible(true);
        // mCbStub is the platform session's private callback stub, so invoking it runs the same
        // path a real controller call takes.
        Field stub = MediaSession.class.getDeclaredField("mCbStub");
        stub.setAccessible(true);
        Object callback = stub.get(compat.get(service.mediaSession));
        // Each stub method takes a caller package and two ints. The call name, such as onPlay,
        // onNext or onStop, picks the method.
        callback.getClass().getMethod(call, String.class, int.class, int.class)
                .invoke(callback, "com.android.systemui", 1, 1000);
        device.follow();
    }

    private void passToEnd() {
        // Moves the clock by what is left of the current item plus 50, so playback passes its end.
        // With a duration of 5000 at position 1200, the clock moves 3850 ms.
        device.pass(Duration.ofMillis(service.getPlayer().getDuration() - service.getPlayer().getCurrentPosition() + 50));
    }

    @Test
    public void audioPlaysUnderANotificationWhoseActionsDoWhatTheySay() throws Exception {
        openVideoList();
        // Playing as audio from the menu starts at queued item 0, and the notification title names
        // the item playing.
        option(0, R.id.option_play_audio);

        assertEquals(queued(0), notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Action 2 moves to the next item, and the title follows it.
        tapAction(2);
        assertEquals(queued(1), current());
        assertEquals(queued(1), notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Action 1 toggles. The first tap pauses and swaps its icon to the play drawable, and the
        // second tap resumes.
        tapAction(1);
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.m_ic_play_white, notification().actions[1].getIcon().getResId());
        tapAction(1);
        assertTrue(service.isPlaying());
        // Action 0 goes back from item 1 to item 0.
        tapAction(0);
        assertEquals(queued(0), current());
        // Action 3 stops playback and cancels the notification, so the lookup returns null.
        tapAction(3);
        assertFalse(service.isPlaying());
        assertNull(notification());
    }

    @Test
    public void mediaSessionCallbacksPausePlayAndSkipAndThePlayerScreenKeepsTheIconInStep() throws Exception {
        // Set before openVideoList, so the setting is in place when the service and the player
        // screen start.
        AppSettings.getInstance(device.app).setBackgroundPlay(true);
        openVideoList();
        play(0);
        // A second of play passes first, so the player is running when the session pauses it.
        device.pass(Duration.ofSeconds(1));

        session("onPause");
        assertFalse(service.isPlaying());
        // Each icon check waits a second while the player screen is open. The icon must still
        // match the paused or playing state after the screen has run its own updates.
        device.pass(Duration.ofSeconds(1));
        assertEquals(R.drawable.m_ic_play_white, notification().actions[1].getIcon().getResId());
        session("onPlay");
        assertTrue(service.isPlaying());
        device.pass(Duration.ofSeconds(1));
        assertEquals(R.drawable.m_ic_pause_white, notification().actions[1].getIcon().getResId());
        // onNext and onPrevious move one item either way, here from 0 to 1 and back.
        session("onNext");
        assertEquals(queued(1), current());
        session("onPrevious");
        assertEquals(queued(0), current());
    }

    @Test
    public void audioFocusAndBecomingNoisyPauseResumeAndDuck() throws Exception {
        openVideoList();
        play(0);
        // Robolectric's shadow AudioManager keeps the last focus request, the one made when
        // play(0) started. Calling its listener plays the part of the system.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(device.app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;

        // A transient loss pauses, and the following gain resumes.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());
        // A loss that allows ducking keeps playing at volume 0.2, and gain restores 1. The zero
        // delta demands exact floats.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.2f, service.getPlayer().getVolume(), 0f);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, service.getPlayer().getVolume(), 0f);
        // After a permanent loss, a later gain does not resume, so playback stays paused.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(service.isPlaying());

        // Playback is restarted so that the noisy broadcast has something to pause.
        service.resumePlayback();
        device.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        device.follow();
        assertFalse(service.isPlaying());
    }

    @Test
    public void theNextVideoStartsAtTheEndRepeatOneStopsAtTheQueueEndShuffleFollowsItsOrder() throws Exception {
        openVideoList();
        // play(2) starts the last of the three queued items.
        play(2);
        // With mode 1, the end of the last item moves nowhere: it stays current and the player
        // state reads 4.
        service.getPlayer().setRepeatMode(1);
        passToEnd();
        assertEquals(queued(2), current());
        assertEquals(4, service.getPlayer().getPlaybackState());

        service.getPlayer().setRepeatMode(0);
        // With mode 0, the end of item 0 starts item 1 and playback continues.
        play(0);
        passToEnd();
        assertEquals(queued(1), current());
        assertTrue(service.isPlaying());

        service.getPlayer().setShuffleModeEnabled(true);
        play(0);
        // Read once the player screen is open: a shuffle change there draws a new order.
        int[] order = service.shuffleOrder.clone();
        // Sorting a copy checks that the order is a permutation of 0, 1 and 2, without disturbing
        // order itself.
        int[] sorted = order.clone();
        Arrays.sort(sorted);
        assertTrue(Arrays.equals(new int[]{0, 1, 2}, sorted));
        // Starting after the shuffled position of the current item, each end moves to the next
        // entry. For example, with order {2, 0, 1} and item 0 current, there is one step, to item
        // 1.
        for (int next = service.shuffledPosition() + 1; next < order.length; next++) {
            passToEnd();
            assertEquals(queued(order[next]), current());
        }
        // The end of the last entry does not wrap. order[2] stays current and the state reads 4,
        // with repeat mode still 0 from above.
        passToEnd();
        assertEquals(queued(order[2]), current());
        assertEquals(4, service.getPlayer().getPlaybackState());
    }

    @Test
    public void nextPreviousAndPeekIndicesWrapOrStopAsTheModesSay() {
        // Needs only the service, not the list: the queue is filled by hand with three items, and
        // currentItem is moved directly.
        service = device.service().get();
        for (String name : new String[]{"a", "b", "c"}) {
            playback.queue.add(new MediaItem("/v/" + name + ".mp4", 1));
        }
        // Current is index 2, the last, and repeat mode is 0. Both the explicit next and the peek
        // wrap to 0, and previous is 1.
        playback.currentItem = playback.queue.get(2);
        assertEquals(0, service.getNextTrackIndex());
        assertEquals(0, service.peekNextIndex());
        assertEquals(1, service.getPreviousIndex());
        // With mode 1, the peek reports -1 (no automatic next), while an explicit next still wraps
        // to 0.
        service.getPlayer().setRepeatMode(1);
        assertEquals(-1, service.peekNextIndex());
        assertEquals(0, service.getNextTrackIndex());
        // Previous from the first item wraps to the last, 2.
        playback.currentItem = playback.queue.get(0);
        assertEquals(2, service.getPreviousIndex());
        // An item not in the queue counts as index 0.
        playback.currentItem = new MediaItem("/v/other.mp4", 1);
        assertEquals(0, service.currentIndex());

        // With shuffle on, the indices follow positions in shuffleOrder, whose entries are queue
        // indices. Repeat mode is still 1.
        service.getPlayer().setShuffleModeEnabled(true);
        int[] order = service.shuffleOrder;
        // At the last position, next wraps to order[0], the peek gives -1 because mode 1 is set,
        // and previous is order[1].
        playback.currentItem = playback.queue.get(order[2]);
        assertEquals(order[0], service.getNextTrackIndex());
        assertEquals(-1, service.peekNextIndex());
        assertEquals(order[1], service.getPreviousIndex());
        // At position 0, previous wraps to order[2] and the peek gives order[1].
        playback.currentItem = playback.queue.get(order[0]);
        assertEquals(order[2], service.getPreviousIndex());
        assertEquals(order[1], service.peekNextIndex());
    }

    @Test
    public void thePopupShowsThePlayerDragsCyclesItsSizeReturnsToFullScreenAndCloses() throws Exception {
        openVideoList();
        // Robolectric's shadow window manager lists the views added as windows, which shows
        // whether the popup is on screen.
        ShadowWindowManagerImpl windows = Shadow.extract(device.app.getSystemService(WindowManager.class));
        option(1, R.id.option_play_popup);

        assertEquals(queued(1), current());
        assertTrue(service.isPlaying());
        assertTrue(windows.getViews().contains(service.popupView));
        long now = SystemClock.uptimeMillis();
        // A press at (100, 200) and a move to (130, 180) drag by +30 and -20. The popup window's x
        // and y end at exactly that delta.
        service.controlContainer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        service.controlContainer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 130, 180, 0));
        WindowManager.LayoutParams placed = (WindowManager.LayoutParams) service.popupView.getLayoutParams();
        assertEquals(Arrays.asList(30, -20), Arrays.asList(placed.x, placed.y));
        // Resize clicks set the player width to 0.7, 0.5 and 0.6 of the shorter screen side, cut
        // by the int cast. For a side of 1080, that gives 756, 540 and 648.
        int side = Math.min(service.getScreenWidth(), service.getScreenHeight());
        for (float share : new float[]{0.7f, 0.5f, 0.6f}) {
            service.popupView.findViewById(R.id.btnResize).performClick();
            assertEquals((int) (side * share), service.playerView.getLayoutParams().width);
        }
        // The popup's own play/pause button toggles twice, first pausing and then resuming.
        service.popupView.findViewById(R.id.btnPlayPause).performClick();
        assertFalse(service.isPlaying());
        service.popupView.findViewById(R.id.btnPlayPause).performClick();
        assertTrue(service.isPlaying());
        // A session stop takes the popup down and leaves popupView null, so the next popup is
        // opened again from the menu.
        session("onStop");
        assertEquals(null, service.popupView);

        option(1, R.id.option_play_popup);
        View popup = service.popupView;
        // popup holds the view, so the check below can still look for it after the close button
        // has run. Closing also pauses playback.
        popup.findViewById(R.id.btnClosePopUp).performClick();
        assertFalse(windows.getViews().contains(popup));
        assertFalse(service.isPlaying());

        option(1, R.id.option_play_popup);
        popup = service.popupView;
        // Full screen removes the popup and starts the player activity. The last entry of opened
        // is the newest activity started.
        popup.findViewById(R.id.btnFullScreenMode).performClick();
        device.follow();
        assertFalse(windows.getViews().contains(popup));
        assertEquals(M_PlayVideoActivity.class, device.opened.get(device.opened.size() - 1));
    }

    @Test
    public void aPopupWaitingForTheOverlayPermissionOpensOnceItIsGranted() throws Exception {
        openVideoList();
        // Without the overlay permission, choosing the popup shows nothing yet. The last intent in
        // device.sent is the one the result below answers.
        ShadowSettings.setCanDrawOverlays(false);
        option(1, R.id.option_play_popup);
        assertFalse(service.isPopupShowing());
        // The grant comes before the result, and the popup opens even though the result code is a
        // cancel. So the permission itself decides, checked again when the result arrives.
        ShadowSettings.setCanDrawOverlays(true);
        // The settings screen answers with cancel, whether or not the user allowed it.
        shadowOf(device.top()).receiveResult(device.sent.get(device.sent.size() - 1), Activity.RESULT_CANCELED, null);
        // The waiting popup kept its item, so item 1 is current once it opens.
        assertEquals(queued(1), current());
        assertTrue(service.isPopupShowing());
    }

    @Test
    public void aServiceCreatedAgainAfterTheSystemDestroyedItPlays() throws Exception {
        openVideoList();
        play(0);
        // The service is destroyed and device.service dropped, so device.service() below yields a
        // new instance.
        device.service.destroy();
        device.service = null;
        // The list is opened again and the service taken anew, so play(1) acts on the recreated
        // service.
        device.openFolders();
        list = device.openFolder("Movies");
        service = device.service().get();
        play(1);
        assertEquals(queued(1), current());
        assertTrue(service.isPlaying());
    }
}
