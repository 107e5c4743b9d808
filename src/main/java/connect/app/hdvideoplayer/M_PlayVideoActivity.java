/*
 * Full-screen video playback screen built around the ExoPlayer held by the shared
 * PlaybackController. It binds that player to the player and control views, wires its on-screen
 * controls (playback speed, repeat and shuffle, screenshot, sleep timer, popup mode and others),
 * and turns touch gestures into brightness, volume and seek changes. onCreate runs initActivity,
 * which inflates the layout and then calls bindViews, setupControls and initDisplay in that order,
 * because setupControls uses views found by bindViews and onTouch divides by the screen size read
 * in initDisplay. A Runnable reposted every 500 ms keeps the play icon, time bar, title and
 * playlist scroll in step with the player, and hides the controls after 3 seconds without
 * interaction; onPause removes it and onResume posts it again. Mute, repeat, background play,
 * night mode and orientation persist through AppSettings, while speed and sleep-timer state use
 * SharedPreferences.
 */
package connect.app.hdvideoplayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PlaybackController;
import app.ui.list.PlayingListAdapter;

import com.bullhead.equalizer.EqualizerFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.rubensousa.previewseekbar.PreviewView;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import connect.app.hdvideoplayer.customizeUI.M_WrapContentLinearLayoutManager;
import connect.app.hdvideoplayer.sleeptimer.M_CircularSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import media.MediaItem;

import net.cachapa.expandablelayout.ExpandableLayout;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import timer.SleepTimerScheduler;
import timer.SleepTimerService;
import timer.TimerTracker;

import ui.PlayPauseDrawable;

import util.AppSettings;
import util.MediaUtils;

/**
 * Serves two listener roles: it is registered on the preview time bar, whose preview callbacks do
 * nothing here, and it is the touch listener of the control view, where all gesture handling
 * happens.
 */
public class M_PlayVideoActivity extends AppCompatActivity implements PreviewView.OnPreviewChangeListener, View.OnTouchListener {

    /**
     * Process-wide controller obtained once at construction. getPlayer() is called again at each
     * use and can return null, which is why most player calls are guarded.
     */
    public PlaybackController playbackManager;
    /**
     * Last item whose duration was pushed to the time bar. The polling loop compares it by
     * reference with the controller's current item, and the fresh instance set in the constructor
     * guarantees the first ready item differs.
     */
    public MediaItem currentVideo;
    /**
     * Last play-when-ready value the UI has shown. The polling loop redraws the play/pause icon
     * only when the player's value differs from this.
     */
    public boolean isPlaying;
    public PlayerView playerView;
    public FloatingActionButton fabPlayPause;
    public PlayPauseDrawable playPauseDrawable;
    public PlayingListAdapter playlistAdapter;
    public PreviewTimeBar previewTimeBar;
    public FrameLayout previewFrame;
    public ImageView previewImageView;
    public RequestOptions previewFrameSpec;
    public Handler progressHandler;
    public ExpandableLayout playlistPanel;
    /**
     * While true, taps and the auto-hide only show or hide the unlock overlay, and the player
     * controls stay hidden.
     */
    public boolean controlsLocked;
    public RecyclerView playlistView;
    public RelativeLayout controlsContainer;
    public RelativeLayout volumeRegion;
    public RelativeLayout brightnessRegion;
    public ImageView controlsLockOverlay;
    public MaterialIconView expandIcon;
    public RelativeLayout skipPreviousLayout;
    public RelativeLayout skipNextLayout;
    public MaterialIconView closeListIcon;
    public Bitmap screenshotBitmap;
    public AudioManager audioManager;
    public View overlayView;
    /**
     * SystemClock.elapsedRealtime of the last quick tap; a second quick tap less than 2000 ms
     * later calls cancelHide.
     */
    public long lastTapTime;
    public PlayerControlView playerControlView;
    public SeekBar brightnessSeekBar;
    public SeekBar volumeSeekBar;
    /**
     * Width used to decide whether a touch began on the left (brightness) or right (volume) half
     * of the screen.
     */
    public int screenWidthPx;
    /**
     * Screen height from display metrics; gesture distances are divided by it, so a drag of one
     * third of this height sweeps the full brightness or volume range.
     */
    public float screenHeightPx;
    /**
     * touchStartX/Y and touchDownX/Y are both set to the down point on ACTION_DOWN; the move
     * handler measures its offsets from one pair and its swipe deltas from the other.
     */
    public float touchStartX;
    public float touchStartY;
    public float touchDownX;
    public float touchDownY;
    public long touchDownTime;
    public float touchEndX;
    public float touchEndY;
    public long swipeDeltaY;
    public long swipeDeltaX;
    /**
     * Once either flag is set during a gesture, that mode is kept for every later move until the
     * next ACTION_DOWN clears both flags.
     */
    public boolean adjustingVolume;
    public boolean adjustingBrightness;
    /**
     * Brightness on the 0..255 scale captured when a brightness drag starts; every move adds its
     * delta to this value, not to the previous move's result.
     */
    public float initialBrightness;
    /**
     * Music stream index captured when a volume drag starts, the base for each move's new volume.
     */
    public int initialVolume;
    public ProgressBar brightnessProgress;
    public ProgressBar volumeProgress;
    public LinearLayout brightnessCenterLayout;
    public LinearLayout brightnessSliderLayout;
    public LinearLayout volumeCenterLayout;
    public LinearLayout volumeSliderLayout;
    public boolean touchOnLeftHalf;
    public boolean touchOnRightHalf;
    public TextView brightnessPercentText;
    public ImageView volumeCenterIcon;
    public TextView volumeCenterText;
    /**
     * Wall-clock millis of the last user action; the polling loop auto-hides the controls once
     * this is more than 3000 ms old.
     */
    public long lastInteractionTime;
    /**
     * Playlist index last scrolled to. Starts at -999, which no queue index can equal, so the
     * first comparison always triggers a scroll check.
     */
    public int lastPlaylistIndex;
    /**
     * Value handed straight to PlayerView.setResizeMode, cycled 0..4 by the resize button.
     */
    public int resizeMode;
    public ImageView screenshotButton;
    public FrameLayout mainFrame;
    public Display display;
    public Point screenSize;
    public Toolbar toolbar;
    /**
     * Handler cleared by cancelHide; hideControlsTask is the self-reposting polling Runnable that
     * onPause removes and onResume reposts.
     */
    public Handler hideHandler;
    public Runnable hideControlsTask;
    public ImageView muteButton;
    public TextView rotateLabel;
    public MaterialIconView repeatIcon;
    public ImageView repeatModeButton;
    public ImageView backgroundPlayButton;
    public ImageView rotateButton;
    public ImageView brightnessButton;
    public ImageView volumesButton;
    public ImageView popupButton;
    public ExpandableLayout expandableControls;
    public ImageView resizeButton;
    public ImageView skipPrevious10Button;
    public ImageView skipNext10Button;
    public MaterialIconView skipNextIcon;
    public MaterialIconView skipPreviousIcon;
    public ImageView lockButton;
    public ImageView nightModeButton;
    public ImageView sleepTimerButton;
    public ImageView speedButton;
    public ImageView equalizerButton;
    public TextView speedLabel;
    /**
     * Static, so the chosen speed outlives this activity instance within the process. Inside the
     * speed dialog it briefly holds the seek-bar progress value before being converted back to a
     * speed.
     */
    public static float playbackSpeed = 1.0F;
    /**
     * Preference keys for the sleep timer; the minutes value stored under MINUTES_KEY presets the
     * dialog's seek bar the next time it opens, and hours are always stored as 0.
     */
    public static final String HOURS_KEY = M_PlayVideoActivity.class.getName() + ".hours";
    public static final String MINUTES_KEY = M_PlayVideoActivity.class.getName() + ".minutes";
    public static final String TAG = M_PlayVideoActivity.class.getName();
    public SleepTimerService sleepTimerService;
    public SleepTimerScheduler sleepTimerScheduler;
    public TimerTracker timerTracker;
    /**
     * Audio session id reported by the analytics listener; it stays 0 until the player reports one
     * and is what the equalizer fragment attaches to.
     */
    public int sessionId;
    public SharedPreferences prefs;
    public CountDownTimer sleepCountdown;
    /**
     * Read from the "SLEEPTIMER" preference in initActivity; 0, which is also the default, shows
     * the remaining-time view and the selected timer icon.
     */
    public static int sleepTimerState;
    /**
     * Read from the "PLAYSPEED" preference; onResume shows the speed label only while this is 0
     * and the speed is not 1.0.
     */
    public static int savedPlaybackSpeedMode;
    public M_CircularSeekBar sleepSeekBar;
    public TextView startTimerButton;
    public TextView cancelTimerButton;
    public TextView cancelTimerText;
    public TextView remainingTimeView;
    /**
     * Set by switchToPopup so the onStop that follows does not pause playback; onStop clears it
     * again.
     */
    public boolean finishing;
    /**
     * Request code for the overlay-permission settings screen, matched in onActivityResult.
     */
    public int overlayPermissionRequestCode;

    /**
     * Sets field defaults before onCreate; the controller singleton is fetched here, so views
     * bound later all share its one player.
     */
    public M_PlayVideoActivity() {
        this.currentVideo = new MediaItem();
        this.lastPlaylistIndex = -999;
        this.playbackManager = PlaybackController.getInstance();
        this.isPlaying = false;
        this.playPauseDrawable = new PlayPauseDrawable();
        this.controlsLocked = false;
        this.lastTapTime = 0L;
        this.sleepSeekBar = null;
        this.finishing = false;
        this.overlayPermissionRequestCode = 1;
    }

