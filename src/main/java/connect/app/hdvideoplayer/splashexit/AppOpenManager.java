/*
 * Keeps one app-open ad loaded and shows it when the process comes to the foreground. The
 * constructor registers two kinds of callbacks: activity callbacks keep currentActivity up to
 * date, and the process ON_START event reaches showAdIfAvailable through onStart. That call shows
 * a fresh cached ad over currentActivity, or starts a load when there is none. loadAd allows only
 * one request at a time, a loaded ad counts as fresh for four hours, and dismissing a shown ad
 * clears it and loads the next one. isShowingAd is static, so every instance reads and writes the
 * same flag.
 */
package connect.app.hdvideoplayer.splashexit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import connect.app.hdvideoplayer.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static flag shared by all instances: set once the ad is on screen and cleared on dismissal,
     * so a second show cannot start while one is visible.
     */
    public static boolean isShowingAd = false;
    /**
     * Ad ready to show; null until a load succeeds and again after the ad is dismissed.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Application application;
    public Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load; 0 until the first one.
     */
    public   long loadTime=0;
    /**
     * True from the start of a request until either load callback runs; blocks a second concurrent
     * request.
     */
    public boolean isLoadingAd=false;

    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observe the process lifecycle so onStart runs when the app comes to the foreground
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once when a fresh ad is cached or a request is in flight. Otherwise it sets the
     * in-flight flag and sends one request; the callback stores the result.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        isLoadingAd = false;
                        appOpenAd = ad;
                        // The age check in isAdAvailable counts from this moment.
                        loadTime = (new Date()).getTime();
                    }
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        // On failure only the flag is cleared, so the next showAdIfAvailable call
                        // sends a new request.
                        Log.d("AppOpenManager", "error in loading");
                    }
                };
        AdRequest request = buildAdRequest();
        // Requests a portrait ad for the unit id in R.string.admob_beta, using the application
        // context rather than an activity.
        AppOpenAd.load(
                application,application.getResources().getString(R.string.admob_beta),
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }


    public final AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * True only for a loaded ad younger than four hours. The comparison is strict: an ad loaded
     * 3.5 hours ago counts, one loaded exactly 4 hours ago does not.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeWithin(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    /**
     * With no ad on screen and a fresh one cached, it shows that ad. In every other case it calls
     * loadAd, so the first foreground event after launch usually only requests an ad and a later
     * one shows it.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Cleared before reloading; otherwise loadAd would still see the used
                            // ad as fresh and return without requesting.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // The only place that sets the flag, so it turns true once the SDK
                            // reports the ad on screen, not when show is called.
                            isShowingAd = true;
                        }
                    };
            // currentActivity is whichever activity last started or resumed; it is null after
            // onActivityDestroyed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
    }

    /**
     * Compares the age against numHours × 3,600,000 ms; for 4 hours the limit is 14,400,000 ms.
     * With loadTime still 0 the age is the whole epoch time, so the result is false.
     */
    public final boolean isLoadTimeWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and resume both record the activity, so the ad is shown over whichever activity is
        // in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference when any activity is destroyed, not only the one stored.
        currentActivity = null;

    }
}
