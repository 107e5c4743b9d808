/*
 * Sets up the application process: MultiDex is installed while the base context is attached, then
 * onCreate starts Mobile Ads and MediaUtils.
 */
package connect.app.hdvideoplayer;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import util.MediaUtils;

import app.BaseApplication;

public class M_KxApp extends BaseApplication {

    static {
        // Constructs one instance when the class loads; nothing keeps it, and the system builds
        // the application object separately.
        new M_KxApp();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files are loadable before
        // onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });
        MediaUtils.init(this);
    }
}