    /**
     * The toolbar's up arrow behaves like the back button; returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        super.onBackPressed();
        return true;
    }

    /**
     * Preview frames are loaded by the loader set with setPreviewLoader, so these three callbacks
     * have nothing to do.
     */
    @Override
    public void onPreview(PreviewView previewView, int progress, boolean fromUser) {
    }

    @Override
    public void onStartPreview(PreviewView previewView, int progress) {
    }

    @Override
    public void onStopPreview(PreviewView previewView, int progress) {
    }

    /**
     * Acts only while the player is set to play; besides pausing it clears every pending message
     * on progressHandler when that handler exists.
     */
    public final void pausePlayback() {
        if (playbackManager.getPlayer() != null && playbackManager.getPlayer().getPlayWhenReady()) {
            Log.e("gettime", "2   " + playbackManager.getPlayer().getBufferedPosition());

            playbackManager.getPlayer().setPlayWhenReady(false);
            if (progressHandler != null) {
                progressHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Resumes only when the player exists and is paused, so calling it while already playing
     * changes nothing.
     */
    public void resumePlayback() {
        if (playbackManager.getPlayer() != null && !playbackManager.getPlayer().getPlayWhenReady()) {
            playbackManager.getPlayer().setPlayWhenReady(true);
        }
    }

    /**
     * Pauses, grabs the current frame, plays a shutter sound, saves the frame, shows it for two
     * seconds, then resumes. The frame time is read from the player's current position, not from
     * positionUs.
     */
    public void takeScreenshot(long positionUs) {

        pausePlayback();

        // A separate MediaMetadataRetriever decodes the frame from the current URL, independent of
        // ExoPlayer's own decoder.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(playbackManager.getCurrentUrl());

        // Position is in milliseconds and the retriever wants microseconds: 12,345 ms becomes
        // 12,345,000 µs. OPTION_CLOSEST decodes the frame nearest that time instead of the nearest
        // sync frame.
        screenshotBitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(playbackManager.getPlayer().getCurrentPosition()), MediaMetadataRetriever.OPTION_CLOSEST);
        // release() is declared to throw IOException, so it must be caught; a failure here only
        // prints the trace.
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A one-shot sound player that releases itself when playback completes.
        MediaPlayer mp = MediaPlayer.create(M_PlayVideoActivity.this, R.raw.m_ss_sound);
        mp.setOnCompletionListener(MediaPlayer::release);
        mp.start();

        // Saved before the dialog appears, so the file is written even if the dialog is dismissed
        // early.
        saveScreenshot(screenshotBitmap);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(M_PlayVideoActivity.this);

        getLayoutInflater();
        View screenshotView = getLayoutInflater().inflate(R.layout.m_screen_shot, null);
        builder.setView(screenshotView);

        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();

        final LinearLayout myLayout = screenshotView.findViewById(R.id.LI_SS);

        ImageView imageView = screenshotView.findViewById(R.id.di_ss);
        imageView.setImageBitmap(screenshotBitmap);

        Log.e("WIDTH" + myLayout.getLayoutParams().width + "Hight:" + myLayout.getLayoutParams().height, "KD");

        // The dialog window takes the raw width and height from the preview layout's params: pixel
        // sizes from the XML, or the match_parent/wrap_content constants passed through as they
        // are.
        dialog.getWindow().setLayout(myLayout.getLayoutParams().width, myLayout.getLayoutParams().height);

        // After 2000 ms the preview closes and playback resumes; the Handler is created on the UI
        // thread, so the Runnable runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                resumePlayback();
            }
        }, 2000);
    }

    /**
     * Passes request=true so the overlay settings screen opens when permission is missing.
     */
    private void requestPopup(View view) {
        checkOverlayPermission(this, true);
    }

    /**
     * Hands the controller's saved position to the service's playCurrent with the popup flag, then
     * finishes; finishing is set first so onStop leaves playback running.
     */
    public void switchToPopup() {
        PlaybackController.getInstance().service.playCurrent(this.playbackManager.savedPosition, true);
        this.finishing = true;
        finish();
    }

    /**
     * Wires every control. It needs speedButton, nightModeButton, overlayView and speedLabel from
     * bindViews. Everything after the player-null check, including the polling loop and playlist,
     * is set up only when a player exists.
     */
    public final void setupControls() {
        speedButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog cannot be cancelled by back or outside taps; only the reset icon
                // closes it.
                final Dialog d = new Dialog(M_PlayVideoActivity.this, R.style.CustomDialog1);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setCancelable(false);
                d.setContentView(R.layout.m_speed_playback_dialog);
                final SeekBar seekBar = (SeekBar) d.findViewById(R.id.seekbar_playback);
                final TextView valueText = (TextView) d.findViewById(R.id.value_playback);

                // Speeds 0.25x..4x map logarithmically onto progress 0..200
                playbackSpeed = (float) (((Math.log(playbackSpeed) / Math.log(4.0d)) + 1.0d) * 100.0d);
                // Worked example: at 1.5x, log4(1.5) ≈ 0.2925, so the field holds 129.25 and the
                // bar gets 129. The next step converts the untruncated 129.25 back to 1.5x rather
                // than reading the bar.
                seekBar.setProgress((int) playbackSpeed);
                playbackSpeed = (float) Math.pow(4.0d, (double) ((playbackSpeed / 100.0f) - 1.0f));
                valueText.setText(formatSpeed(playbackSpeed));

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // progress 0 gives 0.25x, 100 gives 1x, 150 gives 2x and 200 gives 4x,
                        // each step multiplying speed by 4^(1/100).
                        float speed = (float) Math.pow(4.0d, (double) ((((float) progress) / 100.0f) - 1.0f));
                        valueText.setText(M_PlayVideoActivity.this.formatSpeed(speed));
                        // Each change stores "PLAYSPEED" as 0, which onResume reads back through
                        // savedPlaybackSpeedMode to decide whether to show the speed label.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(M_PlayVideoActivity.this).edit();
                        editor.putInt("PLAYSPEED", 0);
                        editor.apply();

                        // playbackSpeed is replaced only at the end of this listener, after the
                        // new params are applied.
                        if (speed == 1.0f) {
                            // Exactly 1.0 comes only from progress 100, since 4^0 is 1; any other
                            // position switches to the highlighted icon and shows the label.
                            speedButton.setImageResource(R.drawable.m_ic_fast_forward);
                            speedButton.setBackground(getResources().getDrawable(R.drawable.m_roundcontrolbg));
                            speedLabel.setVisibility(View.GONE);
                        } else {
                            speedButton.setImageResource(R.drawable.m_deselct);
                            speedLabel.setVisibility(View.VISIBLE);
                        }

                        speedLabel.setText(formatSpeed(speed));
                        // Applied on every progress change, so dragging the bar changes speed live
                        // rather than on release.
                        PlaybackParams myPlayBackParams = new PlaybackParams();
                        myPlayBackParams.setSpeed(speed);
                        playbackManager.getPlayer().setPlaybackParams(myPlayBackParams);
                        playbackSpeed = speed;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                ((ImageView) d.findViewById(R.id.reset_playback_icon)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });
                d.show();
            }
        });

        // Initial night-mode icon and overlay follow the stored flag; the overlay is shown when
        // night mode is on.
        if (AppSettings.getInstance(this).isNightModeOff()) {
            nightModeButton.setImageResource(R.drawable.m_ic_night_mode);
            overlayView.setVisibility(View.GONE);
        } else {
            nightModeButton.setImageResource(R.drawable.m_ic_night_mode_selected);
            overlayView.setVisibility(View.VISIBLE);
        }
        nightModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyNightMode();
            }
        });

        sleepTimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showSleepTimerDialog();
            }
        });

        // Starting icon follows the stored mute flag, not the player's current volume.
        muteButton = findViewById(R.id.btn_muteunmute);
        if (AppSettings.getInstance(this).isMuted()) {
            muteButton.setImageDrawable(getDrawable(R.drawable.m_ic_mute_selected));
        } else {
            muteButton.setImageDrawable(getDrawable(R.drawable.m_ic_mute));
        }
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tests the player's own volume (0..1), not the system music stream, so the system
                // volume is untouched by this button.
                if (playbackManager.getPlayer().getVolume() == 0) {
                    playbackManager.getPlayer().setVolume(1.0f);
                    muteButton.setImageDrawable(getDrawable(R.drawable.m_ic_mute));

                    AppSettings.getInstance(M_PlayVideoActivity.this).setMuted(true);

                } else {

                    playbackManager.getPlayer().setVolume(0.0f);
                    muteButton.setImageDrawable(getDrawable(R.drawable.m_ic_mute_selected));

                }
                // After the branch, the stored flag is flipped and the icon is chosen again from
                // it, replacing whichever icon the branch above set.
                AppSettings.getInstance(M_PlayVideoActivity.this).setMuted(!AppSettings.getInstance(M_PlayVideoActivity.this).isMuted());

                if (AppSettings.getInstance(M_PlayVideoActivity.this).isMuted()) {
                    muteButton.setImageDrawable(getDrawable(R.drawable.m_ic_mute_selected));

                } else {
                    muteButton.setImageDrawable(getDrawable(R.drawable.m_ic_mute));

                }
            }
        });

        // rotateLabel must be found before applyOrientation below, because updateRotationIcon
        // writes to it.
        rotateLabel = this.findViewById(R.id.tvrotatetext);

        repeatIcon = findViewById(R.id.btn_repeatMode);

        repeatModeButton = findViewById(R.id.btn_repeatModemy);
        // Initial repeat-button look comes from the persisted repeat flag.
        if (AppSettings.getInstance(M_PlayVideoActivity.this).isRepeatEnabled()) {
            repeatModeButton.setImageDrawable(getDrawable(R.drawable.m_ic_repeat));
            repeatModeButton.setBackground(getResources().getDrawable(R.drawable.m_deselct));
        } else {
            repeatModeButton.setImageDrawable(getDrawable(R.drawable.m_direpeat));
            repeatModeButton.setBackground(getResources().getDrawable(R.drawable.m_roundcontrolbg));
        }

        // Without a player, setup stops here, leaving the repeat icon, equalizer, analytics
        // listener, time bar, playlist and polling loop unwired.
        if (playbackManager.getPlayer() == null) return;

        updateRepeatIcon();

        // repeatIcon cycles the player's shuffle and repeat modes without persisting them;
        // repeatModeButton toggles the persisted repeat-one setting.
        repeatIcon.setOnClickListener(v -> cycleRepeatMode(v));

        repeatModeButton.setOnClickListener(v -> onRepeatToggleClick(v));
        equalizerButton = findViewById(R.id.btneualizer);
        equalizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEqualizerFragment();
            }
        });
        // Only onAudioSessionId has an effect: it stores the session id the equalizer attaches to.
        // Every other override is empty or defers to the superclass.
        playbackManager.getPlayer().addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onAudioSessionId(AnalyticsListener.EventTime eventTime, int audioSessionId) {
                sessionId = audioSessionId;
            }

            @Override
            public void onAudioUnderrun(AnalyticsListener.EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {

            }

            @Override
            public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }

            @Override
            public void onLoadStarted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            @Override
            public void onLoadCompleted(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

            }

            @Override
            public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, Format format) {

            }

            @Override
            public boolean equals(Object obj) {
                return super.equals(obj);
            }

            @Override
            public void onReadingStarted(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void finalize() throws Throwable {
                super.finalize();
            }

            @Override
            public void onDecoderInitialized(AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {

            }

            @Override
            public void onTimelineChanged(AnalyticsListener.EventTime eventTime, int reason) {

            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public void onDrmSessionManagerError(AnalyticsListener.EventTime eventTime, Exception error) {

            }

            @Override
            public void onDrmKeysLoaded(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void onDrmKeysRestored(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {

            }

            @Override
            public void onLoadingChanged(AnalyticsListener.EventTime eventTime, boolean isLoading) {

            }

            @Override
            public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {

            }

            @Override
            public void onLoadError(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {

            }

            @Override
            public void onDecoderEnabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {

            }

            @Override
            public void onMetadata(AnalyticsListener.EventTime eventTime, Metadata metadata) {

            }

            @Override
            public void onPositionDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {

            }

            @Override
            public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onDrmKeysRemoved(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public void onDrmSessionAcquired(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void onVolumeChanged(AnalyticsListener.EventTime eventTime, float volume) {

            }

            @Override
            public void onTracksChanged(AnalyticsListener.EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onDownstreamFormatChanged(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData) {

            }

            @Override
            public void onSurfaceSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height) {

            }

            @Override
            public void onShuffleModeChanged(AnalyticsListener.EventTime eventTime, boolean shuffleModeEnabled) {

            }

            @Override
            public void onDroppedVideoFrames(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {

            }

            @Override
            public void onSeekStarted(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void onRepeatModeChanged(AnalyticsListener.EventTime eventTime, int repeatMode) {

            }

            @Override
            public void onLoadCanceled(AnalyticsListener.EventTime eventTime, MediaSourceEventListener.LoadEventInfo loadEventInfo, MediaSourceEventListener.MediaLoadData mediaLoadData) {

            }

            @Override
            public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Surface surface) {

            }

            @Override
            public void onDecoderDisabled(AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {

            }

            @Override
            public void onMediaPeriodCreated(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void onMediaPeriodReleased(AnalyticsListener.EventTime eventTime) {

            }

            @Override
            public void onPlayerError(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {

            }

        });

        backgroundPlayButton = findViewById(R.id.btn_bgAudio);
        // Initial icon follows the persisted background-play flag.
        if (AppSettings.getInstance(this).isBackgroundPlay()) {
            backgroundPlayButton.setImageResource(R.drawable.m_ic_background_play_selected);
        } else {
            backgroundPlayButton.setImageResource(R.drawable.m_ic_background_play);
        }
        backgroundPlayButton.setOnClickListener(v -> toggleBackgroundPlay(v));

        rotateButton = findViewById(R.id.btn_btnRotation);
        rotateButton.setOnClickListener(v -> rotateScreen(v));

        // Restores the orientation saved by updateRotationIcon; this needs rotateButton and
        // rotateLabel already found.
        applyOrientation(AppSettings.getInstance(this).getOrientation());

        brightnessSeekBar = findViewById(R.id.seekBar_brightness);
        // The bar runs 0..100 and starts from the system brightness converted by
        // getScreenBrightness.
        brightnessSeekBar.setMax(100);
        int currentBrightness = getScreenBrightness();
        brightnessSeekBar.setProgress(currentBrightness);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check stops onTouch's setProgress calls from feeding back into
                // setBrightness.
                if (fromUser) {
                    recordInteraction();
                    setBrightness(progress);
                }
            }

        });

        volumeSeekBar = findViewById(R.id.seekBar_volume);
        int maxVolume = getMaxVolume();
        // getMaxVolume returns -1 on failure and at least 1 otherwise, and the bar's max is the
        // music stream's maximum index.
        if (maxVolume >= -1) {
            volumeSeekBar.setMax(getMaxVolume());
            volumeSeekBar.setProgress(getCurrentVolume());
        }
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same guard as the brightness bar: onTouch sets this bar's progress during volume
                // drags without re-entering setVolume.
                if (fromUser) {
                    setVolume(progress);
                    recordInteraction();
                }
            }
        });

        brightnessButton = findViewById(R.id.btnBrightness);
        brightnessButton.setOnClickListener(v -> showBrightnessRegion(v));

        volumesButton = findViewById(R.id.btnVolumes);
        volumesButton.setOnClickListener(v -> showVolumeRegion(v));

        RelativeLayout headerLayout = findViewById(R.id.layout_title_top);

        popupButton = findViewById(R.id.btn_popup);
        popupButton.setOnClickListener(v -> requestPopup(v));

        expandIcon = findViewById(R.id.btn_btnExpandControl);
        expandIcon.setOnClickListener(v -> toggleExpandControls(v));

        expandableControls = findViewById(R.id.expandable_layout);
        // The expansion fraction drives the rotation of the expand arrow.
        expandableControls.setOnExpansionUpdateListener((f, s) -> rotateExpandIcon(f, s));

        volumeRegion = findViewById(R.id.region_volume);
        brightnessRegion = findViewById(R.id.region_brightness);
        controlsLockOverlay = findViewById(R.id.btnEnableAllControl);
        // Tapping the lock overlay is the only shown way to unlock the controls.
        controlsLockOverlay.setOnClickListener(v -> unlockControls(v));

        skipPreviousLayout = findViewById(R.id.layout_skip_pre_10s);
        skipNextLayout = findViewById(R.id.layout_skip_next_10s);

        previewFrame = findViewById(R.id.previewFrameLayout);
        previewImageView = findViewById(R.id.preImageView);

        previewTimeBar = findViewById(R.id.previewTimebar);

        previewTimeBar.addListener(new TimeBar.OnScrubListener() {

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                recordInteraction();
            }

            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // While scrubbing is set, the polling loop stops moving the bar to the player
                // position. The bar then moves only through setPosition in the callback below.
                playbackManager.scrubbing = true;
                recordInteraction();
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // Seeks to the position under the thumb in milliseconds and pins the bar there, so
                // it does not jump back before the next poll.
                playbackManager.getPlayer().seekTo(position);
                previewTimeBar.setPosition(position);
                recordInteraction();
            }

        });

        // Called by the bar while previewing; loadPreview fetches the frame for the hovered
        // position.
        previewTimeBar.setPreviewLoader((currentPosition, max) -> loadPreview(currentPosition, max));

        previewTimeBar.addOnPreviewChangeListener(this);

        RelativeLayout bottomLayout = findViewById(R.id.layout_btn_bot);

        fabPlayPause = findViewById(R.id.btnPlayPause);
        fabPlayPause.setImageDrawable(playPauseDrawable);

        // Single-item queue: records the opposite of the current play state and asks the service
        // to prepare playback.
        if (playbackManager.queue.size() == 1) {
            isPlaying = !playbackManager.getPlayer().getPlayWhenReady();
            PlaybackController.getInstance().service.preparePlayback();
        }

        // Initial icon matches the player's current play-when-ready value.
        if (playbackManager.getPlayer().getPlayWhenReady()) {
            playPauseDrawable.showPause(true);
        } else {
            playPauseDrawable.showPlay(true);
        }

        fabPlayPause.setOnClickListener(v -> onPlayPauseClick(v));

        resizeButton = findViewById(R.id.btnResize);
        resizeButton.setOnClickListener(v -> onResizeClick(v));

        mainFrame = findViewById(R.id.flmain);

        screenshotButton = findViewById(R.id.btn_screenshot);
        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeInMicros = TimeUnit.MILLISECONDS.toMicros(playbackManager.getPlayer().getContentPosition());
                Log.e("gettime", "1   " + currentTimeInMicros);
                takeScreenshot(currentTimeInMicros);
            }
        });

        skipPrevious10Button = findViewById(R.id.btn_skip_pre_10s);
        skipPrevious10Button.setOnClickListener(v -> rewind10s(v));

        skipNext10Button = findViewById(R.id.btn_skip_next_10s);
        skipNext10Button.setOnClickListener(v -> fastForward10s(v));

        skipNextIcon = findViewById(R.id.btn_skip_next);
        skipNextIcon.setOnClickListener(v -> playNext(v));

        skipPreviousIcon = findViewById(R.id.btn_skip_pre);
        skipPreviousIcon.setOnClickListener(v -> playPrevious(v));

        lockButton = findViewById(R.id.btnLock);
        lockButton.setOnClickListener(v -> lockControls(v));

        // For a single-item queue the player is rewound to the start, the play icon shown, and the
        // pause state toggled, with isPlaying recording the state after the toggle.
        if (playbackManager.queue.size() == 1) {
            playbackManager.getPlayer().seekTo(0);
            playPauseDrawable.showPlay(true);

            if (playbackManager.getPlayer() != null) {
                isPlaying = !playbackManager.getPlayer().getPlayWhenReady();
                playbackManager.togglePause();
            }
        }

        controlsContainer = findViewById(R.id.layout_all_control_container);

        // Polls the player every 500 ms to keep the controls in sync and hide them after inactivity
        controlsContainer.postDelayed(hideControlsTask = new Runnable() {
            @Override
            public void run() {
                // Each tick asks the service to refresh its progress, whether or not the controls
                // are visible.
                PlaybackController.getInstance().service.updateProgress();
                // Three seconds without recordInteraction hides the controls, or just the unlock
                // overlay when locked.
                if (System.currentTimeMillis() - lastInteractionTime > 3000) {
                    autoHideControls();
                }
                // Reposted before the sync work, giving a fixed 500 ms cadence for as long as the
                // task stays queued.
                controlsContainer.postDelayed(this, 500);

                if (playbackManager.getPlayer() != null && playbackManager.currentItem != null) {
                    // The icon and title are refreshed only when play-when-ready has changed since
                    // the last tick.
                    if (playbackManager.getPlayer().getPlayWhenReady() != isPlaying) {
                        isPlaying = playbackManager.getPlayer().getPlayWhenReady();

                        if (getSupportActionBar() != null)
                            getSupportActionBar().setTitle(playbackManager.currentItem.getTitle());

                        if (isPlaying) {
                            playPauseDrawable.showPause(false);
                        } else {
                            playPauseDrawable.showPlay(true);
                        }
                    }

                    if (previewTimeBar != null) {
                        long position = playbackManager.getPlayer().getCurrentPosition();

                        // A new item is detected by reference and its duration applied only once
                        // the player is READY, since before that the duration is not yet known;
                        // the position is then updated on the next ticks.
                        if (currentVideo != playbackManager.currentItem && playbackManager.getPlayer().getPlaybackState() == Player.STATE_READY) {
                            if (getSupportActionBar() != null)
                                getSupportActionBar().setTitle(playbackManager.currentItem.getTitle());

                            currentVideo = playbackManager.currentItem;
                            long duration = playbackManager.getPlayer().getDuration();
                            previewTimeBar.setDuration(duration);
                        } else if (!playbackManager.scrubbing) {
                            previewTimeBar.setPosition(position);
                        }
                    }

                    // Scrolls the playlist only when the index changes and falls inside the queue.
                    if (lastPlaylistIndex != playbackManager.getCurrentIndex()) {
                        lastPlaylistIndex = playbackManager.getCurrentIndex();
                        if (lastPlaylistIndex >= 0 && lastPlaylistIndex < playbackManager.queue.size())
                            playlistView.scrollToPosition(lastPlaylistIndex);
                    }
                }
            }
        }, 500);

        // Tapping empty space in the container shows the controls again.
        controlsContainer.setOnClickListener(v -> onContainerClick(v));

        playlistView = findViewById(R.id.recyclerView_playlist);
        // Vertical list using the project's wrap-content layout manager.
        playlistView.setLayoutManager(new M_WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        playlistAdapter = new PlayingListAdapter(this);
        playlistView.setAdapter(playlistAdapter);

        // The adapter shows the controller's queue.
        playlistAdapter.setPlayingVideos(playbackManager.queue);

        // Initial scroll to the playing item; the -999 start value makes this run once for any
        // valid index.
        if (lastPlaylistIndex != playbackManager.getCurrentIndex()) {
            lastPlaylistIndex = playbackManager.getCurrentIndex();
            if (lastPlaylistIndex >= 0 && lastPlaylistIndex < playbackManager.queue.size())
                playlistView.scrollToPosition(lastPlaylistIndex);
        }

        playlistPanel = findViewById(R.id.expandable_recyclerView_layout);

        closeListIcon = findViewById(R.id.btn_CloseList);
        closeListIcon.setOnClickListener(v -> closePlaylist(v));

        // Run after the skip layouts and toolbar are found, so the current orientation's
        // visibility and margins apply at once.
        applyOrientationLayout(getOrientation());
    }

    /**
     * With controls unlocked it hides the control view and both adjustment regions; when locked it
     * hides only the unlock overlay.
     */
    public final void autoHideControls() {
        if (!controlsLocked) {
            if (playerControlView != null) {
                playerControlView.hide();
            }
            if (volumeRegion != null) {
                volumeRegion.setVisibility(View.GONE);
            }
            if (brightnessRegion != null) {
                brightnessRegion.setVisibility(View.GONE);
            }
        } else {
            if (controlsLockOverlay != null) {
                controlsLockOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty hook called from onPause.
     */
    public final void onPauseHook() {
    }

    /**
     * Clamps at the start: at 4,000 ms the seek goes to 0, at 25,000 ms to 15,000.
     */
    private void rewind10s(View v) {
        long pos = playbackManager.getPlayer().getCurrentPosition();
        long safe = pos - 10000 < 0 ? 0 : pos - 10000;
        playbackManager.getPlayer().seekTo(safe);
    }

    /**
     * Skips only when the target is before the end: with 60,000 ms total, 45,000 seeks to 55,000
     * but 52,000 does nothing.
     */
    private void fastForward10s(View v) {
        long newPos = playbackManager.getPlayer().getCurrentPosition() + 10000;
        if (newPos < playbackManager.getPlayer().getDuration()) {
            playbackManager.getPlayer().seekTo(newPos);
        }
    }

    private void playNext(View v) {
        playbackManager.playNext();
    }

    private void playPrevious(View v) {
        playbackManager.playPrevious();
    }

    /**
     * Reads the flag before flipping it: turning background play off stops playback through the
     * controller, turning it on refreshes the notification. The icon then follows the new value.
     */
    private void toggleBackgroundPlay(View v) {
        if (AppSettings.getInstance(this).isBackgroundPlay()) {
            playbackManager.stopPlayback();
        } else {
            playbackManager.refreshNotification();
        }
        AppSettings.getInstance(this).setBackgroundPlay(!AppSettings.getInstance(this).isBackgroundPlay());
        if (AppSettings.getInstance(this).isBackgroundPlay()) {
            backgroundPlayButton.setImageResource(R.drawable.m_ic_background_play_selected);
        } else {
            backgroundPlayButton.setImageResource(R.drawable.m_ic_background_play);
        }
    }

    /**
     * Glide's frame option takes microseconds, so a hover at 5,000 ms requests the frame at
     * 5,000,000 µs, loaded at the source's original size.
     */
    private void loadPreview(long currentPosition, long max) {
        if (previewImageView != null) {
            previewFrameSpec = new RequestOptions().frame(currentPosition * 1000);
        }
        Glide.with(this).load(playbackManager.currentItem.getPath()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).apply(previewFrameSpec).into(previewImageView);
    }

    // Cycles shuffle -> repeat all -> repeat one -> repeat off -> shuffle
    private void cycleRepeatMode(View v) {
        // Shuffle is checked first, so with shuffle on the cycle always returns to repeat-all and
        // clears shuffle.
        if (playbackManager.getPlayer().getShuffleModeEnabled()) {
            playbackManager.getPlayer().setShuffleModeEnabled(false);
            playbackManager.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
            repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.REPEAT);
        } else {
            if (playbackManager.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ALL) {
                playbackManager.getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
                repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.REPEAT_ONCE);
            } else if (playbackManager.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE) {
                playbackManager.getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
                repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.REPEAT_OFF);
            } else {
                playbackManager.getPlayer().setShuffleModeEnabled(true);
                repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.SHUFFLE);
            }
        }
    }

    /**
     * Uses the same mode-to-icon mapping as cycleRepeatMode, with shuffle taking priority over the
     * repeat mode.
     */
    public final void updateRepeatIcon() {
        if (playbackManager.getPlayer() == null) return;

        if (playbackManager.getPlayer().getShuffleModeEnabled()) {
            repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.SHUFFLE);
        } else {
            if (playbackManager.getPlayer().getRepeatMode() == Player.REPEAT_MODE_OFF) {
                repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.REPEAT_OFF);
            } else if (playbackManager.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE) {
                repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.REPEAT_ONCE);
            } else {
                repeatIcon.setIcon(MaterialDrawableBuilder.IconValue.REPEAT);
            }
        }
    }

    /**
     * Locking hides the control view, shows the unlock overlay, and pins the current orientation
     * so the screen cannot rotate while locked.
     */
    private void lockControls(View v) {
        if (controlsContainer == null || controlsLockOverlay == null) {
            return;
        }
        controlsLocked = true;
        if (playerControlView != null) {
            playerControlView.hide();
        }
        controlsLockOverlay.setVisibility(View.VISIBLE);

        // A device that is landscape gets sensor-landscape, so it can still flip 180 degrees but
        // not turn to portrait, and likewise for portrait.
        int orientation = getOrientation();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        updateRotationIcon(getRequestedOrientation());
    }

    /**
     * Unlocking shows the controls and returns to full-sensor rotation, which is also persisted
     * through updateRotationIcon.
     */
    private void unlockControls(View v) {
        controlsLockOverlay.setVisibility(View.GONE);
        controlsLocked = false;
        showPlayerControls();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        updateRotationIcon(getRequestedOrientation());
    }

    /**
     * Cycles portrait lock → landscape lock → auto-rotate → portrait lock. Other requested
     * orientations are left as they are, but the icon is still refreshed and the value persisted.
     */
    private void rotateScreen(View v) {
        int current = getRequestedOrientation();
        if (current == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || current == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (current == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || current == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else if (current == ActivityInfo.SCREEN_ORIENTATION_SENSOR || current == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        updateRotationIcon(getRequestedOrientation());
    }

    /**
     * Only one adjustment region is shown at a time; opening brightness hides volume.
     */
    private void showBrightnessRegion(View v) {
        if (brightnessRegion != null) {
            brightnessRegion.setVisibility(View.VISIBLE);
        }
        if (volumeRegion != null) {
            volumeRegion.setVisibility(View.GONE);
        }
        recordInteraction();
    }

    /**
     * Mirror of showBrightnessRegion: opening volume hides brightness.
     */
    private void showVolumeRegion(View v) {
        if (volumeRegion != null) {
            volumeRegion.setVisibility(View.VISIBLE);
        }
        if (brightnessRegion != null) {
            brightnessRegion.setVisibility(View.GONE);
        }
        recordInteraction();
    }

    private void toggleExpandControls(View v) {
        recordInteraction();
        if (expandableControls != null) {
            expandableControls.toggle();
        }
    }

    /**
     * Fraction 0..1 maps to 0..180 degrees, so a half-open layout shows the arrow at 90 degrees.
     */
    private void rotateExpandIcon(float fraction, int state) {
        expandIcon.setRotation(fraction * 180.0F);
    }

    /**
     * The counter wraps from 4 back to 0. Mode 0 keeps the fit icon set before the chain, and the
     * number goes unchanged to setResizeMode.
     */
    private void onResizeClick(View v) {
        recordInteraction();
        resizeMode++;
        if (resizeMode > 4) {
            resizeMode = 0;
        }

        resizeButton.setImageResource(R.drawable.m_ic_fit);
        if (resizeMode == 1) {
            resizeButton.setImageResource(R.drawable.m_ic_fit);
        } else if (resizeMode == 2) {
            resizeButton.setImageResource(R.drawable.m_ic_fill);
        } else if (resizeMode == 3) {
            resizeButton.setImageResource(R.drawable.m_ic_100);
        } else if (resizeMode == 4) {
            resizeButton.setImageResource(R.drawable.m_ic_stretch);
        }
        playerView.setResizeMode(resizeMode);
    }

    /**
     * isPlaying takes the state after the toggle, so the icon shows pause once playback starts.
     */
    private void onPlayPauseClick(View v) {
        recordInteraction();
        if (playbackManager.getPlayer() != null) {
            isPlaying = !playbackManager.getPlayer().getPlayWhenReady();
            playbackManager.togglePause();
            if (isPlaying) {
                playPauseDrawable.showPause(true);
            } else {
                playPauseDrawable.showPlay(true);
            }
        }
    }

    private void onContainerClick(View v) {
        showPlayerControls();
    }

    /**
     * Every call counts as an interaction, restarting the 3-second auto-hide window.
     */
    public final void showPlayerControls() {
        recordInteraction();

        if (!controlsLocked) {
            if (playerControlView != null) {
                playerControlView.show();
            }
        } else {
            if (controlsLockOverlay != null) {
                controlsLockOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles, so it also opens the playlist if it is closed.
     */
    private void closePlaylist(View v) {
        if (playlistPanel != null) {
            playlistPanel.toggle();
        }
    }

    private void onRepeatToggleClick(View v) {
        toggleRepeatMode();
    }

    /**
     * Reads the persisted flag before flipping it: enabled sets REPEAT_MODE_OFF, disabled sets
     * REPEAT_MODE_ONE, and the button look follows the new value.
     */
    public final void toggleRepeatMode() {
        if (AppSettings.getInstance(M_PlayVideoActivity.this).isRepeatEnabled()) {
            playbackManager.getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
        } else {
            playbackManager.getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
        }
        AppSettings.getInstance(this).setRepeatEnabled(!AppSettings.getInstance(M_PlayVideoActivity.this).isRepeatEnabled());
        if (AppSettings.getInstance(M_PlayVideoActivity.this).isRepeatEnabled()) {
            repeatModeButton.setImageDrawable(getDrawable(R.drawable.m_ic_repeat));
            repeatModeButton.setBackground(getResources().getDrawable(R.drawable.m_deselct));
        } else {
            repeatModeButton.setImageDrawable(getDrawable(R.drawable.m_direpeat));
            repeatModeButton.setBackground(getResources().getDrawable(R.drawable.m_roundcontrolbg));
        }
    }

    /**
     * Counts down to the sleep timer's end, ticking every 1000 ms to update the remaining-time
     * text and resetting the timer UI when done.
     */
    public class SleepCountdown extends CountDownTimer {
        public SleepCountdown(long millisInFuture) {
            super(millisInFuture, 1000L);
        }

        @Override
        public void onFinish() {
            resetSleepTimerUi();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown: 3,725,000 ms left displays as 1:02:05.
            remainingTimeView.setText(DateUtils.formatElapsedTime(millisUntilFinished / 1000L));
        }
    }

    /**
     * Builds the whole screen; onCreate passes in the singleton sleep-timer objects and default
     * preferences.
     */
    public void initActivity(Bundle savedInstanceState, SleepTimerService sleepTimerService, SharedPreferences prefs, SleepTimerScheduler sleepTimerScheduler, TimerTracker timerTracker) {
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the window lay out beyond the screen's decor limits, so video can extend under the
        // system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.m_activity_play_video);

        // Reset before bindViews, which applies it to the player view.
        resizeMode = 0;
        getDisplaySize();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Order matters: setupControls needs the bound views, and initDisplay must set the screen
        // size before any touch arrives.
        bindViews();
        setupControls();
        initDisplay();

        // Assigned after setupControls; the sleep-timer objects are used only from click handlers
        // and onResume, which run later.
        this.sleepTimerService = sleepTimerService;
        this.prefs = prefs;
        this.sleepTimerScheduler = sleepTimerScheduler;
        this.timerTracker = timerTracker;

        remainingTimeView = findViewById(R.id.time_remaining_view);

        sleepTimerButton = findViewById(R.id.btn_sleeptimer);

        // Missing or 0 shows the remaining-time view and the selected timer icon; startTimer
        // writes 0.
        sleepTimerState = PreferenceManager.getDefaultSharedPreferences(M_PlayVideoActivity.this).getInt("SLEEPTIMER", 0);
        if (sleepTimerState == 0) {
            remainingTimeView.setVisibility(View.VISIBLE);
            sleepTimerButton.setImageResource(R.drawable.m_ic_timer_selected);
        } else {
            remainingTimeView.setVisibility(View.GONE);
            sleepTimerButton.setImageResource(R.drawable.m_ic_timer);
        }

        savedPlaybackSpeedMode = PreferenceManager.getDefaultSharedPreferences(M_PlayVideoActivity.this).getInt("PLAYSPEED", 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hands over the process-wide sleep-timer service, scheduler and tracker plus the default
        // preferences.
        initActivity(savedInstanceState, SleepTimerService.getInstance(this), PreferenceManager.getDefaultSharedPreferences(this), SleepTimerScheduler.getInstance(this), TimerTracker.getInstance(this));

        // Defaults are written only when the keys are
        // absent, and with commit so they are stored before any later read. Because of this
        // seeding, the dialog's fallback of 360 applies only if the seeding has not run.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(SleepTimerService.PREFS, Context.MODE_MULTI_PROCESS);
        if (!prefs.contains("playback_pause")) {
            prefs.edit().putBoolean("playback_pause", true).commit();
        }
        if (!prefs.contains("max_minutes")) {
            prefs.edit().putInt("max_minutes", 60).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.m_more_option, menu);
        return true;
    }

    /**
     * Returns false for every item, including those handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_menu) {
            if (playlistPanel != null) {
                playlistPanel.toggle();
                // The system bars are hidden again after the playlist toggles.
                setImmersiveUi();
            }
        } else if (id == R.id.action_info) {
            // Info and share act only when the controller has a current item.
            MediaItem video = playbackManager.currentItem;
            if (video != null) {
                showVideoInfo(video);
            }
        } else if (id == R.id.action_share) {
            MediaItem video = playbackManager.currentItem;
            if (video != null) {
                startActivity(Intent.createChooser(MediaUtils.createShareIntent(this, video), getString(R.string.action_share)));
            }
        }
        return false;
    }

    /**
     * Fills the info layout with the item's title, path, format derived from the path, and size
     * text.
     */
    public final void showVideoInfo(MediaItem video) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.m_content_video_info, null);
        ((TextView) view.findViewById(R.id.txtVideoTitle)).setText(video.getTitle());
        final TextView locationView = view.findViewById(R.id.txtLocation_value);
        locationView.setText(video.getPath());
        locationView.setSelected(true);
        ((TextView) view.findViewById(R.id.txtFormat_value)).setText(MediaUtils.getFormat(video.getPath()));
        ((TextView) view.findViewById(R.id.txtFileSize_value)).setText(video.getSizeText());
        builder.setView(view);
        builder.create().show();
    }

    /**
     * Stopping the polling task here means no progress updates or auto-hide while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        onPauseHook();
        if (controlsContainer != null) {
            controlsContainer.removeCallbacks(hideControlsTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the on-screen countdown and rescheduling from the service's stored end time, or
        // resets the timer UI when none is pending.
        restoreSleepTimerState();

        // The speed label shows only when the stored speed mode is 0 and the static speed differs
        // from 1.0.
        if (savedPlaybackSpeedMode == 0 && playbackSpeed != 1.0f) {
            speedButton.setImageResource(R.drawable.m_deselct);
            speedLabel.setVisibility(View.VISIBLE);
            speedLabel.setText(formatSpeed(playbackSpeed));

        } else {
            speedButton.setImageResource(R.drawable.m_ic_fast_forward);
            speedButton.setBackground(getResources().getDrawable(R.drawable.m_roundcontrolbg));
            speedLabel.setVisibility(View.GONE);
        }

        if (controlsContainer != null) {
            // Restarts the 500 ms polling loop that onPause removed.
            controlsContainer.postDelayed(hideControlsTask, 500);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses on stop unless background play is on or the activity is handing off to popup
        // mode; the flag is cleared afterwards for the next stop.
        if (!AppSettings.getInstance(this).isBackgroundPlay() && !finishing) {
            if (playbackManager.getPlayer() != null && playbackManager.getPlayer().getPlayWhenReady()) {
                playbackManager.togglePause();
            }
        }
        finishing = false;
    }

    /**
     * Runs when the activity handles the orientation change itself instead of being recreated,
     * reapplying the layout tweaks for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientationLayout(newConfig.orientation);
    }

    /**
     * screenWidthPx comes from the display size and screenHeightPx from display metrics; onTouch
     * depends on both.
     */
    public final void initDisplay() {
        display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        screenWidthPx = screenSize.x;
        readDisplayMetrics();
    }

    /**
     * Registers this activity as the touch listener of the control view, which is how onTouch
     * receives gestures.
     */
    public final void bindViews() {
        playerControlView = findViewById(R.id.player_control_view);
        playerControlView.setOnTouchListener(this);
        playerControlView.setVisibilityListener(v -> onControlsVisibilityChanged(v));
        playerControlView.setOnClickListener(v -> onPlayerControlClick(v));
        // Both the control view and the player view get the same controller-owned player.
        playerControlView.setPlayer(playbackManager.getPlayer());

        // Kept for onTouch, which reads and sets the music stream volume through it.
        audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));

        playerView = (PlayerView) findViewById(R.id.player_view);
        playerView.requestFocus();
        playerView.setPlayer(playbackManager.getPlayer());
        playerView.setResizeMode(resizeMode);

        brightnessProgress = (ProgressBar) findViewById(R.id.brightness_slider);
        brightnessPercentText = (TextView) findViewById(R.id.brigtness_perc_center_text);
        volumeCenterIcon = (ImageView) findViewById(R.id.img_volumeCenter);
        volumeCenterText = (TextView) findViewById(R.id.tv_vol_centerText);
        volumeProgress = (ProgressBar) findViewById(R.id.pb_volume);
        brightnessCenterLayout = (LinearLayout) findViewById(R.id.brightness_center_text);
        brightnessSliderLayout = (LinearLayout) findViewById(R.id.brightness_slider_container);
        volumeCenterLayout = (LinearLayout) findViewById(R.id.lv_containerCenter_volume);
        volumeSliderLayout = (LinearLayout) findViewById(R.id.lv_volume_container);
        RelativeLayout playerRoot = (RelativeLayout) findViewById(R.id.rl_player_root);
        RelativeLayout mainRoot = (RelativeLayout) findViewById(R.id.rlmain);
        nightModeButton = findViewById(R.id.btn_nightmode);
        overlayView = findViewById(R.id.overlay);
        sleepTimerButton = (ImageView) findViewById(R.id.btn_sleeptimer);
        speedButton = findViewById(R.id.btnspeed);
        speedLabel = findViewById(R.id.tvspeed);
    }

    /**
     * Portrait hides the ±10 s skip buttons and uses a 10 dp end margin; landscape shows them and
     * uses 50 dp. Other orientation values change nothing.
     */
    public final void applyOrientationLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (skipPreviousLayout != null) {
                skipPreviousLayout.setVisibility(View.GONE);
            }

            if (skipNextLayout != null) {
                skipNextLayout.setVisibility(View.GONE);
            }

            if (toolbar != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                // Density is cast to int before multiplying, so at density 2.625 the margin is 2 ×
                // 10 = 20 px.
                params.setMarginEnd((int) getDensity() * 10);
            }

            if (expandIcon != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) expandIcon.getLayoutParams();
                params.setMarginEnd((int) getDensity() * 10);
            }
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (toolbar != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
                params.setMarginEnd((int) getDensity() * 50);
            }

            if (expandIcon != null) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) expandIcon.getLayoutParams();
                params.setMarginEnd((int) getDensity() * 50);
            }
            if (skipPreviousLayout != null) {
                skipPreviousLayout.setVisibility(View.VISIBLE);
            }
            if (skipNextLayout != null) {
                skipNextLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Two decimals with a US locale, so 1.5 becomes "1.50x" whatever the device locale.
     */
    public String formatSpeed(float value) {
        return String.format(Locale.US, "%.2fx", new Object[]{Float.valueOf(value)});
    }

    /**
     * Adds the equalizer fragment over the player root, bound to the audio session id reported by
     * the player; any exception shows a short error toast.
     */
    public final void openEqualizerFragment() {
        try {
            Bundle arg = new Bundle();
            arg.putInt("session_id", sessionId);
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                EqualizerFragment.Builder equalizerBuilder = EqualizerFragment.newBuilder();
                equalizerBuilder.setAccentColor(Color.parseColor("#4caf50"));
                equalizerBuilder.setAudioSessionId(sessionId);
                transaction.add(R.id.rl_player_root, equalizerBuilder.build());
                // Added to the back stack, so back removes the equalizer before leaving the
                // screen.
                transaction.addToBackStack("equalizer");
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nudges the music stream one step toward the target, then sets the exact index; the 0 flags
     * show no system volume UI, and failures from either call are swallowed.
     */
    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int oldVolume = getCurrentVolume();
        if (audioManager != null) {
            int direction;
            if (volume >= oldVolume) {
                direction = AudioManager.ADJUST_RAISE;
            } else {
                direction = AudioManager.ADJUST_LOWER;
            }

            try {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0);
            } catch (Throwable th) {
            }
        }
        if (audioManager != null) {
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            } catch (Throwable th) {

            }
        }
    }

    /**
     * Returns -1 if reading the maximum throws, and otherwise at least 1, including when the audio
     * service is absent.
     */
    public final int getMaxVolume() {
        int maxVolume = 0;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            try {
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            } catch (Throwable t) {
                t.printStackTrace();
                return -1;
            }
        }
        if (maxVolume < 1) {
            return 1;
        }
        return maxVolume;
    }

    /**
     * Returns 0 when the audio service is unavailable.
     */
    public final int getCurrentVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    public final float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * The system setting's 0..255 comes back on the bar's 0..100. 70 is the fallback when the
     * setting cannot be read.
     */
    public final int getScreenBrightness() {
        try {
            // Integer division: a system value of 128 gives 12,800 / 255 = 50.
            return Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
        } catch (Settings.SettingNotFoundException snfe) {
            snfe.printStackTrace();
            return 70;
        }
    }

    /**
     * Values at or below 5 become 5, so progress 3 sets 0.05. This overrides brightness for this
     * window only, not the system setting.
     */
    public final void setBrightness(int brightness) {
        if (brightness <= 5) {
            brightness = 5;
        }
        Window window = getWindow();
        WindowManager.LayoutParams layoutpars = window.getAttributes();
        layoutpars.screenBrightness = ((float) brightness) / 100.0f;
        window.setAttributes(layoutpars);
    }

    /**
     * Returns the default display's size in pixels as a new Point.
     */
    public final Point getDisplaySize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * A drag begun on the left half adjusts window brightness and on the right half the music
     * volume; a quick release counts as a tap, and a long horizontal release seeks 7 seconds.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float touchEventXPosition = event.getX();
        float touchEventYPosition = event.getY();
        float deltaXPosition = 0.0f;
        float deltaYPosition = 0.0f;

        switch (event.getAction()) {
            // Returning true for every event keeps the rest of the gesture coming to this
            // listener.
            case MotionEvent.ACTION_DOWN:

                // Down time in wall-clock millis, compared on release to tell a quick tap from a
                // hold.
                touchDownTime = Calendar.getInstance().getTimeInMillis();

                touchDownX = event.getX();
                touchDownY = event.getY();
                touchStartX = touchEventXPosition;
                touchStartY = touchEventYPosition;
                adjustingVolume = false;
                adjustingBrightness = false;
                // Width is halved with integer division: on a 1080 px screen, x ≤ 540 counts as
                // the left half.
                if (event.getX() < ((float) (screenWidthPx / 2)) || event.getX() <= ((float) (screenWidthPx / 2))) {
                    touchOnLeftHalf = true;
                    touchOnRightHalf = false;

                } else {
                    touchOnLeftHalf = false;
                    touchOnRightHalf = true;

                }
                break;

            case MotionEvent.ACTION_UP:
                touchEndX = event.getX();
                touchEndY = event.getY();
                // deltaXPosition is the horizontal travel (down X minus up X) and deltaYPosition
                // the vertical travel. The test below treats the release as a tap when horizontal
                // travel is no larger than vertical travel.
                deltaXPosition = touchDownX - touchEndX;
                deltaYPosition = touchDownY - touchEndY;

                // Press duration; under 150 ms with more vertical than horizontal travel counts as
                // a quick tap.
                long mils = Calendar.getInstance().getTimeInMillis() - touchDownTime;

                // Any release hides the brightness and volume feedback overlays.
                brightnessSliderLayout.setVisibility(View.GONE);
                brightnessCenterLayout.setVisibility(View.GONE);
                volumeCenterLayout.setVisibility(View.GONE);
                volumeSliderLayout.setVisibility(View.GONE);

                if (Math.abs(deltaXPosition) <= Math.abs(deltaYPosition)) {
                    if (mils < 150) {
                        if (SystemClock.elapsedRealtime() - lastTapTime < 2000) {
                            cancelHide();
                        }
                        lastTapTime = SystemClock.elapsedRealtime();
                    }
                } else {
                    int direction = 0;
                    // Horizontal releases shorter than 160 px do nothing.
                    if (Math.abs(deltaXPosition) > 160.0f) {
                        if (deltaXPosition > 0.0f) {
                            direction = 1;
                        } else if (deltaXPosition != 0.0f) {
                            direction = -1;
                        }
                        // A leftward swipe seeks back, any other horizontal swipe seeks forward
                        if (direction > 0) {
                            seekBackward();
                        } else {
                            seekForward();
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:

                // Rounded up to whole pixels; these deltas only decide whether the drag is more
                // vertical than horizontal.
                swipeDeltaX = (long) Math.ceil((double) (event.getX() - touchDownX));
                swipeDeltaY = (long) Math.ceil((double) (event.getY() - touchDownY));

                // The offsets from the down point.
                float offsetY = touchEventYPosition - touchStartY;
                float offsetX = touchEventXPosition - touchStartX;

                float movedDeltaX = Math.abs(offsetX);
                float movedDeltaY = Math.abs(offsetY);

                // A mode is chosen only while the finger is within 80 px of the down point and
                // moving more vertically than horizontally; once past 80 px without a mode, the
                // gesture adjusts nothing.
                if (adjustingVolume || adjustingBrightness) {

                } else if (movedDeltaX > 80.0f || movedDeltaY > 80.0f) {

                } else if (Math.abs(swipeDeltaY) > Math.abs(swipeDeltaX)) {

                    if (touchOnLeftHalf) {
                        adjustingBrightness = true;

                        // A negative window brightness means no override is set, so the system
                        // setting supplies the starting value.
                        float currentBrightness = getWindow().getAttributes().screenBrightness;

                        if (currentBrightness < 0.0f) {

                            try {
                                // If the setting cannot be read, initialBrightness keeps its value
                                // from the previous gesture.
                                initialBrightness = (float) Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                            } catch (Settings.SettingNotFoundException e2) {
                                e2.printStackTrace();

                            }
                        } else {
                            // Window brightness 0..1 is scaled to 0..255 to match the system
                            // scale.
                            initialBrightness = 255.0f * currentBrightness;

                        }
                    } else if (touchOnRightHalf) {
                        adjustingVolume = true;
                        // The starting stream index is read once; each move adds to it instead of
                        // compounding.
                        initialVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                }

                if (adjustingBrightness) {

                    // Screen Y grows downward, so negating makes an upward drag positive and
                    // brighter.
                    offsetY = -offsetY;

                    // Example: screen 2,000 px tall, drag up 400 px: 255 × 400 × 3 / 2000 = 153,
                    // added to the starting brightness.
                    int deltaBrightness = (int) ((255.0f * offsetY) * 3.0f / screenHeightPx);
                    WindowManager.LayoutParams layout = getWindow().getAttributes();

                    // The result is kept in range: 1.0 at most, and 0.01 at the low end instead of
                    // 0.
                    if ((((float) deltaBrightness) + initialBrightness) / 255.0f >= 1.0f) {
                        layout.screenBrightness = 1.0f;

                    } else if ((((float) deltaBrightness) + initialBrightness) / 255.0f <= 0.0f) {
                        layout.screenBrightness = 0.01f;

                    } else {
                        layout.screenBrightness = (((float) deltaBrightness) + initialBrightness) / 255.0f;

                    }

                    brightnessSliderLayout.setVisibility(View.VISIBLE);
                    brightnessCenterLayout.setVisibility(View.VISIBLE);
                    getWindow().setAttributes(layout);
                    // With start 100 and the 400 px drag above: 100 × 100 / 255 ≈ 39.2 plus 400 ×
                    // 3 × 100 / 2000 = 60 gives 99.
                    int brightnessPercent = (int) ((initialBrightness * 100.0f) / 255.0f + offsetY * 3.0f * 100.0f / screenHeightPx);
                    if (brightnessPercent > 100) {
                        brightnessPercent = 100;
                    } else if (brightnessPercent < 1) {
                        brightnessPercent = 1;
                    }

                    brightnessProgress.setProgress(brightnessPercent);
                    brightnessSeekBar.setProgress(brightnessPercent);
                    brightnessPercentText.setText(MessageFormat.format(" {0}", new Object[]{Integer.valueOf(brightnessPercent)}));
                }

                if (adjustingVolume) {

                    volumeCenterLayout.setVisibility(View.VISIBLE);

                    offsetY = -offsetY;

                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Example: max 15, screen 2,000 px, drag up 400 px: 15 × 400 × 3 / 2000 = 9,
                    // so a starting index of 5 becomes 14.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ((int) ((((float) maxVolume) * offsetY) * 3.0f / screenHeightPx)) + initialVolume, 0);
                    // Percent for the overlay: 5 × 100 / 15 = 33 in integer math, plus 60, gives
                    // 93, then clamped to 0..100.
                    int volumePercent = (int) (((float) ((initialVolume * 100) / maxVolume)) + offsetY * 3.0f * 100.0f / screenHeightPx);
                    volumeSliderLayout.setVisibility(View.VISIBLE);
                    if (volumePercent > 100) {
                        volumePercent = 100;
                    } else if (volumePercent < 0) {
                        volumePercent = 0;
                    }
                    if (volumePercent < 1) {
                        volumeCenterIcon.setImageResource(R.drawable.m_ic_volume_mute);
                        volumeCenterText.setVisibility(View.GONE);
                    } else if (volumePercent >= 1) {
                        volumeCenterIcon.setImageResource(R.drawable.m_ic_volume);
                        volumeCenterText.setVisibility(View.VISIBLE);
                    }
                    // The player's own volume follows the same percent, so 93 sets 0.93 alongside
                    // the system stream change.
                    playbackManager.getPlayer().setVolume(volumePercent / 100f);
                    volumeCenterText.setText(MessageFormat.format(" {0}", new Object[]{Integer.valueOf(volumePercent)}));
                    volumeProgress.setProgress(volumePercent);
                    // The volume bar shows the stream index actually set, not the percent.
                    volumeSeekBar.setProgress(getCurrentVolume());

                }
                break;
            default:
                break;
        }
        return true;

    }

    /**
     * Unlike rewind10s this does not clamp: within the first 7 seconds the swipe has no effect.
     */
    public final void seekBackward() {

        SimpleExoPlayer player = this.playbackManager.getPlayer();
        int newPosition = ((int) player.getCurrentPosition()) - 7000;
        if (player != null && ((int) player.getCurrentPosition()) - 7000 >= 0) {
            this.playbackManager.getPlayer().seekTo(newPosition);
        }
    }

    /**
     * Seeks only when 7 seconds ahead is not past the duration, so a swipe near the end does
     * nothing.
     */
    public final void seekForward() {
        SimpleExoPlayer player = this.playbackManager.getPlayer();
        if (player != null) {
            long newPosition = ((int) player.getCurrentPosition()) + 7000;
            if (newPosition <= this.playbackManager.getPlayer().getDuration()) {
                this.playbackManager.getPlayer().seekTo(newPosition);
            }
        }
    }

    /**
     * Every control interaction resets the 3-second auto-hide window checked by the polling loop.
     */
    public final void recordInteraction() {
        lastInteractionTime = System.currentTimeMillis();
    }

    public final int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Only screenHeightPx is kept from this method; the other values it reads are not stored.
     */
    public final void readDisplayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        screenHeightPx = (float) getResources().getDisplayMetrics().heightPixels;
        getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * Cancels any running timer and shows the active UI before validating, so choosing zero still
     * stops the current timer. The minutes are saved, the tracker reset, and the new end time
     * scheduled.
     */
    public void startTimer(View view) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("SLEEPTIMER", 0);
        editor.apply();
        sleepTimerService.cancel();
        sleepTimerScheduler.cancel();
        if (sleepCountdown != null) {
            sleepCountdown.cancel();
        }
        remainingTimeView.setVisibility(View.VISIBLE);
        sleepTimerButton.setImageResource(R.drawable.m_ic_timer_selected);
        Log.d(TAG, "Sleep timer started by view " + view.getId());
        // The circular bar's progress is a number of minutes.
        int totalMinutes = sleepSeekBar.getProgress();
        if (totalMinutes < 1) {
            Toast.makeText(this, "Please choose a value greater than zero", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored with commit, so the dialog's next opening reads the chosen minutes back.
        prefs.edit()
                .putInt(HOURS_KEY, 0)
                .putInt(MINUTES_KEY, totalMinutes)
                .commit();
        timerTracker.reset();

        // Hours are always 0, so the whole duration travels in the minutes argument.
        sleepTimerService.setTimer(0, totalMinutes);
        sleepTimerScheduler.schedule(sleepTimerService.getEndTime());
    }

    /**
     * Non-cancelable dialog; it closes through start, cancel or the dismiss text.
     */
    public void showSleepTimerDialog() {
        final Dialog dialog = new Dialog(M_PlayVideoActivity.this, R.style.CustomDialog1);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.m_dialog_sleeptimer);
        dialog.setCancelable(false);

        sleepSeekBar = (M_CircularSeekBar) dialog.findViewById(R.id.circularSeekBar1);

        startTimerButton = (TextView) dialog.findViewById(R.id.start_timer_button);

        // Set before the listener is attached, so the expiry text is not updated for this initial
        // value.
        sleepSeekBar.setProgress(prefs.getInt(MINUTES_KEY, 0));

        sleepSeekBar.setSubText(sleepSeekBar.getProgress() > 1 ? "minutes" : "minute");

        sleepSeekBar.setOnSeekBarChangeListener(new M_CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(M_CircularSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(M_CircularSeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(M_CircularSeekBar seekBar, int progress, boolean fromUser) {
                // Progress below 1 is pushed back to 1, but the expiry text is still computed from
                // the value received.
                if (progress < 1) {
                    seekBar.setProgress(1);
                }
                String plural;
                if (progress > 1) {
                    plural = "minutes";
                } else {
                    plural = "minute";
                }
                DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getApplicationContext());
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.HOUR, 0);
                // The expiry shown is now plus the chosen minutes, formatted in the device's time
                // format: 30 shows the time half an hour from now.
                cal.add(Calendar.MINUTE, progress);
                TextView timeExpire = (TextView) dialog.findViewById(R.id.tvExpiredTime);
                timeExpire.setText("Be paused at " + timeFormat.format(cal.getTime()));
                seekBar.setSubText(plural);
            }
        });

        // The maximum comes from the SleepTimerService preference file, seeded to 60 in onCreate.
        sleepSeekBar.setMax(getApplicationContext().getSharedPreferences(SleepTimerService.PREFS, Context.MODE_MULTI_PROCESS).getInt("max_minutes", 360));
        startTimerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // startTimer runs before restoreSleepTimerState, so the countdown starts from the
                // end time just scheduled.
                startTimer(arg0);
                dialog.dismiss();
                restoreSleepTimerState();
            }
        });

        cancelTimerButton = (TextView) dialog.findViewById(R.id.cancel_timer_button);
        cancelTimerText = (TextView) dialog.findViewById(R.id.timercancel);
        cancelTimerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancelTimerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cancelling clears the UI, the service, the scheduler and the local countdown,
                // then records service_stopped as true in the shared timer preferences.
                remainingTimeView.setVisibility(View.GONE);
                sleepTimerButton.setImageResource(R.drawable.m_ic_timer);
                sleepTimerService.cancel();
                sleepTimerScheduler.cancel();
                if (sleepCountdown != null) {
                    sleepCountdown.cancel();
                }
                getApplicationContext().getSharedPreferences(SleepTimerService.PREFS, Context.MODE_MULTI_PROCESS).edit().putBoolean("service_stopped", true).commit();
                Toast.makeText(M_PlayVideoActivity.this, R.string.timer_cancelled, Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }

        });
        dialog.show();
    }

    /**
     * A missing or past end time resets the UI. Otherwise any countdown is replaced with one for
     * the time left, the end time rescheduled, and service_stopped set to false.
     */
    public final void restoreSleepTimerState() {
        Calendar now = Calendar.getInstance();
        Date d = sleepTimerService.getEndTime();
        if (d == null || d.getTime() <= now.getTimeInMillis()) {
            resetSleepTimerUi();
            return;
        }
        if (sleepCountdown != null) {
            sleepCountdown.cancel();
        }
        // Example: an end time 90 seconds away starts a 90,000 ms countdown whose first tick shows
        // 01:30.
        sleepCountdown = new SleepCountdown(d.getTime() - now.getTimeInMillis());
        sleepCountdown.start();
        sleepTimerScheduler.schedule(d);
        getApplicationContext().getSharedPreferences(SleepTimerService.PREFS, Context.MODE_MULTI_PROCESS).edit().putBoolean("service_stopped", false).commit();
    }

    /**
     * Hides the remaining time and restores the idle timer icon; SleepCountdown.onFinish also
     * calls it.
     */
    public void resetSleepTimerUi() {
        remainingTimeView.setVisibility(View.GONE);
        sleepTimerButton.setImageResource(R.drawable.m_ic_timer);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (overlayPermissionRequestCode == requestCode) {
            // Rechecks without requesting, so a refused permission does not reopen the settings
            // screen.
            checkOverlayPermission(this, false);
        }
    }

    @SuppressLint({"NewApi"})
    public void checkOverlayPermission(Context context, boolean request) {
        // Up to API 22 the overlay permission is granted at install, so those versions go straight
        // to the popup. From 23 on, the system overlay settings screen for this package opens when
        // drawing is not yet allowed and request is true.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            switchToPopup();
        } else if (Settings.canDrawOverlays(context)) {
            switchToPopup();
        } else if (request) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())), overlayPermissionRequestCode);
        }
    }

    /**
     * Clears all pending callbacks and messages on hideHandler when it exists.
     */
    public final void cancelHide() {
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Flips the persisted night-mode flag; the overlay shows whenever night mode is on.
     */
    public final void applyNightMode() {
        if (AppSettings.getInstance(M_PlayVideoActivity.this).isNightModeOff()) {
            overlayView.setVisibility(View.VISIBLE);
        } else {
            overlayView.setVisibility(View.GONE);
        }
        AppSettings.getInstance(this).setNightModeOff(!AppSettings.getInstance(M_PlayVideoActivity.this).isNightModeOff());
        if (AppSettings.getInstance(M_PlayVideoActivity.this).isNightModeOff()) {
            nightModeButton.setImageResource(R.drawable.m_ic_night_mode);
            overlayView.setVisibility(View.GONE);
        } else {
            nightModeButton.setImageResource(R.drawable.m_ic_night_mode_selected);
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sticky immersive mode: system bars stay hidden and reappear only briefly after an edge
     * swipe.
     */
    public final void setImmersiveUi() {
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Applies a persisted orientation and refreshes the rotate button from it.
     */
    public final void applyOrientation(int orientation) {
        setRequestedOrientation(orientation);
        updateRotationIcon(orientation);
    }

    /**
     * A click on the control view hides it; showing happens through taps on the container.
     */
    private void onPlayerControlClick(View v) {
        playerControlView.hide();
    }

    /**
     * Hidden controls also hide the toolbar, system bars and both adjustment regions; shown
     * controls bring back the toolbar and bars and restart the auto-hide window.
     */
    private void onControlsVisibilityChanged(int visibility) {
        if (visibility == View.GONE) {
            toolbar.setVisibility(View.GONE);
            setImmersiveUi();
            if (volumeRegion != null) {
                volumeRegion.setVisibility(View.GONE);
            }
            if (brightnessRegion != null) {
                brightnessRegion.setVisibility(View.GONE);
            }
        }
        if (visibility == View.VISIBLE) {
            toolbar.setVisibility(View.VISIBLE);
            recordInteraction();
            setFullscreenUi();
        }
    }

    /**
     * Keeps full-screen layout but lets the system bars show while the controls are visible.
     */
    public final void setFullscreenUi() {
        View view = getWindow().getDecorView();
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Maps lock and sensor values to the three icon states; any other value leaves the icon as it
     * is. The value is persisted either way.
     */
    public final void updateRotationIcon(int orientation) {
        if (rotateButton != null) {
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                rotateButton.setImageResource(R.drawable.m_ic_landscape);
                rotateLabel.setText("Landscape Lock");

            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                rotateButton.setImageResource(R.drawable.m_ic_portrait);
                rotateLabel.setText("Portrait Lock");

            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                rotateButton.setImageResource(R.drawable.m_ic_auto_rotate);
                rotateLabel.setText("Auto Rotate");
            }
        }
        AppSettings.getInstance(this).setOrientation(orientation);
    }

    /**
     * Writes the bitmap as a JPEG into a folder named after the app at the root of external
     * storage, then asks the media scanner to index the file.
     */
    public final void saveScreenshot(Bitmap bitmap) {

        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        dir.mkdirs();
        // Names follow yyyyMMdd_HHmmss, so two shots within the same second share one file and the
        // later overwrites the earlier.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File outFile = new File(dir, fileName);
        outFile.renameTo(outFile);

        try (FileOutputStream outputStream = new FileOutputStream(outFile)) {
            // Quality 100 is the JPEG encoder's highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scans the same path written above so gallery apps can see the new image.
        MediaScannerConnection.scanFile(this, new String[]{path.getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                new StringBuilder().append("-> uri=").append(uri);
            }
        });
    }

}
