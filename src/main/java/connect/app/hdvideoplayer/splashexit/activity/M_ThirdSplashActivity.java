/*
 * Runs a full-screen landing screen that combines ads, a grid of apps and a bottom bar of actions.
 * onCreate schedules a Facebook interstitial behind a loading dialog, loads an AdMob native ad
 * into a card, asks for both storage permissions (the ads SDK starts once they are held) and then
 * wires the views and slides the app panel in. loadAppList asks AppListLoader and AppListHelper
 * for lists when the network is up and falls back to a cached "splash_json" string when it is not.
 * Both routes end in showApps, which builds the grid adapter once and updates it afterwards. The
 * list, privacy link and other link live in static AppConfig fields shared with other screens.
 * onResume loads a fresh AdMob interstitial and registers a connectivity receiver, and onPause
 * unregisters that receiver, so the two calls must stay paired.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AppListAdapter;

import ads.AdsInitializer;

import applist.AppListHelper;
import applist.AppListLoader;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.RewardData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import config.AppConfig;

import connect.app.hdvideoplayer.M_FolderListActivity;
import connect.app.hdvideoplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import app.data.TextHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import receiver.ConnectivityReceiver;

public class M_ThirdSplashActivity extends AppCompatActivity implements AppListHelper.AppListCallback, AppListLoader.AppListListener, View.OnClickListener {

    /**
     * View references filled by initViews; noDataView takes the grid's place whenever there is no
     * app to show.
     */
    public ImageView createButton, shareButton, rateButton, creationButton, moreButton,
            noDataView, privacyButton;
    /**
     * Static, so it outlives the activity; each shareImage call overwrites it with the URI of the
     * newly written image.
     */
    public static Uri shareUri;
    /**
     * Kept in fields so onDestroy can cancel the delayed start of the Facebook interstitial before
     * it runs.
     */
    public Runnable loadingRunnable;
    public Handler delayHandler;
    public ConnectivityReceiver connectivityReceiver;
    public AppListLoader appListLoader;
    public AppListHelper appListHelper;
    public GridLayoutManager gridLayoutManager;
    public AppListAdapter appAdapter;
    public RecyclerView appListView;
    public LinearLayout appListLayout;
    /**
     * Set to null on dismiss, on error, on the five-second timeout and in onDestroy; onAdLoaded
     * shows the ad only while this is non-null, so an ad that arrives after the timeout is never
     * shown.
     */
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public ProgressDialog loadingDialog;
    /**
     * Replaced on every onResume and set to null when the ad closes or fails, so
     * showInterstitialAd does nothing from then until the next resume.
     */
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Must run after setContentView, since every lookup here searches the inflated layout, and
     * before the delayed runnable of showAppListWithAnimation uses appListLayout.
     */
    public final void initViews() {
        TextView count_topview = (TextView) findViewById(R.id.tv_counttop);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        rateButton = (ImageView) findViewById(R.id.iv_rate);
        moreButton = (ImageView) findViewById(R.id.iv_more);
        creationButton = (ImageView) findViewById(R.id.iv_creation);
        appListLayout = (LinearLayout) findViewById(R.id.fl_app);
        // Starts hidden so the panel can slide in from nothing; showAppListWithAnimation makes it
        // visible again.
        appListLayout.setVisibility(View.GONE);
        LinearLayout bottomViewLayout = (LinearLayout) findViewById(R.id.fl_bottomview);
        noDataView = (ImageView) findViewById(R.id.iv_nodata);
        privacyButton = (ImageView) findViewById(R.id.iv_privacy);
        createButton = (ImageView) findViewById(R.id.iv_create);

        //Create Button
        createButton.setOnClickListener(this);

        //Privacy View
        privacyButton.setOnClickListener(this);

        //Bottom Bar
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        creationButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        Animation animBlink = AnimationUtils.loadAnimation(this, R.anim.m_ad_blink);


        //Rate Button Arrow
        findViewById(R.id.arrowBlink).startAnimation(animBlink);

        //App list
        appListView = (RecyclerView) findViewById(R.id.rvApplist);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip a
        // relayout of the whole view.
        appListView.setHasFixedSize(true);

    }

    /**
     * Both permissions must be granted; if either is missing the result is false and onCreate asks
     * for both together.
     */
    public boolean hasStoragePermissions() {
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.m_ad_activity_third_splash);
        // Only posts a delayed runnable, so the loading dialog appears about one second after
        // onCreate returns.
        showLoadingAndInterstitial(this);
        LinearLayout adView = (LinearLayout) findViewById(R.id.cv_native_ad);
        LinearLayout frameLayout = (LinearLayout) findViewById(R.id.native_ad_container);
        loadNativeAd(adView, frameLayout);

        // The ads SDK is initialized here when both storage permissions are already held, else once
        // they are granted.
        if (!hasStoragePermissions()) {
            requestStoragePermissions();
        } else {
            initAdsSdk();
        }

        // A builder with no detections set replaces the process-wide VM policy with one that
        // checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        appListLoader = new AppListLoader();
        appListHelper = new AppListHelper();
        initViews();
        //Init new Objects
        gridLayoutManager = new GridLayoutManager(M_ThirdSplashActivity.this, 3, GridLayoutManager.VERTICAL, false);
        showAppListWithAnimation();
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 121 is the request code used by requestStoragePermissions; every other code goes to the
        // superclass.
        if (requestCode != 121) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Map<String, Integer> results = new HashMap<>();
        results.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        results.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        // Both storage permissions default to PERMISSION_GRANTED, so a permission absent from the
        // result arrays counts as granted. Only an explicit other result leads to the exit below.
        // The two arrays are read in parallel by index.
        for (int i = 0; i < permissions.length; i++) {
            results.put(permissions[i], grantResults[i]);
        }
        // Example: permissions {WRITE, READ} with grantResults {GRANTED, DENIED} puts DENIED under
        // READ, so this branch runs and the screen closes.
        if ((!results.get(Manifest.permission.WRITE_EXTERNAL_STORAGE).equals(PackageManager.PERMISSION_GRANTED)) || (!results.get(Manifest.permission.READ_EXTERNAL_STORAGE).equals(PackageManager.PERMISSION_GRANTED))) {


            // Below API 23 a denial neither closes the screen nor starts the ads SDK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            initAdsSdk();
        }
    }


    public void openRateDialog() {
        // The flag is stored before the store is opened, so it is set even when no store app can
        // open the link.
        AppConfig.putBoolean(M_ThirdSplashActivity.this, "Rate_Dialog", true);

        // The market scheme only resolves when a store app is installed; otherwise startActivity
        // throws the exception caught below.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public final void showAppListWithAnimation() {

        // The Handler is created on the main thread, so the runnable runs on the UI thread about
        // 100 ms later. By then onCreate has finished and initViews has set appListLayout.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                appListLayout.setVisibility(View.VISIBLE);

                // Slides the panel up over 2000 ms and plays it once, because repeat is 0.
                YoYo.with(Techniques.SlideInUp)
                        .duration(2000)
                        .repeat(0)
                        .playOn(findViewById(R.id.fl_app));
            }
        }, 100);
    }


    public final void loadAdmobInterstitial(Context context) {

        // A new ad object is made on each call, which drops any earlier one together with its
        // loaded ad.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        AdRequest.Builder builder = new AdRequest.Builder();
        admobInterstitial.loadAd(builder.build());


        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                admobInterstitial = null;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("dsityadmobintr", "onAdLeftApplication: ");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Clearing the field makes showInterstitialAd skip this ad for the rest of the
                // visit.
                admobInterstitial = null;

                Log.i("dsityadmobintr", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });

    }


    public void initAdsSdk() {
        // Reached from onCreate when both permissions are already held, or from
        // onRequestPermissionsResult once they are granted.
        AdsInitializer.initialize(M_ThirdSplashActivity.this);
    }


    /**
     * Registers each asset view on the ad view, fills it from the ad and hides the optional assets
     * the ad lacks. setNativeAd comes last, so the ad is bound only after every asset view is in
     * place.
     */
    public final void populateNativeAdView(UnifiedNativeAd ads, UnifiedNativeAdView adView) {

        VideoController videoController = ads.getVideoController();
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Video content takes the MediaView. Otherwise the first image goes into the ImageView and
        // the MediaView is hidden. With neither, the MediaView stays.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else if (ads.getImages().size() != 0) {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(ads.getImages().get(0).getDrawable());
        } else {
            adView.setMediaView(mediaView);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ads.getHeadline());
        ((TextView) adView.getBodyView()).setText(ads.getBody());
        ((Button) adView.getCallToActionView()).setText(ads.getCallToAction());

        // A missing icon collapses its view with GONE, so it takes no space in the layout.
        if (ads.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ads.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);

        }


        if (ads.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getPriceView()).setText(ads.getPrice());
        }


        if (ads.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
            ((TextView) adView.getStoreView()).setText(ads.getStore());
        }

        // The rating comes in as a Double and is narrowed to float for the RatingBar.
        if (ads.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ads.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ads.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(ads.getAdvertiser());
        }

        // The advertiser view ends hidden in every case, including when its text was set just
        // above.
        adView.getAdvertiserView().setVisibility(View.GONE);
        adView.setNativeAd(ads);

    }

    public final void requestAppLists() {
        // Both loaders get this activity as their listener, so their results return through its
        // callback methods.
        appListLoader.loadApps(this);
        appListHelper.requestApps(this);

    }

    public final void requestStoragePermissions() {
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Asks for both permissions in one dialog; the answer arrives in
        // onRequestPermissionsResult under code 121.
        ActivityCompat.requestPermissions(this, permission, 121);

    }

    public void loadAppList() {
        if (AppConfig.isNetworkAvailable(M_ThirdSplashActivity.this)) {
            requestAppLists();
            // A list that is already cached in AppConfig is shown at once while the new requests
            // are still running.
            if (AppConfig.appList.size() > 0) {
                showApps(AppConfig.appList);
            } else {
                requestAppLists();
            }


        } else {
            // Offline, the grid is built only from the JSON cached under "splash_json".
            loadSplashJson();

        }

    }

    @Override
    public void onAppListLoaded(ArrayList<TextHolder> list) {
        // A null result is treated as an empty list, which later reads of AppConfig.appList depend
        // on.
        if (list == null) {
            list = new ArrayList<>();
        }
        AppConfig.appList = list;
        showApps(AppConfig.appList);
        // An empty list switches the background to white and shows the no-data image in place of
        // the grid; a non-empty list restores the ad background and the grid.
        if (AppConfig.appList.size() <= 0) {
            M_ThirdSplashActivity.this.findViewById(R.id.mainbg).setBackgroundColor(this.getResources().getColor(R.color.white));
            noDataView.setImageResource(R.drawable.m_ad_nodata);
            noDataView.setVisibility(View.VISIBLE);
            appListView.setVisibility(View.GONE);
        } else {
            M_ThirdSplashActivity.this.findViewById(R.id.mainbg).setBackgroundColor(this.getResources().getColor(R.color.ad_bgcolor));
            noDataView.setVisibility(View.GONE);
            appListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call shuffles the given list in place, which is the same object stored in
     * AppConfig.appList, and creates the adapter. Later calls pass the list unshuffled to
     * updateApps.
     */
    public final void showApps(ArrayList<TextHolder> list) {
        if (appAdapter == null) {
            Collections.shuffle(list);
            appAdapter = new AppListAdapter(this, list);
            appListView.setLayoutManager(gridLayoutManager);
            appListView.setAdapter(appAdapter);
        } else {
            appAdapter.updateApps(list);
        }
    }


    public final void shareImage() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.m_ad_banner);
        // The image always goes to image.png in the external cache, so each share overwrites the
        // previous file.
        File f = new File(getExternalCacheDir() + "/image.png");
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 100 has no effect.
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e1) {
            // A write failure is rethrown unchecked and the share is not started.
            throw new RuntimeException(e1);
        }
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.setType("image/*");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the file goes through a FileProvider whose authority is the package name
            // plus ".provider". That authority must match a provider declared in the manifest, or
            // getUriForFile throws.
            shareUri = FileProvider.getUriForFile(M_ThirdSplashActivity.this, getPackageName() + ".provider", f);
        } else {
            shareUri = Uri.fromFile(f);
        }
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_create: {
                Intent i = new Intent(M_ThirdSplashActivity.this, M_FolderListActivity.class);
                // The folder list is started first, so a loaded interstitial appears over it.
                startActivity(i);
                showInterstitialAd();
            }
            break;

            case R.id.iv_privacy: {
                Intent i;
                // Both network access and an AppConfig.privacyLink value (for example from
                // loadSplashJson) are required. No extra is put on the intent below.
                if (AppConfig.isNetworkAvailable(M_ThirdSplashActivity.this) && AppConfig.privacyLink != null) {
                    i = new Intent(M_ThirdSplashActivity.this, M_WebActivity.class);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(i);
            }
            break;

            case R.id.iv_share: {
                shareImage();
            }
            break;
            case R.id.iv_rate: {
                openRateDialog();
            }
            break;
            case R.id.iv_more: {
                Intent i = new Intent(M_ThirdSplashActivity.this, M_MoreAppsActivity.class);
                startActivity(i);
            }
            break;
        }
    }

    public final void showInterstitialAd() {
        // Shows the ad only when one exists and has finished loading; otherwise the click just
        // opens the screen.
        if (admobInterstitial != null) {
            if (admobInterstitial.isLoaded()) {
                admobInterstitial.show();
            }
        }
    }

    // After a short delay, shows a loading dialog and loads a Facebook interstitial that is shown once ready
    public final void showLoadingAndInterstitial(Context context) {
        // Created here, so onDestroy relies on this method having run, which onCreate ensures.
        delayHandler = new Handler();
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                // Not cancellable, so the dialog stays until the ad loads, fails or the timeout
                // fires.
                loadingDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
                loadingDialog.setMessage("Please wait ad is loading..");
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                // Give up on the ad if it has not appeared within five seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After the timeout the field is null, so a later onAdLoaded for this
                            // ad does nothing. Exceptions are swallowed.
                            if (loadingDialog.isShowing() && loadingDialog != null) {
                                loadingDialog.dismiss();
                                fbInterstitial = null;
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 5000);
                loadingDialog.setCancelable(false);

                fbInterstitial = new com.facebook.ads.InterstitialAd(context, getString(R.string.fb_inter));
                InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = fbInterstitial.buildLoadAdConfig()
                        .withAdListener(new InterstitialAdExtendedListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                fbInterstitial = null;
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // A failed load closes the dialog at once instead of waiting for
                                // the timeout.
                                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                                fbInterstitial = null;
                                try {
                                    if (loadingDialog.isShowing() && loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                }

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // The null check drops an ad that loaded after the timeout or
                                // onDestroy. The dialog is dismissed before the ad is shown.
                                if (fbInterstitial != null) {
                                    if (fbInterstitial.isAdLoaded()) {
                                        try {
                                            if (loadingDialog.isShowing() && loadingDialog != null) {
                                                loadingDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                        }
                                        fbInterstitial.show();
                                    }
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }

                            @Override
                            public void onRewardedAdCompleted() {

                            }

                            @Override
                            public void onRewardedAdServerSucceeded() {

                            }

                            @Override
                            public void onRewardedAdServerFailed() {

                            }

                            @Override
                            public void onInterstitialActivityDestroyed() {

                            }
                        })
                        .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                        .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
                        .build();
                fbInterstitial.loadAd(interstitialLoadAdConfig);
            }
        };
        // Timeline: at 1 s the dialog appears and loading starts; at 6 s the dialog is closed if
        // the ad has not appeared.
        delayHandler.postDelayed(loadingRunnable, 1000);
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the exit screen, and this activity finishes instead of returning to
        // a previous one.
        startActivity(new Intent(M_ThirdSplashActivity.this, M_ExitActivity.class));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result for request code 1001 with RESULT_OK is passed back to this activity's caller,
        // and this activity closes.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // This cancels only the pending one-second start. The five-second check is posted on its
        // own Handler and is not removed here; with the dialog dismissed below it does nothing.
        delayHandler.removeCallbacks(loadingRunnable);
        if (fbInterstitial != null) {
            // Destroying the ad and clearing the field together stop a late onAdLoaded from
            // showing it.
            fbInterstitial.destroy();
            fbInterstitial = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws, so this relies on onResume
        // having registered it.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAdmobInterstitial(M_ThirdSplashActivity.this);
        // A new receiver is registered on each resume, matched by the unregister in onPause.
        connectivityReceiver = new ConnectivityReceiver(M_ThirdSplashActivity.this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onAppsLoaded(ArrayList<TextHolder> list) {

    }

    public void loadNativeAd(LinearLayout cardLayout, LinearLayout frameLayout) {
        // The ad card is shown when an ad loads and hidden with GONE when loading fails.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ads) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) M_ThirdSplashActivity.this.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_med, null);
                populateNativeAdView(ads, adView);
                // Clearing the container first keeps exactly one native ad view in it.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }


        });
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(optionsBuilder.build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                cardLayout.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cardLayout.setVisibility(View.VISIBLE);
            }
        });

        builder.build().loadAd(new AdRequest.Builder().build());
    }

    public final void loadSplashJson() {
        // Reads the cached JSON, for example {"privacy_link":"…","data":[]}. That example sets
        // privacyLink, stores an empty list and shows an empty grid.
        String appListString = AppConfig.getString(this, "splash_json");
        if (!TextUtils.isEmpty(appListString)) {

            try {
                JSONObject jsonObject = new JSONObject(appListString);
                // optString gives an empty string for a missing key, so an absent or empty link
                // keeps the value already in AppConfig.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    AppConfig.acLink = jsonObject.optString("ac_link");
                }

                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    AppConfig.privacyLink = jsonObject.optString("privacy_link");
                }
                // A missing "data" array throws here. The links already set above stay and the
                // no-data image replaces the list.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                ArrayList<TextHolder> apps;
                // A non-empty array is parsed by AppListLoader; an empty one becomes a new empty
                // list. Either one replaces AppConfig.appList.
                if (jsonArray.length() != 0) {
                    apps = appListLoader.parseApps(this.getApplicationContext(), jsonArray);
                    AppConfig.appList = apps;
                } else {
                    apps = new ArrayList<>();
                    AppConfig.appList = apps;
                }

                showApps(apps);
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Unlike the empty-cache branch, this shows the no-data image without changing the
                // background or the image resource.
                noDataView.setVisibility(View.VISIBLE);
                appListView.setVisibility(View.GONE);
            }
        } else {
            // With no cached JSON, the screen shows the same white no-data state as an empty
            // online result.
            this.findViewById(R.id.mainbg).setBackgroundColor(this.getResources().getColor(R.color.white));
            noDataView.setImageResource(R.drawable.m_ad_nodata);
            noDataView.setVisibility(View.VISIBLE);
            appListView.setVisibility(View.GONE);

        }
    }
}
