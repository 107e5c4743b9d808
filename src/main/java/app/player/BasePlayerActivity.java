package app.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.Settings;

import connect.app.hdvideoplayer.videoService.M_VideoService;

import media.MediaItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listing.AbstractListFragment;
import listing.FolderListFragment;

import util.MediaUtils;

/**
 * The playback service is started and bound on create, and unbound on destroy.
 */
public abstract class BasePlayerActivity extends AppCompatActivity {


    public static Intent serviceIntent = null;
    public boolean bound;
    public PlaybackController playback = PlaybackController.getInstance();
    public boolean overlayGranted = false;
    public AbstractListFragment renderer = new FolderListFragment();
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // This cast holds only for a local binder returned by M_VideoService.
            M_VideoService.LocalBinder binder = (M_VideoService.LocalBinder) service;

            // PlaybackController's commands do nothing until this shared field is set.
            PlaybackController.getInstance().service = binder.getService();

            if (overlayGranted)
                playInPopup();

            // This is a one-shot flag, cleared before acting so a later reconnect does not repeat
            // it. After clearing, playback restarts at 0, overlay permission is requested and the
            // activity finishes.
            if (playback.pendingPlay) {
                playback.pendingPlay = false;
                playback.service.playCurrent(0, false);

                checkOverlayPermission(BasePlayerActivity.this, true);

                finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
        }
    };
    public int overlayRequestCode = 1;


    @Override
    public boolean onSupportNavigateUp() {
        finish();

        return true;
    }


    public void onPlaylistChanged(ArrayList<MediaItem> queue) {

    }


    public void startPlaybackService() {
        // The intent is static, and playInPopup checks it for null.
        serviceIntent = new Intent(this, M_VideoService.class);

        try {
            startService(serviceIntent);
        } catch (Exception e) {
            // Background starts may be refused; fall back to a foreground start where available
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                startForegroundService(serviceIntent);
            else
                startService(serviceIntent);
        }

        // The bind runs whichever start path succeeded. BIND_AUTO_CREATE creates the service if it
        // is not running.
        bound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    @SuppressLint("NewApi")
    public void checkOverlayPermission(Context context, boolean request) {
        // Before API 23 the overlay permission is granted at install, so the popup opens at
        // once.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            playInPopup();
            return;
        }

        if (!Settings.canDrawOverlays(context)) {
            // If request is false and permission is missing, nothing happens.
            if (request) {
                startActivityForResult(
                        new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + context.getPackageName())),
                        overlayRequestCode);
            }
        } else {
            playInPopup();
        }
    }


    public void playInPopup() {
        // This runs only after startPlaybackService has set the static intent.
        if (serviceIntent != null)
            PlaybackController.getInstance().service.playCurrent(playback.savedPosition, true);
    }

    public void onSelectionChanged() {

    }

    /**
     * The sort choice of the folder and video lists. It is stored as "sort_type" (0 name A-Z, 1
     * name Z-A, 2 size), which the list/grid toggle reapplies, and applied at once to this
     * screen's list.
     */
    public void showSortDialog() {
        new AlertDialog.Builder(this).setItems(new String[]{"Name (A-Z)", "Name (Z-A)", "Size"}, (dialog, which) -> {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("sort_type", which).apply();
            applySort(which);
        }).show();
    }

    /**
     * 0 sorts by name ascending, 1 by name descending and 2 by size. Any other value leaves the
     * list's own order.
     */
    public void applySort(int sortType) {
        switch (sortType) {
            case 0:
                renderer.onSortByNameAsc();
                break;
            case 1:
                renderer.onSortByNameDesc();
                break;
            case 2:
                renderer.onSortBySize();
                break;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (overlayRequestCode == requestCode && Settings.canDrawOverlays(this)) {
            overlayGranted = true;
            playInPopup();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (renderer != null)
            renderer.onOrientationChanged(newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startPlaybackService();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The unbind matches this activity's own bind, whether or not it has connected yet.
        if (bound)
            unbindService(serviceConnection);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MediaUtils.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
