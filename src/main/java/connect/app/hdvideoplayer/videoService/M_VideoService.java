/*
 * Runs media playback as an Android service around one static ExoPlayerHolder, and can show the
 * video in a floating overlay window that the user can drag. Commands arrive as action strings
 * from notification buttons, start intents, media session callbacks and audio focus changes, and
 * most of them pass through handleAction. Next and previous walk PlaybackController's queue either
 * in order or through the shuffleOrder permutation. Most actions then rebuild the media
 * notification. buildNotification returns null until Glide has loaded artwork, and the load
 * callback posts the notification itself. The overlay's repeating task and updateProgress compare
 * the player's playWhenReady with wasPlaying to keep the play/pause icon and the notification in
 * step.
 */
package connect.app.hdvideoplayer.videoService;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;

import connect.app.hdvideoplayer.M_PlayVideoActivity;
import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.kxUtil.M_MediaButtonIntentReceiver;
import connect.app.hdvideoplayer.splashexit.activity.M_SecondSplashActivity;

import media.MediaItem;

import app.player.ExoPlayerHolder;
import app.player.PlaybackController;

import ui.PlayPauseDrawable;

import util.AppSettings;
import util.MediaUtils;

import java.util.Random;

/**
 * Implements the audio focus listener itself, so requestFocus and abandonAudioFocus both pass this
 * service as the listener.
 */
public class M_VideoService extends Service implements AudioManager.OnAudioFocusChangeListener {

    // Declare Containers
    public NotificationManagerCompat notificationHelper;
    public MediaSessionCompat mediaSession;
    public AudioManager audioManager;
    /**
     * Static, so it outlives any single service instance. initPlayer creates it only when null,
     * and onDestroy releases it and sets it back to null.
     */
    public static ExoPlayerHolder player;

    // Declare Popup View components
    public WindowManager windowManager;

    // Declare Variables
    public PlaybackController playlist = PlaybackController.getInstance();
    /**
     * The item this service last prepared. playCurrent compares its path with the controller's
     * current URL and re-prepares only when they differ.
     */
    public MediaItem currentItem = new MediaItem();
    public AppSettings preferences;
    public WindowManager.LayoutParams mParams;
    public PlayPauseDrawable playPauseIcon = new PlayPauseDrawable();
    /**
     * The playWhenReady value seen last. The overlay task and updateProgress treat any difference
     * from it as a play state change, and store the new value.
     */
    public boolean wasPlaying = false;
    /**
     * Set only on a transient focus loss while playing, so that a later AUDIOFOCUS_GAIN resumes
     * playback. It is cleared on gain and on permanent loss.
     */
    public boolean resumeOnFocus = false;
    /**
     * Bitmap for the notification's large icon. While it is null, buildNotification returns null
     * and starts a load instead.
     */
    public Bitmap artwork;
    public View popupView;
    public ConstraintLayout controlContainer;
    public RelativeLayout controlTop;
    public ImageView closeButton;
    public ImageView fullScreenButton;
    public ImageView resizeButton;
    public ImageButton playPauseButton;
    public PlayerView playerView;

    /**
     * The overlay task hides the controls once more than 4000 ms have passed since this time.
     */
    public long lastTouchTime;

    /**
     * Selects the overlay width as a share of the shorter screen side: 0 is 50%, 1 is 60% and 2 is
     * 70%.
     */
    public int sizeMode = 1; // Default = Medium

