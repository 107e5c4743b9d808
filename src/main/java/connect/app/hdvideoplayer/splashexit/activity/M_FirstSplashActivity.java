/*
 * First splash screen. It loads an AdMob interstitial, runs a five-second countdown that keeps the
 * skip button disabled, sends a one-time launch report, and animates the logo and app name. Skip
 * calls goToSecondSplash, which starts M_SecondSplashActivity, shows the interstitial over it if
 * one has loaded, and finishes this screen. Back is ignored, so skip is the way forward from here.
 * AppListLoader loading starts inside startCountdown, and its callback does nothing.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import connect.app.hdvideoplayer.R;

import task.SendLaunchTask;

import androidx.appcompat.app.AppCompatActivity;

import applist.AppListLoader;

import app.data.TextHolder;

import config.AppConfig;

import java.util.ArrayList;

public class M_FirstSplashActivity extends AppCompatActivity implements AppListLoader.AppListListener {

    public InterstitialAd interstitialAd;
    public AppListLoader appDataLoader;

    /**
     * Lowered by one on each countdown tick.
     */
    public int countdownSeconds = 5;
    public TextView countdownText;
    public FrameLayout skipButton;
    public ImageView arrowImage;
    public YoYo.YoYoString pulse;

    /**
     * Static, so they outlive the activity; checkAndSendFirstLaunch assigns them.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public int launchCount;
    public String gmValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make activity full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.m_ad_activity_first_splash);

        // Load interstitial ad
        loadInterstitialAd(this);
        // Must follow loadInterstitialAd, which creates interstitialAd; requestInterstitialAd does
        // nothing while it is null.
        requestInterstitialAd();

        // Start skip countdown
        startCountdown();

        // Check and send first launch
        checkAndSendFirstLaunch(getResources().getString(R.string.app_name));

        // App logo animation
        final ImageView appLogo = findViewById(R.id.iv_applogo);
        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.m_ad_scale_alpha_1);
        appLogo.startAnimation(logoAnimation);

        // App name text animation
        final TextView appName = findViewById(R.id.tv_appname);
        Animation nameAnimation = AnimationUtils.loadAnimation(this, R.anim.m_ad_scale_alpha_2);
        appName.startAnimation(nameAnimation);
    }

    /**
     * Starts the countdown that enables the skip button
     */
    public final void startCountdown() {
        skipButton = findViewById(R.id.fl_skip);
        countdownText = findViewById(R.id.tv_count);
        arrowImage = findViewById(R.id.iv_darrow);

        // Disable skip button initially
        skipButton.setEnabled(false);

        // Runs for 5000 ms with 1000 ms ticks. Each tick lowers countdownSeconds and shows it with
        // a leading zero, so 5 becomes "04". onFinish sets "00" no matter what count was reached.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onFinish() {
                skipButton.setEnabled(true);
                countdownText.setText("00");
                countdownText.setVisibility(View.GONE);
                arrowImage.setVisibility(View.VISIBLE);

                // The pulse repeats once the countdown is over and skip is enabled, until onDestroy.
                pulse = YoYo.with(Techniques.Pulse).duration(2000).repeat(Animation.INFINITE).playOn(skipButton);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                countdownSeconds -= 1;
                countdownText.setText("0" + countdownSeconds);
            }
        }.start();

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSecondSplash();
            }
        });

        // Load app data
        loadAppData();
    }

    /**
     * Load interstitial ad
     */
    public final void loadInterstitialAd(final Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

        });
    }

    public final void requestInterstitialAd() {
        if (interstitialAd != null) {
            // Sends a default request; goToSecondSplash later checks whether it has loaded.
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Load app data
     */
    public final void loadAppData() {
        appDataLoader = new AppListLoader();
        appDataLoader.loadApps(this);
    }

    @Override
    public void onAppListLoaded(ArrayList<TextHolder> result) {
        // Apps loaded successfully
    }

    /**
     * Check and send first launch
     */
    public final void checkAndSendFirstLaunch(String appName) {
        // Uses a preferences file named after the package. "gm" works as a one-time flag: "" means
        // never set, "0" means report pending, "1" means sent.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");

        // On a first run "gm" is "" and launchCount is 0, so "gm" becomes "0".
        if (launchCount == 0 && gmValue.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            // commit writes synchronously, so the read on the next line sees "0".
            editor.commit();
            gmValue = prefs.getString("gm", "");
        }

        if (AppConfig.isNetworkAvailable(this)) {
            try {
                // Sends the app name through SendLaunchTask once, then stores "1" so later
                // launches skip it. An offline launch leaves "0", so the report goes out on the
                // next online launch.
                if (gmValue.equals("0")) {
                    SendLaunchTask mTask = new SendLaunchTask(getApplicationContext());
                    mTask.execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception ignored) {
            }
        }
    }

    public final void goToSecondSplash() {
        // The next activity starts before show, so the ad appears above it and that activity is
        // already in place when the ad closes. In both branches finish then removes this splash.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            startActivity(new Intent(M_FirstSplashActivity.this, M_SecondSplashActivity.class));
            interstitialAd.show();
        } else {
            startActivity(new Intent(M_FirstSplashActivity.this, M_SecondSplashActivity.class));
            // Drops the reference when no ad has loaded by the time skip is pressed.
            interstitialAd = null;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pulse is still null if the activity is destroyed before the countdown ends.
        if (pulse != null) {
            pulse.stop();
        }
    }

    @Override
    public void onBackPressed() {
    }
}
