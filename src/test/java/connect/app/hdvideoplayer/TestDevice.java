/*
 * Simulates a device inside Robolectric and drives the app on it as a user would. A fake
 * MediaStore provider lists the .mp4 files that addVideo writes under external storage, and a list
 * of ActivityControllers stands for the back stack. Every action ends in follow, which runs the
 * main looper, hands started services to one M_VideoService and starts or records started
 * activities. The constructor must run first in each test, since it resets the app's statics.
 */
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
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.BasePlayerActivity;
import app.player.PlaybackController;

import app.ui.list.FolderAdapter;

import config.AppConfig;

import connect.app.hdvideoplayer.kxUtil.M_MediaButtonIntentReceiver;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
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

    /**
     * The application Robolectric made for the current test; every shadow below acts on it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The back stack, bottom first; a screen leaves it only in follow, once it is finishing.
     */
    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Every activity class started, in start order, including ones already gone.
     */
    public final List<Class<? extends Activity>> opened = new ArrayList<>();
    /** Intents the app sent to other apps (choosers, links), in order. */
    public final List<Intent> sent = new ArrayList<>();
    /**
     * Created on first need by service(); binding and started commands share this one instance.
     */
    public ServiceController<M_VideoService> service;

    public TestDevice() {
        // Granted up front so the app's storage checks pass without a permission dialog.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A test that needs the permission screen turns this off after construction.
        ShadowSettings.setCanDrawOverlays(true);
        // Registered under MediaStore's authority so the app's MediaStore queries reach
        // MediaStoreFolder.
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
        // Every field PlaybackController keeps goes back to a new process's value; note that
        // playOnPrepare starts true.
        PlaybackController playback = PlaybackController.getInstance();
        playback.service = null;
        playback.currentFolder = null;
        playback.currentItem = null;
        playback.queue = new ArrayList<>();
        playback.allVideos = new ArrayList<>();
        playback.selectionMode = false;
        playback.savedPosition = 0;
        playback.playOnPrepare = true;
        playback.videosChanged = false;
        playback.pendingPlay = false;
        playback.scrubbing = false;
        // Statics of other classes, and the singleton instances set to null, so none survives from
        // an earlier test.
        M_VideoService.player = null;
        M_MediaButtonIntentReceiver.clickCount = 0;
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
            // AppSettings keeps its instance private, so it is cleared by reflection; a renamed
            // field fails every test at construction with IllegalStateException.
            Field settings = AppSettings.class.getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A video file under external storage, with the duration and frame its retriever gives. */
    public File addVideo(String folder, String name, long durationMs) throws IOException {
        // The file goes to external storage/folder/name; that folder is the row the folder list
        // shows.
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Size grows with duration: 1,024 bytes plus one byte per 10 ms, so 42,000 ms gives
            // 5,224 bytes.
            out.write(new byte[(int) (1024 + durationMs / 10)]);
        }
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // Tinted by name length: "Holiday.mp4" has 11 characters, so red is 40 + 110 % 200 = 150.
        frame.eraseColor(Color.rgb(40 + name.length() * 10 % 200, 90, 160));
        // Registered under the plain path and under the path parsed as a Uri, so a retriever set
        // up either way finds the duration and frames.
        for (DataSource source : new DataSource[]{DataSource.toDataSource(file.getPath()),
                DataSource.toDataSource(app, Uri.parse(file.getPath()))}) {
            ShadowMediaMetadataRetriever.addMetadata(source,
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
            // Time -1 is what getFrameAtTime uses when no time is given; 0 is the video's start.
            ShadowMediaMetadataRetriever.addFrame(source, -1, frame);
            ShadowMediaMetadataRetriever.addFrame(source, 0, frame);
        }
        return file;
    }

    /** Starts an activity as Android would, then follows whatever it starts. */
    public Activity start(Intent intent) {
        try {
            // The class comes from the intent's explicit component; an intent with no component
            // throws NullPointerException here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // Robolectric's bindService only returns a binder registered beforehand, so the
            // service is created and its onBind result is registered before the screen binds.
            if (BasePlayerActivity.class.isAssignableFrom(type)) {
                // The binding activity gets the service's own binder.
                shadowOf(app).setComponentNameAndServiceForBindService(
                        new ComponentName(app, M_VideoService.class), service().get().onBind(intent));
            }
            // Recorded before the screen is built, so a screen that finishes at once still appears
            // in opened.
            opened.add(type);
            // As on a device, the screen below pauses first and stops once the new one shows.
            ActivityController<? extends Activity> below = screens.isEmpty() || top().isFinishing()
                    ? null : screens.get(screens.size() - 1).pause();
            // setup runs create, start, post-create, resume and visible, so the new screen shows
            // before the one below stops.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.add(screen);
            // Null means there was no screen, or the one below was finishing and follow will
            // destroy it.
            if (below != null) {
                below.stop();
            }
            // Whatever the new screen started while it came up is handled too, through nested
            // calls to start.
            follow();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Starts the app as the launcher does: the launcher activity of the manifest. */
    public Activity launch() {
        // getLaunchIntentForPackage gives the MAIN/LAUNCHER activity the manifest declares.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the folder list as the user opens it (the screen the last splash leads to) and waits
     * until its folder rows show.
     */
    public M_FolderListActivity openFolders() throws InterruptedException {
        M_FolderListActivity screen = (M_FolderListActivity) start(new Intent(app, M_FolderListActivity.class));
        // The folders load off the main thread, so their rows show only after await has run the
        // looper enough times.
        await(TestDevice::foldersShown);
        return screen;
    }

    /** Whether the folder list shows its folder rows (the loader hands them all over at once). */
    public static boolean foldersShown() {
        // The fragment stores its list in a static that resetProcessState nulls, so null means no
        // folder list has been made in this test yet.
        return FolderListFragment.recyclerView != null && FolderListFragment.recyclerView.isShown()
                && !texts(FolderListFragment.recyclerView).isEmpty();
    }

    /** Taps a folder of the folder list; returns the list of the video list screen it opens. */
    public RecyclerView openFolder(String name) {
        tap(FolderListFragment.recyclerView, name);
        // Read after tap's follow, so the top is the video list screen it opened.
        return top().findViewById(R.id.recyclerView);
    }

    /** Connects the device to Wi-Fi, or leaves it with no active network. */
    public void setOnline(boolean online) {
        // null leaves no active network; otherwise the Wi-Fi info is connected and available.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED) : null);
    }

    public ServiceController<M_VideoService> service() {
        // Lazy, so a test that never binds or starts the service creates none.
        if (service == null) {
            service = Robolectric.buildService(M_VideoService.class).create();
        }
        return service;
    }

    /** Runs the main looper, hands started services their commands and opens started screens. */
    public void follow() {
        // Idles first, so what the last action posted runs and can start services or screens.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            // Each started service intent goes to the one service with flags 0 and start id 1;
            // idling after each lets its posts run before the next is taken.
            service().get().onStartCommand(started, 0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Iterates over a copy, since start adds to screens during the loop.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            Intent next;
            while ((next = shadowOf(screen.get()).getNextStartedActivity()) != null) {
                // A component in the app's own package is one of its screens and is started;
                // anything else, such as a chooser or a settings screen, is only recorded.
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    start(next);
                } else {
                    sent.add(next);
                }
            }
        }
        // Again iterates over a copy, since screens shrinks here; a finishing screen not yet
        // destroyed is paused, removed, and then stopped and destroyed.
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing() && !screen.get().isDestroyed()) {
                // Taken before removal, since top() changes once the screen leaves the list.
                boolean wasTop = screen.get() == top();
                screen.pause();
                screens.remove(screen);
                if (wasTop && !screens.isEmpty()) {
                    // The screen below comes back.
                    screens.get(screens.size() - 1).restart().resume();
                }
                // Stopped and destroyed only after the screen below has resumed, the order of
                // going back on a device.
                screen.stop().destroy();
            }
        }
    }

    /** Lets time pass on the main looper (timers, delayed posts), following what it starts. */
    public void pass(Duration time) {
        // idleFor moves the looper's clock and runs every post due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        follow();
    }

    /** Runs the main looper until a result that a background thread posts has arrived. */
    public void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds; on timeout it returns quietly and the
        // caller's assert fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // A real sleep, since the result comes from a real thread; follow then runs what it
            // posted to the main looper.
            Thread.sleep(25);
            follow();
        }
    }

    public Activity top() {
        // Throws if no screen is open; the last entry is the screen in front.
        return screens.get(screens.size() - 1).get();
    }

    public void click(int id) {
        // performClick calls the click listener directly, so the view need not be visible; an id
        // missing from the top screen throws NullPointerException.
        top().findViewById(id).performClick();
        follow();
    }

    /** Taps a text as a user would: the nearest view around it that takes taps gets the click. */
    public void tap(View root, String text) {
        View view = find(root, text);
        // Climbs to the first clickable ancestor, the row a finger would hit; a text that is not
        // shown gives null from find and a NullPointerException here.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        follow();
    }

    /** Presses back on the top screen. */
    public void pressBack() {
        top().onBackPressed();
        follow();
    }

    /** Taps the item at a position of a recycler's list. */
    public void tap(View recycler, int position) {
        // item counts positions across the recycler's lines, so this works for grid and list
        // layouts alike.
        item(recycler, position).performClick();
        follow();
    }

    /** Taps an options icon, then the option of the dialog it opens. */
    public void choose(View icon, int option) {
        icon.performClick();
        follow();
        // Looked up only after follow, so the latest dialog is the one the icon opened.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        follow();
    }

    /** Holds a finger on a text past the long-press timeout, then lifts it. */
    public void longPress(View root, String text) {
        View view = find(root, text);
        // The long-clickable view may sit above the text, so it climbs as tap does.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        long down = SystemClock.uptimeMillis();
        // The down at (1,1), inside the view, makes the view post its tap and long-press checks to
        // the main looper.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Tap timeout plus long-press timeout plus 50 ms spare lets both posted checks run, so the
        // long click fires before the up.
        pass(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 50));
        // The up keeps the gesture's down time, so the view takes it as the end of this same
        // press.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        follow();
    }

    /** The text view showing a text, or null. */
    public static View find(View view, String text) {
        // Depth first, children in order, so the first exact whole-text match in layout order
        // wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id nearest around a text, as the button in the row of a list item. */
    public static View near(View root, String text, int id) {
        View view = find(root, text);
        // Climbs until an ancestor contains the id, so the first hit is the id inside the text's
        // own row; an absent text throws NullPointerException.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** The texts of the visible text views of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only VISIBLE counts: INVISIBLE and GONE views drop out with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are skipped, so list indices count only texts that have content.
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

    /** The item view at a position of a recycler's list, whatever its columns. */
    public static View item(View recycler, int position) {
        ViewGroup lines = (ViewGroup) ((ViewGroup) recycler).getChildAt(0);
        for (int i = 0; i < lines.getChildCount(); i++) {
            ViewGroup line = (ViewGroup) lines.getChildAt(i);
            if (position < line.getChildCount()) {
                return line.getChildAt(position);
            }
            position -= line.getChildCount();
        }
        // The position lies past the last item.
        throw new IndexOutOfBoundsException();
    }

    /** MediaStore's video table over the video files on external storage, read at each query. */
    public static class MediaStoreFolder extends ContentProvider {

        @Override
        public boolean onCreate() {
            // true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each query returns every .mp4 on external storage and ignores the uri, selection,
            // arguments and order; the columns are those asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            addVideos(Environment.getExternalStorageDirectory(), cursor, projection);
            return cursor;
        }

        private static void addVideos(File dir, MatrixCursor cursor, String[] projection) {
            File[] files = dir.listFiles();
            // listFiles gives null for a missing or unreadable directory, which ends the walk of
            // that branch.
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    addVideos(file, cursor, projection);
                } else if (file.getName().endsWith(".mp4")) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : projection) {
                        // A size column gets the file's length and every other column gets the
                        // path, so an id, a title and the data all read as the path.
                        row.add(MediaStore.MediaColumns.SIZE.equals(column) ? (Object) file.length() : file.getPath());
                    }
                }
            }
        }

        @Override
        public String getType(Uri uri) {
            // No MIME types, and insert, delete and update change nothing, so the set of videos
            // changes only through files that addVideo writes.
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