    public FrameLayout touchLayer;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Pause playback when audio is becoming noisy
            if (intent.getAction() != null
                    && intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                    && M_VideoService.this.isPlaying()) {
                // Pauses only when already playing, so a headphone unplug while paused changes
                // nothing.
                M_VideoService.this.pausePlayback();
            }
        }
    };

    /**
     * Zero until the first successful buildNotification. After that it keeps the same value, so
     * the notification's when time stays fixed across rebuilds.
     */
    public long startTime = 0;
    /**
     * Notification id for startForeground and cancel. The placeholder notification in onCreate
     * uses id 1 instead.
     */
    public int id = hashCode();

    // Shuffled queue indices
    public int[] shuffleOrder = new int[10];

    /**
     * Returns the height reported by Display.getSize for the default display. getDisplayWidth
     * below does the same for the width.
     */
    public static int getDisplayHeight(Context context){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    public static int getDisplayWidth(Context context){
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    public final int getScreenHeight() {
        return getDisplayHeight(this);
    }

    public final int getScreenWidth() {
        return getDisplayWidth(this);
    }

    /**
     * onBind returns this, so clients in the same process can call the service's methods directly.
     */
    public class LocalBinder extends Binder {
        public M_VideoService getService() {
            return M_VideoService.this;
        }
    }

    /**
     * Requires player to be non-null. That holds from initPlayer until onDestroy clears it.
     */
    public SimpleExoPlayer getPlayer() {
        return player.getPlayer();
    }

    /**
     * getNextTrackIndex wraps around, so with a non-empty queue this returns null only when the
     * index falls outside the queue. For example, with 3 items and the current one at index 2, the
     * next index is 0.
     */
    public final void playNext() {

        if (getNextItem() == null) {

            return;

        }

        playlist.currentItem = getNextItem();

        playCurrent(0, false);

    }

    /**
     * Ignores null actions, and ignores every action while no player exists. Known strings are
     * next, previous, togglepause, close, and the separate pause and play strings exactly as
     * written. Any other string still reaches the notification rebuild at the end.
     */
    public void handleAction(String action) {

        if (action == null) return ;

        if (player == null) {

            return;

        }

        if (action.equals("connect.app.hdvideoplayer.next")) {

            playNext();

        } else if (action.equals("connect.app.hdvideoplayer.previous")) {

            playPrevious();

        } else if (action.equals("connect.app.hdvideoplayer.togglepause")) {

            // The branch reads playWhenReady before toggling it. resumePlayback does nothing when
            // audio focus is denied, so the icon update below reads the state again rather than
            // assuming the toggle succeeded.
            if (player.getPlayWhenReady()) {

                pausePlayback();

            } else {

                resumePlayback();

            }

            // Resets the idle timer, so the overlay controls stay visible for another 4 seconds.
            lastTouchTime = System.currentTimeMillis();

            if (popupView != null) {

                if (player.getPlayWhenReady()) {

                    playPauseIcon.showPause(false);

                } else {

                    playPauseIcon.showPlay(false);

                }

            }

        } else if (action.equals("connect.app.hdvideoplayer.close")) {

            // releasePlayer only detaches the PlayerView and removes the overlay. The notification
            // is cancelled and foreground state dropped, while the player itself stays allocated,
            // paused. The return skips the rebuild below, so the notification is not posted again.
            releasePlayer();
            notificationHelper.cancel(id);
            stopForeground(true);
            player.setPlayWhenReady(false);

            return;

        } else if (action.equals("connect.app.hdvideoplayerpause")) {

            pausePlayback();

            playPauseIcon.showPlay(false);

        } else if (action.equals("connect.app.hdvideoplayerplay")) {

            resumePlayback();

            playPauseIcon.showPause(false);

        }

        // Posts only when background play is enabled and a notification can be built. Without
        // artwork, buildNotification returns null here and starts a load, whose callback posts the
        // notification later.
        if (buildNotification() != null && preferences.isBackgroundPlayEnabled()) {

            startForeground(id, buildNotification());

        }

    }

    /**
     * Creates the shared player only when none exists. Each call adds another listener to the
     * player instance; it is called from onCreate and from playCurrent when the player is null.
     */
    public void initPlayer() {

        if (player == null) {

            player = new ExoPlayerHolder(getApplicationContext());

        }

        player.getPlayerInstance().addListener(new Player.EventListener() {

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

                // Clears the controller's scrubbing flag once a seek has been processed.
                PlaybackController.getInstance().scrubbing = false;
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {

                Log.d("ZZ", e.getCause().toString());

                // On any playback error, skips to the next queue item through the normal action
                // path.
                handleAction("connect.app.hdvideoplayer.next");
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                // Builds a fresh random permutation each time shuffle is switched.
                buildShuffleOrder();

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                // When an item ends, peekNextIndex picks the follow-up. It returns -1 at the end
                // of the shuffle order, or at the end of the queue with REPEAT_MODE_ONE, and then
                // playback stops. For example, with a 3-item unshuffled queue at index 1, it plays
                // index 2.
                if (playbackState == Player.STATE_ENDED) {

                    if (playlist.queue.size() == 0 || peekNextIndex() == -1) {

                        return;

                    }

                    if (peekNextIndex() >= playlist.queue.size()) {

                        return;

                    }

                    playlist.currentItem = playlist.queue.get(peekNextIndex());

                    playCurrent(0, false);

                }

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPositionDiscontinuity(int reason) { }

        });

    }

    /**
     * Sets only the width; the height comes from the layout. For example, on a 1080×2340 screen
     * the base size is 1080, and medium mode gives (int)(1080×0.6) = 648.
     */
    public final void updateSize() {
        if (popupView == null) return;

        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        int size = Math.min(screenWidth, screenHeight);

        ViewGroup.LayoutParams lp = playerView.getLayoutParams();
        if (lp == null) return;

        if (sizeMode == 0) {
            // Nhỏ hơn (50%)
            lp.width = (int) (size * 0.5f);
        } else if (sizeMode == 1) {
            // Trung bình (60%)
            lp.width = (int) (size * 0.6f);
        } else if (sizeMode == 2) {
            // Lớn hơn (70%)
            lp.width = (int) (size * 0.7f);
        }

        playerView.setLayoutParams(lp);
        playerView.requestLayout();
    }




    /**
     * Cycles 0 → 1 → 2 → 0. Any other value is left as it is, and the view is resized anyway.
     */
    public final void toggleSizeMode() {

        if (sizeMode == 0) {

            sizeMode = 1; // medium

        } else if (sizeMode == 1) {

            sizeMode = 2; // large

        } else if (sizeMode == 2) {

            sizeMode = 0; // small

        }

        updateSize();

    }

    /**
     * Reports playWhenReady, so this is also true while the player is buffering.
     */
    public boolean isPlaying() {

        if (player == null) return false;

        return player.getPlayWhenReady();

    }

    public boolean isPopupShowing() {

        return popupView != null;

    }

    /**
     * Loads a bitmap from the item's path with Glide. submit() runs the load without a view
     * target, and the listener stores the result and posts the foreground notification when
     * background play is enabled. Returning false lets Glide finish its normal handling. On
     * failure, artwork stays as it was.
     */
    public final void loadArtwork(MediaItem item) {

        Glide.with(this)
                .asBitmap()
                .load(item.getPath())
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        artwork = resource;

                        if (preferences.isBackgroundPlayEnabled()) {

                            startForeground(id, buildNotification());

                        }

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        return false;

                    }
                }).submit();

    }

    /**
     * Returns a new binder on each bind.
     */
    @Override
    public IBinder onBind(Intent intent) {

        return new LocalBinder();
    }

    /**
     * Returning true asks the system to call onRebind when clients bind again.
     */
    @Override
    public boolean onUnbind(Intent intent) {

        return true;
    }

    /**
     * The player and media session are set up before the preferences, notification helper and
     * audioManager. On Android O and later, the service enters the foreground at once with a blank
     * placeholder under id 1.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initPlayer();
        setupMediaSession();
        preferences = AppSettings.getInstance(this);

        notificationHelper = NotificationManagerCompat.from(this);

        // A channel must exist before a notification is posted to it on O and later. Channel id
        // "id" must match the builder in buildNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            createNotificationChannel();

            Notification notification = new Notification.Builder(this, "id")
                    .setContentTitle("")
                    .setContentText("")
                    .build();

            startForeground(1, notification);

        }

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Kept registered for the service's whole life. onDestroy unregisters it.
        registerReceiver(noisyReceiver, noisyFilter);

    }

    @Override
    public void onDestroy() {
        // Releases the session, the receiver and the player, then clears the static player so the
        // next instance creates a fresh holder. The releasePlayer call at the end only concerns
        // the overlay view.
        super.onDestroy();
        mediaSession.release();
        unregisterReceiver(noisyReceiver);
        player.release();
        player = null;
        stopForeground(true);

        if (audioManager != null) {

            audioManager.abandonAudioFocus(this);

        }

        releasePlayer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Bluetooth start intents carry the real command in the "command" extra. Without extras,
        // the Bluetooth action string itself is passed on; it matches no branch, but the
        // notification is still rebuilt.
        String action = intent.getAction();
        String command = action;

        if (action != null && action.equals("connect.app.hdvideoplayer.video_service_blutooth")) {

            Bundle bundle = intent.getExtras();

            if (bundle != null) {
                command = bundle.getString("command");
            }

        }

        handleAction(command);

        // START_NOT_STICKY: the system does not restart the service on its own after it is killed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // A permanent loss gives up focus and clears resumeOnFocus, so regaining focus later
            // does not restart playback.
            case AudioManager.AUDIOFOCUS_LOSS:
                audioManager.abandonAudioFocus(this);
                resumeOnFocus = false;
                handleAction("connect.app.hdvideoplayerpause");
                break;
            // Marks the pause for resuming only when something was actually playing.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (!isPlaying()) {

                    break;

                }
                resumeOnFocus = true;
                handleAction("connect.app.hdvideoplayerpause");
                break;
            // Ducking lowers the volume to 20%. The GAIN case restores full volume when playback
            // is still running.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                setVolume(0.2f);
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeOnFocus && !isPlaying()) {

                    handleAction("connect.app.hdvideoplayerplay");

                } else if (isPlaying()) {
                    setVolume(1.0f);
                }
                resumeOnFocus = false;
                break;
        }
    }

    /**
     * Acts only in STATE_READY. It removes the notification and sets playWhenReady to false, then
     * calls resumePlayback, which sets it back to true if audio focus is granted.
     */
    public void onPlaybackEnded() {

        if (player.getPlayer().getPlaybackState() != Player.STATE_READY) {

            return;

        }

        if (notificationHelper != null) {

            stopForeground(true);
            notificationHelper.cancel(id);
            player.getPlayer().setPlayWhenReady(false);
            resumePlayback();

        }
    }

    public void setVolume(float level) {

        if (player != null) {

            player.setVolume(level);

        }

    }

    /**
     * Acts only in STATE_READY. Unlike handleAction, it posts the notification without checking
     * the background play setting.
     */
    public void refreshNotification() {

        if (player.getPlayer().getPlaybackState() != Player.STATE_READY) {

            return;

        }

        if (buildNotification() != null) {

            startForeground(id, buildNotification());

        }

    }

    /**
     * Prepares the current item afresh from its start and leaves it paused.
     */
    public void preparePlayback() {

        player.prepare(true, true);
        player.setPlayWhenReady(false);

    }

    /**
     * Polled by the player screen: like the popup's task, the notification is rebuilt only when
     * the play state differs from wasPlaying.
     */
    public void updateProgress() {

        if (player != null && wasPlaying != player.getPlayWhenReady()) {

            wasPlaying = player.getPlayWhenReady();

            // Like handleAction, posts the notification only when background play is enabled.
            if (buildNotification() != null && preferences.isBackgroundPlayEnabled()) {

                startForeground(id, buildNotification());

            }

        }

    }

    /**
     * Shows only the play/pause button and the top bar. The null checks cover the case where no
     * overlay has been built yet.
     */
    public final void showControls() {
        if (playPauseButton != null)
            playPauseButton.setVisibility(View.VISIBLE);
        if (controlTop != null)
            controlTop.setVisibility(View.VISIBLE);
    }

    public final void hideControls() {
        if (playPauseButton != null)
            playPauseButton.setVisibility(View.GONE);
        if (controlTop != null)
            controlTop.setVisibility(View.GONE);
    }


    /**
     * Keeps audio focus. Only permanent loss and onDestroy abandon it.
     */
    public void pausePlayback() {

        if (player != null) {

            player.setPlayWhenReady(false);

        }

    }

    /**
     * Needs a focus grant each time. If focus is refused, the player's state is left as it was.
     */
    public void resumePlayback() {

        if (player != null && requestFocus()) {

            player.setPlayWhenReady(true);

        }
    }

    // Shuffles playlist
    public void buildShuffleOrder() {

        // With an empty queue, the old array is kept. Otherwise it is replaced by 0..n-1,
        // shuffled.
        if (playlist.queue.size() < 1) return;

        shuffleOrder = new int[playlist.queue.size()];

        for (int i = 0; i < playlist.queue.size(); i++) {

            shuffleOrder[i] = i;

        }

        shuffle(shuffleOrder);

    }

    /**
     * Fisher–Yates shuffle, in place: each slot from the end swaps with a random slot at or below
     * it. For [0,1,2], slot 2 swaps with a random index in 0..2, then slot 1 with one in 0..1.
     */
    public final void shuffle(int[] array) {

        Random random = new Random();

        for (int i = array.length - 1; i > 0; i--) {

            int a = array[i];
            int randomIndex = random.nextInt(i + 1);
            array[i] = array[randomIndex];
            array[randomIndex] = a;

        }

    }

    /**
     * Returns -1 for an empty queue. Otherwise it returns the index of the last item whose path
     * matches the current item, or 0 when none matches, which looks the same as a match at index
     * 0.
     */
    public int currentIndex() {

        int output = 0;

        if (playlist.queue.size() == 0) {

            return -1;

        }

        for (int i = 0; i < playlist.queue.size(); i++) {

            if (playlist.currentItem.getPath().equals(playlist.queue.get(i).getPath())) {

                output = i;

            }

        }

        return output;

    }

    /**
     * Maps the current item's queue index to its position in shuffleOrder. For example, with
     * shuffleOrder [2,0,3,1] and the current item at index 3, it returns 2. The order is rebuilt,
     * and so reshuffled, only when its length differs from the queue size, so repeated calls
     * agree.
     */
    public final int shuffledPosition() {

        if (shuffleOrder.length != playlist.queue.size()) {

            buildShuffleOrder();

        }

        if (playlist.queue.size() == 0) {

            return -1;

        }

        int output = -1;

        for (int i = 0; i < playlist.queue.size(); i++) {

            if (playlist.currentItem.getPath().equals(playlist.queue.get(i).getPath())) {

                output = i;

            }

        }

        // Current item not found
        if (output == -1 || shuffleOrder.length == 0) {

            return -1;

        }

        for (int i = 0; i < shuffleOrder.length; i++) {

            if (output == shuffleOrder[i]) {

                return i;

            }

        }

        return -1;

    }

    /**
     * getPreviousItem returns null for an empty queue, so this is a no-op then.
     */
    public final void playPrevious() {

        MediaItem item = getPreviousItem();

        if (item == null) {

            return;

        }

        playlist.currentItem = item;

        playCurrent(0, false);

    }

    /**
     * Builds an explicit service intent for the action, with request code 0 and flags 0.
     * PendingIntents differ by action, so each notification button keeps its own intent.
     */
    public final PendingIntent getActionIntent(String action) {

        ComponentName serviceComponentName = new ComponentName(this, M_VideoService.class);

        Intent intent = new Intent(action);

        intent.setComponent(serviceComponentName);

        return PendingIntent.getService(this, 0, intent, 0);
    }

    public boolean requestFocus() {

        // Asks for full, lasting focus on STREAM_MUSIC. Any result other than granted counts as
        // refused.
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            return true;
        }

        return false;
    }

    /**
     * Only detaches the player from the overlay view and removes the overlay. The ExoPlayer itself
     * keeps running.
     */
    public void releasePlayer() {

        if (playerView != null) {
            playerView.setPlayer(null);
            playerView = null;
        }

        removePopupView();
    }

    /**
     * With background play on, only the overlay goes away and playback continues. Otherwise this
     * performs the full close action.
     */
    public void closePopup() {

        if (preferences.isBackgroundPlayEnabled()) {

            removePopupView();

        } else {

            handleAction("connect.app.hdvideoplayer.close");

        }
    }

    /**
     * Clearing popupView is what makes isPopupShowing false, and it lets playCurrent build a new
     * overlay.
     */
    public void removePopupView() {

        if (windowManager != null && popupView != null){

            windowManager.removeView(popupView);
            popupView = null;
        }

    }


    @SuppressLint("ClickableViewAccessibility")
    public final void setupDragListener() {

        // On a press, records the window position and the raw touch point, and shows the controls.
        // Each move adds the finger's raw offset to that start. For example, x=100 with a press at
        // raw 300, moved to raw 350, gives x=150. Returning true for the press is what makes later
        // move events arrive; any other action returns false.
        controlContainer.setOnTouchListener(new View.OnTouchListener() {
            private int initialX, initialY;
            private float touchStartX, touchStartY;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        initialX = mParams.x;
                        initialY = mParams.y;
                        touchStartX = event.getRawX();
                        touchStartY = event.getRawY();
                        lastTouchTime = System.currentTimeMillis();
                        showControls();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        mParams.x = initialX + (int) (event.getRawX() - touchStartX);
                        mParams.y = initialY + (int) (event.getRawY() - touchStartY);
                        if (popupView != null) {
                            windowManager.updateViewLayout(popupView, mParams);
                        }
                        v.performClick();
                        break;

                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public final void setupMediaSession() {

        ComponentName mediaButtonReceiver = new ComponentName(
                getApplicationContext(),
                M_MediaButtonIntentReceiver.class
        );

        Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);

        mediaButtonIntent.setComponent(mediaButtonReceiver);

        // Media button broadcasts go to M_MediaButtonIntentReceiver, and the session's transport
        // callbacks go to the service methods below.
        PendingIntent mediaPendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(),
                0,
                mediaButtonIntent,
                0
        );

        mediaSession = new MediaSessionCompat(this, "Music Player");

        mediaSession.setCallback(new MediaSessionCompat.Callback() {

            @Override
            public void onPause() {
                pausePlayback();
            }

            @Override
            public void onPlay() {
                resumePlayback();
            }

            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                // The receiver's handler decides whether the button event was consumed.
                return M_MediaButtonIntentReceiver.handleMediaButton(
                        M_VideoService.this,
                        mediaButtonEvent
                );
            }

            @Override
            public void onSkipToNext() {
                playNext();
            }

            @Override
            public void onSkipToPrevious() {
                playPrevious();
            }

            @Override
            public void onStop() {
                // Stop only removes the overlay. Playback state and the notification stay
                // unchanged.
                releasePlayer();
            }
        });

        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setMediaButtonReceiver(mediaPendingIntent);
    }


    // Opens the full screen player
    private void onFullScreenClick(View view) {

        // syncPosition runs before closePopup, because closePopup may send close, which
        // detaches and removes the view.
        player.syncPosition();

        closePopup();

        // Open player activity
        Intent intent = new Intent(this, M_PlayVideoActivity.class);

        // NEW_TASK is needed to start an activity from a service context. REORDER_TO_FRONT brings
        // an existing player screen forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivity(intent);

    }

    private void onCloseClick(View view) {

        closePopup();

    }

    private void onResizeClick(View view) {

        toggleSizeMode();

    }

    private void onPlayPauseClick(View view) {

        if (player != null) {

            // Records the state before toggling, so the overlay task's next tick sees the new
            // state as a change.
            wasPlaying = player.getPlayWhenReady();

        }

        handleAction("connect.app.hdvideoplayer.togglepause");

    }

    public final void createNotificationChannel(){

        // Only called on Android O and later, where channels exist. IMPORTANCE_LOW posts without
        // sound. The id "id" must match the builders that post to this channel.
        NotificationChannel serviceChannel = new NotificationChannel(
                "id", "Music Player Background Service",
                NotificationManager.IMPORTANCE_LOW

        );

        serviceChannel.enableLights(true);

        serviceChannel.setLightColor(Color.RED);

        serviceChannel.setShowBadge(true);

        serviceChannel.enableVibration(false);

        serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        manager.createNotificationChannel(serviceChannel);

    }

    // Shows the popup view
    public final void showPopup() {

        // Remove any popup view already showing
        removePopupView();

        // This layer only defers to the default touch interception. It is hidden below and is not
        // attached to the overlay here.
        touchLayer = new FrameLayout(this) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return super.onInterceptTouchEvent(ev);
            }
        };

        // Inflate the popup view
        LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent ignores the layout root's XML layout params. The window
        // size comes from mParams instead.
        popupView = layoutInflater.inflate(R.layout.m_popup_video, null, false);

        playerView = popupView.findViewById(R.id.player_view);

        // Setup layout params for popup view
        int layoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // TYPE_APPLICATION_OVERLAY is required on O and later, and TYPE_PHONE is used below that.
        // Both need overlay permission, which playCurrent checks. NOT_FOCUSABLE leaves key input
        // to the windows underneath, and KEEP_SCREEN_ON keeps the display awake while the overlay
        // exists.
        mParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        if (windowManager != null) {

            windowManager.addView(popupView.getRootView(), mParams);

        }

        // Applies the sizeMode width to the newly inflated player view.
        updateSize();

        playerView.setPlayer(player.getPlayer());
        controlContainer = popupView.findViewById(R.id.layout_all_control_container);
        controlTop = popupView.findViewById(R.id.layout_control_top);

        // Retrieve controls
        fullScreenButton = popupView.findViewById(R.id.btnFullScreenMode);
        closeButton = popupView.findViewById(R.id.btnClosePopUp);
        resizeButton = popupView.findViewById(R.id.btnResize);
        playPauseButton = popupView.findViewById(R.id.btnPlayPause);

        playPauseButton.setImageDrawable(playPauseIcon);
        // The overlay always opens showing the pause icon.
        playPauseIcon.showPause(false);

        // Setup controls

        fullScreenButton.setOnClickListener(this::onFullScreenClick);
        closeButton.setOnClickListener(this::onCloseClick);
        resizeButton.setOnClickListener(this::onResizeClick);
        playPauseButton.setOnClickListener(this::onPlayPauseClick);

        touchLayer.setVisibility(View.GONE);

        setupDragListener();

        // Runs first after 500 ms and then reposts itself every 1000 ms on controlContainer. Each
        // tick hides idle controls and flips the icon when the play state has changed.
        Runnable progressTask = new Runnable() {
            @Override
            public void run() {

                // Hide controls after 4 seconds without touch
                if (System.currentTimeMillis() - lastTouchTime > 4000L) {
                    hideControls();
                }

                if (M_VideoService.player != null && wasPlaying != player.getPlayWhenReady()) {

                    wasPlaying = player.getPlayWhenReady();

                    if (wasPlaying) {

                        playPauseIcon.showPause(false);

                    } else {

                        playPauseIcon.showPlay(false);

                    }

                }

                controlContainer.postDelayed(this, 1000);
            }
        };

        controlContainer.postDelayed(progressTask, 500L);

    }

    // Builds & updates the notification with current track
    public final Notification buildNotification() {

        // Returns null with no current item, and also with no artwork, in which case it starts
        // loading the artwork. Every caller null-checks the result.
        if (PlaybackController.getInstance().currentItem == null) {

            return null;

        }

        if (artwork == null) { loadArtwork(playlist.currentItem); return null; }

        MediaItem item = PlaybackController.getInstance().currentItem;

        String title = item.getPath();
        int icon;

        if (player.getPlayWhenReady()) {
            icon = R.drawable.m_ic_pause_white;
        } else {
            icon = R.drawable.m_ic_play_white;
        }

        Intent intent = new Intent(this, M_SecondSplashActivity.class);
        // Tapping the notification opens M_SecondSplashActivity. FLAG_UPDATE_CURRENT replaces the
        // extras of any matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Set only once, so the time stays the same across rebuilds.
        if (startTime == 0) {

            startTime = System.currentTimeMillis();

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "id");
        builder.setSmallIcon(R.drawable.m_ic_stat_name);
        builder.setLargeIcon(artwork);
        builder.setContentIntent(pendingIntent);

        // The title is the item name, and the text line is its path.
        builder.setContentTitle(item.getName());

        builder.setContentText(title);
        builder.setWhen(startTime);
        // Actions are numbered by the order they are added: 0 previous, 1 toggle, 2 next, 3 close.
        // The compact view refers to them by these numbers.
        builder.addAction(R.drawable.m_ic_skip_previous_white, "", getActionIntent("connect.app.hdvideoplayer.previous"));
        builder.addAction(icon, "", getActionIntent("connect.app.hdvideoplayer.togglepause"));
        builder.addAction(R.drawable.m_ic_skip_next_white, "", getActionIntent("connect.app.hdvideoplayer.next"));

        builder.addAction(R.drawable.m_ic_btn_delete, "", getActionIntent("connect.app.hdvideoplayer.close"));
        builder.setShowWhen(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Media style bound to the media session
        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.setMediaSession(mediaSession.getSessionToken());
        mediaStyle.setShowActionsInCompactView(1, 2, 3, 0);

        builder.setStyle(mediaStyle);

        if (artwork != null) {
            // Tints the notification with the artwork's dominant color, falling back to a dark
            // gray-blue when Palette finds none.
            builder.setColor(
                    Palette.from(artwork)
                            .generate()
                            .getDominantColor(Color.parseColor("#403f4d"))
            );
        }

        return builder.build();

    }

    /**
     * Does nothing, not even open the overlay, unless audio focus is granted.
     */
    public void playCurrent(long playFromPosition, boolean openPopup) {

        if (!requestFocus()) {

            return;

        }

        if (player == null) {

            this.initPlayer();

        }

        // Re-prepares only when the controller's URL is not contained in this service's item path.
        // Asking again for the same item, for example just to open the overlay, does not restart
        // it. The controller's playOnPrepare decides whether playback starts at once.
        if (!currentItem.getPath().contains(PlaybackController.getInstance().getCurrentUrl())) {

            currentItem = PlaybackController.getInstance().currentItem;

            player.prepare(true, false);

            player.setPlayWhenReady(PlaybackController.getInstance().playOnPrepare);

            if (player.getPlayWhenReady()) {

                playPauseIcon.showPause(true);

            } else {

                playPauseIcon.showPlay(true);

            }

            // Without storage read permission on Android M and later, the artwork is cleared
            // instead of loaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !MediaUtils.hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

                artwork = null;

            } else {

                loadArtwork(PlaybackController.getInstance().currentItem);

            }
        }

        // Builds the overlay only when the caller asked for it, none is showing, and overlay
        // drawing is allowed.
        if (openPopup && popupView == null && canDrawOverlays()) {

            showPopup();

            if (popupView != null) {

                popupView.setVisibility(View.VISIBLE);

            }

        }
    }

    // Check if drawing overlays is allowed
    public final boolean canDrawOverlays() {

        // Android 5.1 and earlier have no runtime overlay permission, so drawing is allowed there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

            return true;

        }

        if (Settings.canDrawOverlays(getApplicationContext())) {

            return true;

        }

        return false;
    }

    public final int getNextTrackIndex() {

        // Always wraps. In shuffle mode, the last position, and also a current item missing from
        // the queue, leads to shuffleOrder[0]. Unshuffled, a 4-item queue at index 3 gives 0.
        if (player.getPlayer().getShuffleModeEnabled()) { // Shuffle is on

            if (shuffledPosition() >= shuffleOrder.length - 1) {

                return shuffleOrder[0];

            } else {

                return shuffleOrder[shuffledPosition() + 1];

            }

        } else {

            int next = currentIndex() + 1;

            if (next >= playlist.queue.size())  {

                next = 0;

            }

            return next;

        }

    }

    public final int getPreviousIndex() {

        // Wraps the other way. A shuffle position of 0 or below, or an item not found, gives the
        // last entry of shuffleOrder. With an empty queue, the unshuffled branch gives -2, which
        // is corrected to size - 1 = -1, and getPreviousItem treats that as no item.
        if (player.getPlayer().getShuffleModeEnabled()) { // Shuffle is on

            if (shuffledPosition() <= 0) {

                return shuffleOrder[shuffleOrder.length - 1];

            } else {

                return shuffleOrder[shuffledPosition() - 1];
            }

        } else {

            int previous = currentIndex() - 1;

            if (previous < 0) {

                previous = playlist.queue.size() - 1;

            }

            return previous;

        }

    }

    /**
     * Unlike getNextTrackIndex, this does not always wrap. In shuffle mode it returns -1 once the
     * current item is last in shuffleOrder. Unshuffled, it returns 0 when the current path is not
     * in the queue. At the end of the queue, REPEAT_MODE_ONE gives -1 and any other value wraps to 0.
     * The loop does not break, so with duplicate paths the last match wins.
     */
    public final int peekNextIndex() {

        if (player.getPlayer().getShuffleModeEnabled()) { // Shuffle is on

            // A current item missing from the queue gives position -1, so the first shuffled entry
            // is returned.
            if (shuffledPosition() >= shuffleOrder.length - 1) {

                return -1;

            } else {

                return shuffleOrder[shuffledPosition() + 1];

            }

        } else {

            int next = 0;

            for (int i = 0; i < playlist.queue.size(); i++) {

                if (playlist.currentItem.getPath().equals(playlist.queue.get(i).getPath())) {

                    next = i + 1;

                    if (next >= playlist.queue.size()) {

                        next = (player.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE ? -1 : 0);

                    }

                }

            }

            return next;

        }

    }

    public final MediaItem getNextItem() {

        // Rejects an empty queue and any out-of-range index. getNextTrackIndex may run up to three
        // times here; the results agree because only the first call can rebuild the shuffle order.
        if (playlist.queue.size() == 0 || getNextTrackIndex() <= -1) {

            return null;

        }

        if (getNextTrackIndex() >= playlist.queue.size()) {

            return null;

        }

        return playlist.queue.get(getNextTrackIndex());

    }

    public final MediaItem getPreviousItem() {

        int index = getPreviousIndex();

        // An index of -1 only comes from an empty queue or an empty shuffle order, and both are
        // rejected here.
        if (playlist.queue.size() == 0 || index == -1) { return null; }

        return playlist.queue.get(index);

    }

}
