/*
 * Shows a full-screen, three-column grid of promoted apps with a native banner ad above it.
 * onCreate starts the ad request, then creates the helper, binds the views and builds the grid
 * layout manager. The app list arrives either through the helper's onAppsLoaded callback or from a
 * JSON string stored under "exit_json". Both paths write the shared static AppConfig.cachedApps
 * before passing the list to displayApps, which builds the adapter once and afterwards only
 * updates it. A connectivity receiver lives only between onResume and onPause.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import applist.AppListHelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import connect.app.hdvideoplayer.R;

import receiver.ConnectivityReceiver;

import adapter.AppListAdapter;

import config.AppConfig;

import app.data.TextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M_HotAppsActivityExit extends AppCompatActivity implements AppListHelper.AppListCallback, View.OnClickListener {

    public ImageView noDataImage;
    public RecyclerView appList;
    public AppListAdapter adapter;
    public LinearLayout topView;
    public RelativeLayout centerLayout;
    public AppListHelper appsLoader;
    public GridLayoutManager layoutManager;
    /**
     * Request code checked in onActivityResult; a RESULT_OK result with this code also closes this
     * screen.
     */
    private static final int REQUEST_EXIT_UPDATE = 1001;
    /**
     * Replaced in each onResume; onPause must pass this same instance to unregisterReceiver.
     */
    public ConnectivityReceiver connectivityReceiver;

    /**
     * Requests one native banner ad with all media cached. On success it inflates the banner
     * layout into nativeAdLayout and shows cardView; on error it hides the card, so the card's
     * visibility follows the outcome of the request.
     */
    public final void loadBannerAd(final Context context, CardView cardView, NativeAdLayout nativeAdLayout) {
        // One-element array so the anonymous listener can assign the inflated view; a local
        // variable captured by the listener must be effectively final.
        final LinearLayout[] adView = new LinearLayout[1];

        // Create a native ad request
        NativeBannerAd bannerAd = new NativeBannerAd(context, getString(R.string.fb_banner_native));

        // Create a native ad request with a new ad listener
        bannerAd.loadAd(
                bannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("diversity", "onError: " + adError.getErrorMessage());
                        cardView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("divrsity", "onAdLoaded: " + ad);
                        // The card becomes visible before the identity check below, so a callback
                        // that is then ignored still shows it.
                        cardView.setVisibility(View.VISIBLE);
                        // Ignore callbacks for any ad other than the one requested here
                        if (bannerAd == null || bannerAd != ad) {
                            return;
                        }
                        // Unregister last ad
                        bannerAd.unregisterView();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        // Add the Ad view into the ad container.
                        // Create native UI using the ad metadata.
                        adView[0] = (LinearLayout) inflater.inflate(R.layout.s_ad_unit_fb_banner_native, nativeAdLayout, false);
                        // Clearing the container first stops repeated loads from stacking ad
                        // views.
                        nativeAdLayout.removeAllViews();
                        nativeAdLayout.addView(adView[0]);

                        RelativeLayout adChoicesContainer = adView[0].findViewById(R.id.ad_choices_container);
                        // AdChoices control bound to this ad, placed first in its container after
                        // the container is cleared.
                        AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, nativeAdLayout, AdOptionsView.Orientation.HORIZONTAL, 20);
                        adChoicesContainer.removeAllViews();
                        adChoicesContainer.addView(adOptionsView, 0);

                        // Look up the ad's views.
                        TextView nativeAdTitle = (TextView) adView[0].findViewById(R.id.native_ad_title);
                        TextView nativeAdSocialContext = (TextView) adView[0].findViewById(R.id.native_ad_social_context);
                        TextView sponsoredLabel = (TextView) adView[0].findViewById(R.id.native_ad_sponsored_label);
                        MediaView nativeAdIcon = (MediaView) adView[0].findViewById(R.id.native_icon_view);
                        Button nativeAdCallToAction = (Button) adView[0].findViewById(R.id.native_ad_call_to_action);

                        // Setting the Text.
                        nativeAdCallToAction.setText(bannerAd.getAdCallToAction());

                        // INVISIBLE rather than GONE keeps the button's space in the layout when
                        // the ad has no call to action.
                        nativeAdCallToAction.setVisibility(bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativeAdTitle.setText(bannerAd.getAdvertiserName());
                        nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
                        sponsoredLabel.setText("Sponsored");

                        // Register the call-to-action button for clicks on the ad
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativeAdCallToAction);
                        // nativeAdIcon is passed as the icon view, so the SDK fills it with the
                        // ad's icon.
                        bannerAd.registerViewForInteraction(adView[0], nativeAdIcon, clickableViews);

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                }).build());
    }

    /**
     * Caches view references and must run after setContentView. Setting this activity as the
     * listener on topView and centerLayout makes them clickable, and because onClick is empty,
     * taps on them are consumed with no effect.
     */
    public final void bindViews() {
        noDataImage = findViewById(R.id.iv_nodata);
        topView = findViewById(R.id.fl_topview);
        centerLayout = findViewById(R.id.rl_center);
        topView.setOnClickListener(this);
        centerLayout.setOnClickListener(this);
        appList = findViewById(R.id.rvAppList);
    }

    public final void setBackClickListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Starts a fetch through the helper; the result returns through onAppsLoaded on this activity.
     */
    public final void requestAppList() {
        appsLoader.requestApps(this);
    }

    /**
     * With a network, a fetch starts and any non-empty cached list is shown at once, to be
     * replaced when onAppsLoaded delivers. Without a network, the list comes from the stored JSON
     * instead.
     */
    public void showAppList() {
        if (AppConfig.isNetworkAvailable(this)) {
            requestAppList();
            if (AppConfig.cachedApps.size() > 0) {
                displayApps(AppConfig.cachedApps);
            } else {
                requestAppList();
            }
        } else {
            loadAppsFromCache();
        }
    }

    /**
     * The first call creates the adapter and attaches the grid layout manager; later calls only
     * hand the new list to the adapter. The first call must come after onCreate has set
     * layoutManager, or a null manager is attached.
     */
    public final void displayApps(ArrayList<TextHolder> apps) {
        if (adapter == null) {
            adapter = new AppListAdapter(this, apps);
            appList.setLayoutManager(layoutManager);
            appList.setAdapter(adapter);
        } else {
            adapter.updateApps(apps);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<TextHolder> apps) {
        // A null result becomes an empty list, so this path never stores null in cachedApps, whose
        // size() showAppList reads.
        if (apps == null) {
            apps = new ArrayList<>();
        }
        AppConfig.cachedApps = apps;
        displayApps(AppConfig.cachedApps);
    }

    /**
     * Rebuilds the list from the JSON saved under "exit_json". For example, {"data":[]} leaves
     * both links unchanged, caches an empty list and shows an empty grid. A string without "data"
     * makes getJSONArray throw; the exception is caught and printed, so nothing is displayed and
     * the no-data image stays hidden.
     */
    public final void loadAppsFromCache() {
        String exitJson = AppConfig.getString(this, "exit_json");
        if (!TextUtils.isEmpty(exitJson)) {
            try {
                ArrayList<TextHolder> apps;
                JSONObject json = new JSONObject(exitJson);
                // Links are overwritten only by non-empty values, so a stored string without them
                // keeps the earlier ones.
                if (json.optString("ac_link") != null && !TextUtils.isEmpty(json.optString("ac_link"))) {
                    AppConfig.acLink = json.optString("ac_link");
                }

                if (json.optString("privacy_link") != null && !TextUtils.isEmpty(json.optString("privacy_link"))) {
                    AppConfig.privacyLink = json.optString("privacy_link");
                }

                JSONArray data = json.getJSONArray("data");
                if (data.length() != 0) {
                    apps = appsLoader.parseApps(this.getApplicationContext(), data);
                    AppConfig.cachedApps = apps;
                } else {
                    apps = new ArrayList<>();
                    AppConfig.cachedApps = apps;
                }

                displayApps(apps);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // With no stored string at all, the no-data image takes the place of the list.
            noDataImage.setVisibility(View.VISIBLE);
            appList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A success result for REQUEST_EXIT_UPDATE is passed on to this activity's caller and the
        // screen closes; any other result is ignored.
        if (requestCode == REQUEST_EXIT_UPDATE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //Remove notification bar
        setContentView(R.layout.m_ad_activity_hotapps);
        // The ad request starts before the list views are bound; it only touches the card and the
        // ad container passed in.
        loadBannerAd(this, (CardView) findViewById(R.id.cv_native_ad), (NativeAdLayout) findViewById(R.id.native_banner_ad_container));
        appsLoader = new AppListHelper();
        bindViews();
        setBackClickListener();
        // Three columns, scrolling vertically.
        layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay paired.
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates a new receiver on each resume; it hears connectivity-change broadcasts until
        // onPause.
        this.connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
