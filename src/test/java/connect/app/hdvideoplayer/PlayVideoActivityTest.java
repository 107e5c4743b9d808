/*
 * Drives the video player screen through a simulated device and checks the results on the shared
 * player, the screen's views and AppSettings. Each test writes two videos into Movies, opens the
 * player by tapping through the folder list, then clicks, touches or lets looper time pass. Every
 * click or tap ends in TestDevice.follow, so posted work and started screens are done before the
 * asserts. Playback state is read from the PlaybackController singleton rather than from the
 * screen, so checks still work after the screen is gone.
 */
package connect.app.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.player.PlaybackController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import com.google.android.exoplayer2.SimpleExoPlayer;

import util.AppSettings;

/**
 * Each test builds its own TestDevice, whose constructor resets the app's statics, so no test
 * depends on which ran before it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    /** A device with two videos in Movies, its display brightness set as a device has it. */
    static TestDevice device() throws Exception {
        TestDevice device = new TestDevice();
        // These durations are what the metadata stub reports; 95,000 ms for Holiday gives the seek
        // numbers below, such as 47,500 for half way and the clamps near the end.
        device.addVideo("Movies", "Holiday.mp4", 95_000);
        device.addVideo("Movies", "Birthday.mp4", 42_000);
        // 100 on the system's 0..255 scale is the starting point the brightness swipe test adds
        // to.
        Settings.System.putInt(device.app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        return device;
    }

    /** Opens the folder list, taps the folder, then the video; returns the player screen. */
    static M_PlayVideoActivity openPlayer(TestDevice device, String video) throws Exception {
        // openFolders waits for the rows, which load off the main thread; tapping "Movies" earlier
        // would find no such text.
        device.openFolders();
        device.tap(device.openFolder("Movies"), video);
        // tap has already followed the started activity, so the player screen is now the top of
        // the device's stack.
        return (M_PlayVideoActivity) device.top();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // dispatchTouchEvent runs the view's own touch handling and listeners, as a finger would;
        // meta state 0 means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger down at one point, moved a little (so a vertical drag picks its mode) and up at another. */
    private static void swipe(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        // Example: swipe(250,200 → 50,200) first moves to (240,200), since signum(-200)*10 = -10
        // and signum(0)*20 = 0; a drag up from (60,400) first moves to (60,380).
        touch(view, MotionEvent.ACTION_MOVE, x1 + Math.signum(x2 - x1) * 10, y1 + Math.signum(y2 - y1) * 20);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    private static SimpleExoPlayer player() {
        // Reached through the singleton, not the screen, so the same call still works after the
        // popup destroys the screen.
        return PlaybackController.getInstance().getPlayer();
    }

    private static String title(M_PlayVideoActivity screen) {
        // The toolbar shows the title without the extension, so the asserts compare with "Holiday"
        // and not "Holiday.mp4".
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * Play, pause, seek by a tap on the time bar, then skip to the next and the previous video of
     * the folder.
     */
    @Test
    public void aTappedVideoPlaysOnThePlayerScreenAndItsBarFollowsAndSeeks() throws Exception {
        TestDevice device = device();
        M_PlayVideoActivity screen = openPlayer(device, "Holiday");
        // One second of looper time lets the player prepare and the title be posted before the
        // checks.
        device.pass(Duration.ofSeconds(1));
        assertEquals("Holiday", title(screen));
        assertTrue(player().getPlayWhenReady());

        device.click(R.id.btnPlayPause);
        assertFalse(player().getPlayWhenReady());
        // 300 ms lets the play/pause drawable's animation settle at pause 0, the play triangle.
        device.pass(Duration.ofMillis(300));
        assertEquals(0f, pauseShown(screen), 0f);
        View bar = screen.findViewById(R.id.previewTimebar);

        // Half way along the bar (its ends are inset by the thumb's radius) is half the video; the
        // bar follows the player again once it has sought there.
        float middle = bar.getWidth() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, middle, 5);
        touch(bar, MotionEvent.ACTION_UP, middle, 5);
        // A tap at half the bar's width maps to 95,000 / 2 = 47,500 ms exactly, because the thumb
        // inset is the same at both ends.
        assertEquals(47_500, player().getCurrentPosition());
        // Resumes playback; after a second the drawable has turned to the pause bars (1).
        device.click(R.id.btnPlayPause);
        device.pass(Duration.ofSeconds(1));
        assertEquals(1f, pauseShown(screen), 0f);
        device.click(R.id.btnPlayPause);
        device.pass(Duration.ofSeconds(1));
        // A lower bound rather than 48,500, since not all of the second need have been played.
        assertTrue(player().getCurrentPosition() > 48_000);
        // Equality shows the bar took up the player's position again after the seek, and did not
        // keep the tapped one.
        assertEquals(player().getCurrentPosition(), barPosition(bar));

        // Next and previous step through the folder's two videos; their titles reach the toolbar
        // once the looper has run.
        device.click(R.id.btn_skip_next);
        device.pass(Duration.ofSeconds(1));
        assertEquals("Birthday", title(screen));
        device.click(R.id.btn_skip_pre);
        device.pass(Duration.ofSeconds(1));
        assertEquals("Holiday", title(screen));
    }

    /** 1 while the play/pause button shows pause bars, 0 while it shows the play triangle. */
    private static float pauseShown(M_PlayVideoActivity screen) throws ReflectiveOperationException {
        // The field is private to the drawable's class, so reflection reads it; renaming it makes
        // this throw NoSuchFieldException.
        java.lang.reflect.Field pause = screen.playPauseDrawable.getClass().getDeclaredField("pause");
        pause.setAccessible(true);
        return pause.getFloat(screen.playPauseDrawable);
    }

    private static long barPosition(View bar) throws ReflectiveOperationException {
        // getDeclaredField looks only at the bar's own class and not its superclasses, so position
        // must be declared on the concrete bar type.
        java.lang.reflect.Field position = bar.getClass().getDeclaredField("position");
        position.setAccessible(true);
        return position.getLong(bar);
    }

    /**
     * Pins the ±10 s skip buttons and the ±7 s horizontal swipes at both ends of the 95 s video.
     */
    @Test
    public void skipsClampAtTheStartAndSwipesSeekSevenSecondsWithinTheVideo() throws Exception {
        TestDevice device = device();
        M_PlayVideoActivity screen = openPlayer(device, "Holiday");
        // Pauses first, so the position cannot move between each seekTo and the read that follows
        // it.
        device.click(R.id.btnPlayPause);
        View controls = screen.findViewById(R.id.player_control_view);
        // From the rows: skip back clamps at 0 (5,000 → 0); skip forward leaves the position when
        // it would reach or pass 95,000 (85,000 stays); a swipe moves 7,000 only when the result
        // stays within 0..95,000 (5,000 stays on a back swipe, 88,000 → 95,000 forward, 90,000
        // stays).
        long[][] cases = {
                // start, skip -10 s, skip +10 s, swipe back (leftwards), swipe forward (rightwards)
                {5_000, 0, 15_000, 5_000, 12_000},
                {20_000, 10_000, 30_000, 13_000, 27_000},
                {85_000, 75_000, 85_000, 78_000, 92_000},
                {88_000, 78_000, 88_000, 81_000, 95_000},
                {90_000, 80_000, 90_000, 83_000, 90_000},
        };
        // Each row is compared whole against got, so a failure prints the expected and the actual
        // rows side by side.
        for (long[] c : cases) {
            long[] got = new long[5];
            got[0] = c[0];
            // Each action starts again from the row's start position, so no result depends on the
            // one before it.
            player().seekTo(c[0]);
            device.click(R.id.btn_skip_pre_10s);
            got[1] = player().getCurrentPosition();
            player().seekTo(c[0]);
            device.click(R.id.btn_skip_next_10s);
            got[2] = player().getCurrentPosition();
            player().seekTo(c[0]);
            // 200 px leftwards, which is more than the 160 px that the final check shows to be too
            // short.
            swipe(controls, 250, 200, 50, 200);
            got[3] = player().getCurrentPosition();
            player().seekTo(c[0]);
            swipe(controls, 50, 200, 250, 200);
            got[4] = player().getCurrentPosition();
            assertEquals(Arrays.toString(c), Arrays.toString(got));
        }
        // A swipe of 160 px or less, and a mostly vertical one, leave the position.
        player().seekTo(50_000);
        // Exactly 160 px to the right leaves the position, so a seek needs strictly more than 160.
        swipe(controls, 100, 200, 260, 200);
        // 200 px right but 300 px down is mostly vertical, so it is taken as a vertical drag and
        // not a seek.
        swipe(controls, 100, 100, 300, 400);
        assertEquals(50_000, player().getCurrentPosition());
    }

    /**
     * A vertical drag on the left half changes window brightness and one on the right half changes
     * the music stream volume, each clamped at its ends.
     */
    @Test
    public void verticalSwipesSetTheBrightnessOnTheLeftHalfAndTheVolumeOnTheRight() throws Exception {
        TestDevice device = device();
        M_PlayVideoActivity screen = openPlayer(device, "Holiday");
        View controls = screen.findViewById(R.id.player_control_view);
        AudioManager audio = device.app.getSystemService(AudioManager.class);
        // Volume 5 of the stream's 15 steps is the start the worked numbers below use.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Drag distances are fractions of this height, so the expected values hold whatever
        // display size Robolectric reports.
        float height = screen.getResources().getDisplayMetrics().heightPixels;

        // One screen height of travel spans the range three times: from the system's 100 of 255, a
        // drag up by a sixth of it adds 127; from 5 of 15 volume steps, a tenth adds 4 (4.5 cut).
        swipe(controls, 60, 400, 60, 400 - height / 6);
        // Window brightness is a 0..1 fraction, so 227 of 255 is about 0.890.
        assertEquals(227 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        swipe(controls, 260, 400, 260, 400 - height / 10);
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Past either end the brightness stops at full and at 0.01; the volume at its range.
        swipe(controls, 60, 100, 60, 400);
        assertEquals(0.01f, screen.getWindow().getAttributes().screenBrightness, 0f);
        swipe(controls, 60, 400, 60, 100);
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0f);
        // From the 9 left by the drag above, a 300 px drag up is expected to stop at the top, 15.
        swipe(controls, 260, 400, 260, 100);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Covers each toggle or cycle on the controls: the player state it sets, what the screen shows
     * and the value kept in AppSettings.
     */
    @Test
    public void controlsChangeThePlayerTheScreenAndTheirStoredSettings() throws Exception {
        TestDevice device = device();
        M_PlayVideoActivity screen = openPlayer(device, "Holiday");
        AppSettings settings = AppSettings.getInstance(device.app);
        device.click(R.id.btn_btnExpandControl);

        // Shuffle, then repeat all, repeat one, off, and shuffle again.
        StringBuilder modes = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            device.click(R.id.btn_repeatMode);
            // S marks shuffle on; otherwise the player's repeat mode number, where 2 is repeat
            // all, 1 repeat one and 0 off.
            modes.append(player().getShuffleModeEnabled() ? "S" : String.valueOf(player().getRepeatMode()));
        }
        // Four states in a cycle: the fifth click lands on shuffle again.
        assertEquals("S210S", modes.toString());
        // A separate repeat button toggles only between repeat one (1) and off (0), and stores the
        // choice.
        device.click(R.id.btn_repeatModemy);
        assertEquals(1, player().getRepeatMode());
        assertTrue(settings.isRepeatEnabled());
        device.click(R.id.btn_repeatModemy);
        assertEquals(0, player().getRepeatMode());
        assertFalse(settings.isRepeatEnabled());

        // The lock hides the controls and pins sensor portrait; unlocking brings back full sensor,
        // the start for the rotation cycle below.
        device.click(R.id.btnLock);
        View controls = screen.findViewById(R.id.player_control_view);
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, screen.getRequestedOrientation());
        device.click(R.id.btnEnableAllControl);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, screen.getRequestedOrientation());

        StringBuilder orientations = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            device.click(R.id.btn_btnRotation);
            orientations.append(screen.getRequestedOrientation()).append('=').append(settings.getOrientation()).append(' ');
        }
        // Each entry is the requested orientation and the stored one: 7 is sensor portrait, 6
        // sensor landscape and 10 full sensor, so from 10 the cycle runs portrait, landscape,
        // free.
        assertEquals("7=7 6=6 10=10 ", orientations.toString());

        StringBuilder resizeModes = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            device.click(R.id.btnResize);
            resizeModes.append(screen.resizeMode);
        }
        // resizeMode counts 1 to 4 and wraps to 0, so five clicks from 0 end where they began.
        assertEquals("12340", resizeModes.toString());

        device.click(R.id.btn_muteunmute);
        assertEquals(0f, player().getVolume(), 0f);
        assertTrue(settings.isMuted());
        device.click(R.id.btn_muteunmute);
        assertEquals(1f, player().getVolume(), 0f);
        assertFalse(settings.isMuted());

        // The stored flag is "night mode off", so it reads false while the overlay shows.
        device.click(R.id.btn_nightmode);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.overlay).getVisibility());
        assertFalse(settings.isNightModeOff());
        device.click(R.id.btn_nightmode);
        assertEquals(View.GONE, screen.findViewById(R.id.overlay).getVisibility());
        assertTrue(settings.isNightModeOff());

        // The bars: brightness never below 0.05, the volume bar sets the stream volume.
        device.click(R.id.btnBrightness);
        SeekBar brightness = screen.findViewById(R.id.seekBar_brightness);
        touch(brightness, MotionEvent.ACTION_DOWN, 0, 5);
        touch(brightness, MotionEvent.ACTION_UP, 0, 5);
        // A tap at x 0 puts the bar at its minimum, which maps to 0.05 window brightness, not 0.
        assertEquals(0.05f, screen.getWindow().getAttributes().screenBrightness, 0f);
        device.click(R.id.btnVolumes);
        SeekBar volume = screen.findViewById(R.id.seekBar_volume);
        // A tap at the bar's full width gives its maximum, which maps to the stream's 15 steps.
        touch(volume, MotionEvent.ACTION_DOWN, volume.getWidth(), 5);
        touch(volume, MotionEvent.ACTION_UP, volume.getWidth(), 5);
        assertEquals(15, device.app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));

        // The speed bar's 0..200 runs from 0.25x through 1x to 4x; the player plays at that speed.
        device.click(R.id.btnspeed);
        // The speed bar lives in a dialog, so it is found through the latest dialog and not the
        // screen.
        Dialog speed = ShadowDialog.getLatestDialog();
        SeekBar speedBar = speed.findViewById(R.id.seekbar_playback);
        assertEquals(100, speedBar.getProgress());
        // setProgress calls the bar's change listener at once, so the labels and player update
        // with no follow.
        speedBar.setProgress(0);
        assertEquals("0.25x", ((TextView) speed.findViewById(R.id.value_playback)).getText().toString());
        // The label shows only away from 1x.
        assertEquals(View.VISIBLE, screen.speedLabel.getVisibility());
        speedBar.setProgress(100);
        assertEquals(View.GONE, screen.speedLabel.getVisibility());
        speedBar.setProgress(200);
        // tvspeed is the label on the player screen, separate from the dialog's value; at 200 it
        // shows two decimals.
        assertEquals("4.00x", ((TextView) screen.findViewById(R.id.tvspeed)).getText().toString());
        long before = player().getCurrentPosition();
        device.pass(Duration.ofSeconds(1));
        // At 4x, one second of looper time plays 4,000 ms of video; this holds as long as the end
        // is more than 4 s away.
        assertEquals(4_000, player().getCurrentPosition() - before);
    }

    /**
     * The shutter sound is registered with ShadowMediaPlayer first, since its shadow needs media
     * info for a data source before a player can use it.
     */
    @Test
    public void screenshotBackgroundPlayEqualizerAndPopupHandPlaybackOn() throws Exception {
        TestDevice device = device();
        // The shutter sound, as the device's media player would find it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + device.app.getPackageName() + "/" + R.raw.m_ss_sound), new ShadowMediaPlayer.MediaInfo());
        M_PlayVideoActivity screen = openPlayer(device, "Holiday");
        // Three seconds in, so the frame is taken away from the video's start.
        device.pass(Duration.ofSeconds(3));
        String path = PlaybackController.getInstance().currentItem.getPath();
        // The retriever's times are in microseconds, hence × 1000; the frame sits at exactly the
        // time the screenshot asks for.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(path), player().getCurrentPosition() * 1000,
                Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));

        // The screenshot pauses playback, writes one JPEG into a folder named after the app on
        // external storage, and resumes within two seconds.
        device.click(R.id.btn_screenshot);
        assertFalse(player().getPlayWhenReady());
        File[] shots = new File(Environment.getExternalStorageDirectory(), screen.getString(R.string.app_name)).listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".jpg") && shots[0].length() > 0);
        device.pass(Duration.ofSeconds(2));
        assertTrue(player().getPlayWhenReady());

        // Background play on, off and on again: the playback notification comes and goes.
        android.app.Service service = device.service.get();
        device.click(R.id.btn_bgAudio);
        device.click(R.id.btn_bgAudio);
        // After two clicks background play is off and the service has left the foreground.
        assertFalse(AppSettings.getInstance(device.app).isBackgroundPlay());
        assertTrue(shadowOf(service).isForegroundStopped());
        device.click(R.id.btn_bgAudio);
        // The third click turns it on again; the new notification's title is the file name,
        // extension included.
        assertTrue(AppSettings.getInstance(device.app).isBackgroundPlay());
        assertFalse(shadowOf(service).isForegroundStopped());
        assertEquals("Holiday.mp4", shadowOf(service).getLastForegroundNotification().extras
                .getCharSequence(android.app.Notification.EXTRA_TITLE).toString());

        // The screen hears the player's audio session when an item is prepared.
        device.click(R.id.btn_skip_next);
        device.click(R.id.btneualizer);
        assertTrue(screen.sessionId > 0);
        ViewGroup root = screen.findViewById(R.id.rl_player_root);
        // The equalizer panel is the last child added to the player root; its five texts are what
        // the test pins.
        View equalizer = root.getChildAt(root.getChildCount() - 1);
        assertEquals(5, TestDevice.texts(equalizer).size());

        // The popup takes over: the screen is destroyed while the service shows the popup and the
        // player keeps playing.
        device.click(R.id.btn_popup);
        assertTrue(screen.isDestroyed());
        assertTrue(PlaybackController.getInstance().service.isPopupShowing());
        assertTrue(player().getPlayWhenReady());
    }

    /**
     * When overlays are denied, the popup click goes to the system permission screen, and the
     * popup opens on a later result once the permission holds.
     */
    @Test
    public void thePopupWaitsForTheOverlayPermissionAndOpensOnceItIsGranted() throws Exception {
        TestDevice device = device();
        M_PlayVideoActivity screen = openPlayer(device, "Holiday");
        ShadowSettings.setCanDrawOverlays(false);
        // With overlays denied, the click asks for the permission instead of opening the popup.
        device.click(R.id.btn_popup);
        // That intent targets another app, so follow put it in sent rather than starting it.
        Intent settings = device.sent.get(device.sent.size() - 1);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings screen answers with cancel, whether or not the user allowed it.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // Still denied: the screen stays open.
        assertFalse(screen.isFinishing());
        ShadowSettings.setCanDrawOverlays(true);
        // Both results are RESULT_CANCELED, so what opens the popup is the permission check, not
        // the result code.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        // receiveResult does not run what the screen posts; follow runs it and destroys the
        // finishing screen.
        device.follow();
        assertTrue(screen.isDestroyed());
        assertTrue(PlaybackController.getInstance().service.isPopupShowing());
    }

    /** As when Android brings the player screen back after the app's process has ended. */
    @Test
    public void thePlayerScreenOpensBeforeAnyPlayerExists() throws Exception {
        TestDevice device = device();
        // Started straight from an intent with no folder tapped, so PlaybackController holds no
        // current item or queue; the screen must still open and its buttons must work.
        M_PlayVideoActivity screen = (M_PlayVideoActivity) device.start(new Intent(device.app, M_PlayVideoActivity.class));
        device.click(R.id.btn_nightmode);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.overlay).getVisibility());
    }

    /**
     * The playlist panel plays a tapped row and removes a row, and the menu's info and share items
     * describe and send the playing file.
     */
    @Test
    public void playlistPanelPlaysAndDropsItemsAndTheMenuShowsAndSharesTheVideo() throws Exception {
        TestDevice device = device();
        M_PlayVideoActivity screen = openPlayer(device, "Holiday");
        // Opens the playlist panel over the player.
        shadowOf(screen).clickMenuItem(R.id.action_menu);
        View playlist = screen.findViewById(R.id.recyclerView_playlist);
        assertTrue(playlist.isShown());
        List<String> texts = TestDevice.texts(playlist);
        // Each row gives two non-empty texts, so indices 0 and 2 are the two titles.
        assertEquals(Arrays.asList("Holiday", "Birthday"), Arrays.asList(texts.get(0), texts.get(2)));

        device.tap(playlist, "Birthday");
        assertEquals("Birthday", PlaybackController.getInstance().currentItem.getTitle());
        // Birthday was registered at 42,000 ms, so this duration shows the player moved to that
        // file.
        assertEquals(42_000, player().getDuration());
        // near climbs from the Holiday title to its own row's remove button, so the click drops
        // Holiday and not the playing item.
        TestDevice.near(playlist, "Holiday", R.id.btn_remove_to_playingList).performClick();
        assertEquals(1, PlaybackController.getInstance().queue.size());
        assertEquals("Birthday", TestDevice.texts(playlist).get(0));
        // One row of two texts is left.
        assertEquals(2, TestDevice.texts(playlist).size());

        shadowOf(screen).clickMenuItem(R.id.action_info);
        List<String> info = TestDevice.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        String path = PlaybackController.getInstance().currentItem.getPath();
        // 5.1 KB comes from addVideo: 1,024 + 42,000 / 10 = 5,224 bytes, and 5,224 / 1,024 ≈ 5.1;
        // MP4 is the extension in capitals.
        assertTrue(info.toString(), info.containsAll(Arrays.asList("Birthday", path, "MP4", "5.1 KB")));

        shadowOf(screen).clickMenuItem(R.id.action_share);
        // No follow has run since the menu click, so the chooser is still queued on the screen and
        // is read from there.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share hands out a content URI and not a file path; its last segment is still the
        // file name.
        assertEquals("content", stream.getScheme());
        assertEquals("Birthday.mp4", stream.getLastPathSegment());
    }
}
