/*
 * Binds one screen's reload method to connectivity broadcasts. Each constructor picks the method
 * that fits its screen type, and every broadcast that reaches onReceive calls that method once.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import connect.app.hdvideoplayer.M_FolderListActivity;
import connect.app.hdvideoplayer.splashexit.activity.M_ExitActivity;
import connect.app.hdvideoplayer.splashexit.activity.M_HotAppsActivityExit;
import connect.app.hdvideoplayer.splashexit.activity.M_MoreAppsActivity;
import connect.app.hdvideoplayer.splashexit.activity.M_ThirdSplashActivity;

/**
 * Registered by a screen while it is resumed. Each connectivity change runs that screen's own
 * loader, which fetches from the server when online and falls back to the stored list when not.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * A bound method reference, so the receiver keeps a reference to its screen for as long as the
     * receiver itself is kept.
     */
    public final Runnable loader;

    public ConnectivityReceiver(M_FolderListActivity screen) {
        loader = screen::loadAdsIfConnected;
    }

    public ConnectivityReceiver(M_ThirdSplashActivity screen) {
        loader = screen::loadAppList;
    }

    public ConnectivityReceiver(M_ExitActivity screen) {
        loader = screen::loadAppList;
    }

    public ConnectivityReceiver(M_HotAppsActivityExit screen) {
        loader = screen::showAppList;
    }

    public ConnectivityReceiver(M_MoreAppsActivity screen) {
        loader = screen::showAppList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is never read, so every broadcast the receiver gets triggers a full reload,
        // even when the connection state has not changed.
        loader.run();
    }
}
