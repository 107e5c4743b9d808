/*
 * Runs when the process starts and keeps one AppOpenManager for the app's lifetime, created after
 * the framework's own setup.
 */
package app;

import android.app.Application;

import connect.app.hdvideoplayer.splashexit.AppOpenManager;

/**
 * Application base: creates the AppOpenManager, which watches the process lifecycle and the
 * activities for app-open ads. Nothing else starts it.
 */
public class BaseApplication extends Application {

    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
