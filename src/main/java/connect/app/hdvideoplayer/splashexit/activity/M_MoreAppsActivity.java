/*
 * Shows a full-screen, three-column grid of promoted apps, without an ad. The list comes either
 * from the helper through onAppsLoaded or from the JSON stored under "exit_json". Both paths
 * update the shared static AppConfig.cachedApps before displayApps shows the list. The adapter is
 * built on the first display and only updated after that. A connectivity receiver is registered in
 * onResume and removed in onPause.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import applist.AppListHelper;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import connect.app.hdvideoplayer.R;

import receiver.ConnectivityReceiver;

import adapter.AppListAdapter;

import config.AppConfig;

import app.data.TextHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class M_MoreAppsActivity extends AppCompatActivity implements AppListHelper.AppListCallback {

    public ImageView noDataImage;
    public RecyclerView appList;
    public AppListHelper appsLoader;
    public GridLayoutManager layoutManager;
    public AppListAdapter adapter;
    public ConnectivityReceiver connectivityReceiver;

    /**
     * Keeps only noDataImage and appList in fields; must run after setContentView.
     */
    public final void bindViews() {
        noDataImage = findViewById(R.id.iv_nodata);
        LinearLayout topView = findViewById(R.id.fl_topview);
        RelativeLayout centerLayout = findViewById(R.id.rl_center);
        appList = findViewById(R.id.rvAppList);
    }

    public final void prepareLayout() {
    }

    public final void requestAppList() {
        appsLoader.requestApps(this);
    }

    /**
     * With a network, a fetch starts and any non-empty cached list is shown in the meantime.
     * Offline, the stored JSON is parsed instead.
     */
    public void showAppList() {
        if (AppConfig.isNetworkAvailable(M_MoreAppsActivity.this)) {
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
     * Builds the adapter and attaches the grid only once; later lists go to updateApps.
     * layoutManager must already be set by onCreate.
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
        // A null result from the helper is cached as an empty list, so cachedApps stays non-null
        // on this path.
        if (apps == null) {
            apps = new ArrayList<>();
        }

        AppConfig.cachedApps = apps;
        displayApps(AppConfig.cachedApps);
    }

    /**
     * Parses the stored "exit_json". An empty "data" array caches and shows an empty list. A
     * missing "data" key throws JSONException, which is only printed, so the screen stays as it
     * was.
     */
    public final void loadAppsFromCache() {
        String exitJson = AppConfig.getString(this, "exit_json");
        if (!TextUtils.isEmpty(exitJson)) {
            try {
                ArrayList<TextHolder> apps;
                JSONObject json = new JSONObject(exitJson);
                // Links are replaced only by non-empty values.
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
            // With nothing stored, the background turns white and the no-data image replaces the
            // list.
            findViewById(R.id.mainbg).setBackgroundColor(getResources().getColor(R.color.white));
            noDataImage.setImageResource(R.drawable.m_ad_nodata);
            noDataImage.setVisibility(View.VISIBLE);
            appList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the same request code the exit screen uses. On success the result is forwarded
        // and this screen closes.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing zero for both animations suppresses the closing transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); //Remove notification bar
        setContentView(R.layout.m_ad_activity_moreapps);
        appsLoader = new AppListHelper();
        bindViews();
        prepareLayout();
        layoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Creates a new receiver on each resume for connectivity-change broadcasts; onPause
        // unregisters this same instance.
        this.connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
}
