/*
 * Exit screen showing a three-column grid of promoted apps, a rate-and-promote dialog, and a
 * Facebook interstitial. onCreate schedules two tasks one second out: one shows a wait dialog and
 * loads the interstitial, which is shown as soon as it loads or given up after five seconds; the
 * other opens the rate dialog. App lists arrive either through onAppsLoaded or from the saved
 * "exit_json" string. Both paths go through showAppList, and AppConfig.cachedApps is static state
 * shared with them. Any rate-dialog button sets shouldShowThankYou, and the next back press then
 * opens M_ThankYouActivity in a fresh task.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import applist.AppListHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import receiver.ConnectivityReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.RewardData;

import connect.app.hdvideoplayer.R;

import app.data.TextHolder;

import adapter.AppListAdapter;

import config.AppConfig;

import java.util.ArrayList;
import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M_ExitActivity extends AppCompatActivity implements AppListHelper.AppListCallback {

    public RecyclerView appRecyclerView;
    public AppListAdapter appListAdapter;
    public AppListHelper jsonParser;
    public ProgressDialog loadingDialog;
    public ConnectivityReceiver networkReceiver;

    public Handler handler;
    public Runnable loadingRunnable;

    public ImageView noDataImage;
    public ImageView exitButton;
    public GridLayoutManager layoutManager;
    /**
     * Holds the last "Rate_Dialog" value read by the dismiss handler; false until that handler
     * runs.
     */
    public boolean rateDialogShown = false;
    public InterstitialAd interstitialAd;
    /**
     * Starts empty, so the rate dialog hides its app section until onAppsLoaded replaces this
     * list.
     */
    public ArrayList<TextHolder> appList = new ArrayList<>();
    /**
     * Set by each rate-dialog button; onBackPressed reads it and resets it.
     */
    public boolean shouldShowThankYou = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make activity full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.m_ad_activity_exit);

        // Must come first: it creates handler and loadingRunnable, which onDestroy and
        // onBackPressed pass to removeCallbacks.
        loadInterstitialAd(this);

        jsonParser = new AppListHelper();
        initViews();
        setupAdditionalViews();

        // showAppList attaches this manager to the RecyclerView the first time it runs, so it must
        // exist before any list arrives.
        layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);

        // Delay showing rate dialog by 1 second
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showRateDialog();
            }
        }, 1000);
    }

    public final void setupAdditionalViews() {
    }

    public final void initViews() {
        exitButton = findViewById(R.id.exitBtn);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit button goes through onBackPressed, so it gets the same thank-you
                // handling as the back key.
                onBackPressed();
            }
        });
        noDataImage = findViewById(R.id.iv_nodata);
        appRecyclerView = findViewById(R.id.rvAppList);
    }

    public final void showRateDialog() {
        // Translucent, untitled and not cancelable, so it closes only through one of its buttons.
        Dialog rateDialog = new Dialog(this, android.R.style.Theme_Translucent);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.m_ad_dialog_rate);
        rateDialog.setCancelable(false);

        View divider = rateDialog.findViewById(R.id.v_divider);
        LinearLayout adLayout = rateDialog.findViewById(R.id.rl_ad);
        ImageView dismissImage = rateDialog.findViewById(R.id.dialog_dismiss);
        TextView appName = rateDialog.findViewById(R.id.dialog_ad_title);
        TextView downloadLabel = rateDialog.findViewById(R.id.download);

        ImageView icon = rateDialog.findViewById(R.id.dialog_ad_icon);
        ImageView download = rateDialog.findViewById(R.id.dialog_download);

        // Check if there are apps to show in ad
        if (appList.size() < 1) {
            adLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            adLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            // Find first app not installed on device; download opens the app shown.
            int shown = 0;
            // The text after the first "id=" in the store link is taken as the package name; for
            // example "...details?id=com.example.app" gives "com.example.app". Each store link
            // must contain "id=", or the index 1 access throws.
            if (isPackageInstalled(this, appList.get(0).getStoreLink().split("id=")[1])) {
                // If every listed app is installed, no name or icon is set and shown stays 0, so
                // the download label opens the first app's link.
                for (int i = 1; i < appList.size(); i++) {
                    if (!isPackageInstalled(this, appList.get(i).getStoreLink().split("id=")[1])) {
                        shown = i;
                        appName.setText(appList.get(i).getName());
                        Glide.with(this).load(appList.get(i).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into(icon);
                        break;
                    }
                }
            } else {
                appName.setText(appList.get(0).getName());
                Glide.with(this).load(appList.get(0).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into(icon);
            }

            // Copied into a final local so the anonymous listener can capture it.
            final int shownApp = shown;
            downloadLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Opens the stored link unchanged through ACTION_VIEW; the catch handles
                        // the case where no installed app can open the URI.
                        Intent goToPlay = new Intent(Intent.ACTION_VIEW, Uri.parse(appList.get(shownApp).getStoreLink()));
                        startActivity(goToPlay);
                    } catch (android.content.ActivityNotFoundException e) {
                        Toast.makeText(M_ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                    shouldShowThankYou = true;
                    rateDialog.dismiss();
                }
            });
        }

        dismissImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the opposite of the value it reads, so consecutive dismissals alternate
                // "Rate_Dialog" between true and false.
                rateDialogShown = AppConfig.getBoolean(M_ExitActivity.this, "Rate_Dialog");
                if (!rateDialogShown) {
                    AppConfig.putBoolean(M_ExitActivity.this, "Rate_Dialog", true);
                } else {
                    AppConfig.putBoolean(M_ExitActivity.this, "Rate_Dialog", false);
                }
                shouldShowThankYou = true;
                rateDialog.dismiss();
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating always stores true, then opens the market page for this app's own
                // package.
                AppConfig.putBoolean(M_ExitActivity.this, "Rate_Dialog", true);
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                shouldShowThankYou = true;
                rateDialog.dismiss();
            }
        });

        // Show dialog
        try {
            rateDialog.show();
        } catch (Exception e) {
            // Ignore failures to show the dialog
        }
    }

    /**
     * Asks the package manager for the application info with no extra flags. Found means true, and
     * NameNotFoundException means false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            context.getPackageManager().getApplicationInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the one-second ad task if it has not run yet.
        handler.removeCallbacks(loadingRunnable);

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Pairs with the registration in onResume; the receiver stays registered while the
        // activity is paused.
        unregisterReceiver(networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver of an earlier resume goes before the new one registers.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        // The assignment inside the call keeps the field pointing at the receiver just registered,
        // for the next onResume and for onDestroy.
        registerReceiver(networkReceiver = new ConnectivityReceiver(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public final void requestAppList() {
        jsonParser.requestApps(this);
    }

    /**
     * Online, it sends a request and shows apps already cached in AppConfig.cachedApps, if any; if
     * the cache is empty it sends a second request. Fresh results arrive through onAppsLoaded.
     * Offline, it falls back to the saved JSON.
     */
    public void loadAppList() {
        if (AppConfig.isNetworkAvailable(this)) {
            requestAppList();
            if (AppConfig.cachedApps.size() > 0) {
                showAppList(AppConfig.cachedApps);
            } else {
                // Retry requesting again
                requestAppList();
            }
        } else {
            loadCachedAppList();
        }
    }

    /**
     * Creates the adapter and attaches the layout manager only on the first call; later calls pass
     * the new list to updateApps.
     */
    public final void showAppList(ArrayList<TextHolder> appList) {
        if (appListAdapter == null) {
            appListAdapter = new AppListAdapter(M_ExitActivity.this, appList);
            appRecyclerView.setLayoutManager(layoutManager);
            appRecyclerView.setAdapter(appListAdapter);
        } else {
            appListAdapter.updateApps(appList);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<TextHolder> result) {
        // A null result becomes an empty list, so neither cachedApps nor appList is null after
        // this method.
        if (result == null) {
            AppConfig.cachedApps = new ArrayList<>();
        } else {
            AppConfig.cachedApps = result;
        }

        // appList and AppConfig.cachedApps refer to the same list object.
        appList = AppConfig.cachedApps;
        showAppList(appList);
    }

    /**
     * Only builds the task and posts it; nothing appears and no ad loads until one second later.
     */
    public final void loadInterstitialAd(final Context context) {
        handler = new Handler();
        loadingRunnable = new Runnable() {
            @Override
            public void run() {
                loadingDialog = new ProgressDialog(context, R.style.FbAdDialogStyle);
                loadingDialog.setMessage("Please wait ad is loading..");
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                // Five-second limit: if the wait dialog is still up it is closed and
                // interstitialAd is set to null. An onAdLoaded call after that then finds null and
                // does not show the ad.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (loadingDialog.isShowing() && loadingDialog != null) {
                                loadingDialog.dismiss();
                                interstitialAd = null;
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 5000);
                loadingDialog.setCancelable(false);
                // Each run creates a new interstitial for the R.string.fb_inter placement and
                // replaces the field.
                interstitialAd = new InterstitialAd(context, getString(R.string.fb_inter));
                // Create listeners for the Interstitial Ad
                InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Logs the code and message, drops the ad and closes the wait dialog so
                        // the exit screen can be used.
                        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                        interstitialAd = null;
                        try {
                            if (loadingDialog.isShowing() && loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows the ad only if it is still referenced and loaded, meaning neither
                        // the five-second limit nor an error has cleared it.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            try {
                                if (loadingDialog.isShowing() && loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                            }
                            interstitialAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression logged callback
                    }

                    @Override
                    public void onInterstitialActivityDestroyed() {
                        // Interstitial activity destroy callback
                    }

                    @Override
                    public void onRewardedAdServerSucceeded() {

                    }

                    @Override
                    public void onRewardedAdServerFailed() {

                    }

                    @Override
                    public void onRewardedAdCompleted() {

                    }
                };

                // Loads with the listener above, video caching, and reward data with an amount of
                // 10.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(listener)
                                .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                                .withRewardData(new RewardData("YOUR_USER_ID", "YOUR_REWARD", 10))
                                .build());
            }
        };
        handler.postDelayed(loadingRunnable, 1000);
    }

    /**
     * Reads the last saved response: updates the links when they are non-empty, replaces
     * AppConfig.cachedApps from "data" and shows it. With nothing saved, it shows the no-data
     * image instead.
     */
    public final void loadCachedAppList() {
        String json = AppConfig.getString(this, "exit_json");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // org.json optString returns "" for a missing key, so the emptiness test decides;
                // an empty saved value keeps the current link.
                if (jsonObject.optString("ac_link") != null && !TextUtils.isEmpty(jsonObject.optString("ac_link"))) {
                    AppConfig.acLink = jsonObject.optString("ac_link");
                }
                if (jsonObject.optString("privacy_link") != null && !TextUtils.isEmpty(jsonObject.optString("privacy_link"))) {
                    AppConfig.privacyLink = jsonObject.optString("privacy_link");
                }
                // getJSONArray throws when "data" is absent. The catch then logs it after the
                // links may already be updated, and no list is shown.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    AppConfig.cachedApps = jsonParser.parseApps(getApplicationContext(), jsonArray);
                } else {
                    AppConfig.cachedApps = new ArrayList<>();
                }
                showAppList(AppConfig.cachedApps);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With nothing saved, the background turns white and the no-data image replaces the
            // grid.
            findViewById(R.id.mainbg).setBackgroundColor(getResources().getColor(R.color.white));
            noDataImage.setImageResource(R.drawable.m_ad_nodata);
            noDataImage.setVisibility(View.VISIBLE);
            appRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1001 closes this screen, and it passes RESULT_OK back to the
        // caller.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The pending ad task is cancelled first. super.onBackPressed is not called, so back alone
        // never closes this activity. It only opens M_ThankYouActivity after a dialog button has
        // set the flag.
        handler.removeCallbacks(loadingRunnable);
        if (shouldShowThankYou) {
            shouldShowThankYou = false;
            Intent intent = new Intent(M_ExitActivity.this, M_ThankYouActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task before the thank-you
            // screen starts, so this activity is removed as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
