package connect.app.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.player.BasePlayerActivity;
import app.player.PlaybackController;

import app.ui.list.FolderAdapter;

import config.AppConfig;

import connect.app.hdvideoplayer.videoService.M_VideoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import listing.FolderListFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;

import timer.SleepTimerScheduler;
import timer.SleepTimerService;
import timer.TimerTracker;

import util.AppSettings;

/**
 * Does for the tests and the start what a device would do and Robolectric leaves undone: videos
 * on external storage answered through MediaStore, the playback service created when the app
 * starts or binds it, the connectivity broadcast sent to each new receiver, and every activity the
 * app starts followed.
 */
public final class TestDevice {

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    public final List<Class<? extends Activity>> opened = new ArrayList<>();
    public ServiceController<M_VideoService> service;

    public TestDevice() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildContentProvider(MediaStoreFolder.class).create(MediaStore.AUTHORITY);
        // Android sends the sticky connectivity broadcast to every receiver when it registers.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        resetProcessState();
    }

    /**
     * Robolectric keeps static state between tests in one JVM; a fresh device starts as a fresh
     * process would.
     */
    private static void resetProcessState() {
        PlaybackController playback = PlaybackController.getInstance();
        playback.service = null;
        playback.eventSink = null;
        playback.currentItem = null;
        playback.queue = new ArrayList<>();
        playback.history = new ArrayList<>();
        playback.autoStart = false;
        playback.savedPosition = 0;
        playback.playOnPrepare = true;
        playback.seeking = false;
        playback.pendingSeek = false;
        playback.finished = false;
        M_VideoService.player = null;
        M_PlayVideoActivity.playbackSpeed = 1.0F;
        FolderAdapter.folders = new ArrayList<>();
        FolderListFragment.recyclerView = null;
        FolderListFragment.emptyView = null;
        AppConfig.appList = new ArrayList<>();
        AppConfig.cachedApps = new ArrayList<>();
        AppConfig.acLink = null;
        AppConfig.privacyLink = null;
        SleepTimerService.instance = null;
        SleepTimerScheduler.instance = null;
        TimerTracker.instance = null;
        try {
            Field settings = AppSettings.class.getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A video file under external storage, with the duration and frame its retriever gives. */
    public File addVideo(String folder, String name, long durationMs) throws IOException {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[(int) (1024 + durationMs / 10)]);
        }
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40 + name.length() * 10 % 200, 90, 160));
        for (DataSource source : new DataSource[]{DataSource.toDataSource(file.getPath()),
                DataSource.toDataSource(app, Uri.parse(file.getPath()))}) {
            ShadowMediaMetadataRetriever.addMetadata(source,
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
            ShadowMediaMetadataRetriever.addFrame(source, -1, frame);
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        }
        return file;
    }

    /** Starts an activity as Android would, then follows whatever it starts. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (BasePlayerActivity.class.isAssignableFrom(type)) {
                // The binding activity gets the service's own binder.
                shadowOf(app).setComponentNameAndServiceForBindService(
                        new ComponentName(app, M_VideoService.class), service().get().onBind(intent));
            }
            opened.add(type);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            follow();
            return top();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public ServiceController<M_VideoService> service() {
        if (service == null) {
            service = Robolectric.buildService(M_VideoService.class).create();
        }
        return service;
    }

    /** Runs the main looper, hands started services their commands and opens started screens. */
    public void follow() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            service().get().onStartCommand(started, 0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            Intent next;
            while ((next = shadowOf(screen.get()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                }
            }
        }
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
    }

    /** Lets time pass on the main looper (timers, delayed posts), following what it starts. */
    public void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        follow();
    }

    /** Runs the main looper until a result that a background thread posts has arrived. */
    public void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            follow();
        }
    }

    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    public void click(int id) {
        top().findViewById(id).performClick();
        follow();
    }

    /** The texts of the visible text views of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** MediaStore's video table over the video files on external storage, read at each query. */
    public static class MediaStoreFolder extends ContentProvider {

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            addVideos(Environment.getExternalStorageDirectory(), cursor, projection);
            return cursor;
        }

        private static void addVideos(File dir, MatrixCursor cursor, String[] projection) {
            File[] files = dir.listFiles();
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    addVideos(file, cursor, projection);
                } else if (file.getName().endsWith(".mp4")) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : projection) {
                        row.add(MediaStore.MediaColumns.SIZE.equals(column) ? (Object) file.length() : file.getPath());
                    }
                }
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
