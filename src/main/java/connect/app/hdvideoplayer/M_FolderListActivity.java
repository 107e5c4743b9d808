/*
 * Runs the main folder-list screen: it places a FolderListFragment in the container, sets up a
 * navigation drawer whose header cycles through a loaded list of app entries, fills a native ad
 * card, and lets a toolbar icon switch between list and grid layouts. A VIEW intent becomes a
 * one-item queue in the inherited playback state. App lists arrive through the two loader
 * callbacks, which store them in adItems and can show a promotion dialog, at most once per
 * activity instance. onResume registers a connectivity receiver and rebuilds the fragment, and
 * onPause unregisters that receiver, so the two calls must stay paired.
 */
package connect.app.hdvideoplayer;

import applist.AppListHelper;
import applist.AppListLoader;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import app.data.IndexedText;
import app.data.TextHolder;
import app.player.BasePlayerActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import connect.app.hdvideoplayer.splashexit.activity.M_HotAppsActivityExit;
import connect.app.hdvideoplayer.splashexit.activity.M_WebActivity;

import media.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import listing.FolderListFragment;

import util.AppSettings;
import util.MediaUtils;

import adapter.DrawerAdapter;

import config.AppConfig;

import receiver.ConnectivityReceiver;

public class M_FolderListActivity extends BasePlayerActivity implements AppListLoader.LoadCallback, AppListHelper.AppListCallback {

    /**
     * Static, so it is shared by all instances. True while the stored setting is the list; each
     * resume sets it from the stored grid setting in AppSettings.
     */
    public static boolean gridToggled = false;
    /**
     * Position in adItems shown in the drawer header. It advances on each drawer close and after
     * each header click, wrapping to 0: with 3 entries, index 2 goes to 0.
     */
    public int adIndex = 0;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;
    public ListView drawerListView;
    public LinearLayout sliderAdLayout;
    public TextView sliderCountText;
    public AppListLoader adLoader;
    public AppListHelper bannerLoader;
    /**
     * Replaced by whatever list onAppListLoaded receives, which may be null, so the drawer code
     * checks for null before reading it.
     */
    public ArrayList<TextHolder> adItems = new ArrayList<>();
    /**
     * Set just before the dialog is shown, so a later list load in the same instance does not show
     * it again.
     */
    public boolean adDialogShown = false;
    /**
     * A new receiver is built on each resume and released on the matching pause.
     */
    public ConnectivityReceiver connectivityReceiver;
    public ImageView listGridIcon;
    /**
     * Static and written only by shareImage, so it holds the URI of the most recent share.
     */
    public static Uri shareUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_folder_list);

        // Runs right after setContentView because it needs the ad card and its container from the
        // inflated layout.
        loadNativeAd(findViewById(R.id.cv_native_ad), findViewById(R.id.native_ad_container));

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerListView = findViewById(R.id.left_drawer);
        sliderAdLayout = findViewById(R.id.ll_sliderad);
        sliderCountText = findViewById(R.id.tv_countslider);

        // loadAds calls both of these, so it relies on onCreate having run first.
        adLoader = new AppListLoader();
        bannerLoader = new AppListHelper();

        // Must come before the getSupportActionBar calls below, which need the toolbar installed
        // as the action bar, and before setupDrawerToggle, which reads the toolbar field.
        setupToolbar();

        // Array order is the drawer position, and selectDrawerItem maps positions 0 to 3 to these
        // entries in this order.
        final IndexedText[] menuItems = new IndexedText[]{
                new IndexedText(R.drawable.m_navlastplay, "Last play"),
                new IndexedText(R.drawable.m_ic_rate_drawer, "Rate for us"),
                new IndexedText(R.drawable.m_ic_share_drawer, "Share"),
                new IndexedText(R.drawable.m_ic_privacy_drawer, "Policy")
        };

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);

        DrawerAdapter drawerListAdapter = new DrawerAdapter(this,
                R.layout.m_ad_list_view_item_row, menuItems);
        drawerListView.setAdapter(drawerListAdapter);
        drawerListView.setOnItemClickListener(new ItemClickListener());
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            public void onDrawerClosed(View view) {
                if (adItems != null) {
                    // Wraps at the end of the list: with 2 entries, index 1 becomes 0, and index 0
                    // becomes 1.
                    if (adIndex + 1 >= adItems.size()) {
                        adIndex = 0;
                    } else {
                        adIndex++;
                    }
                }
            }

            public void onDrawerOpened(View drawerView) {
                // A null list shows this app's own name and icon; an empty list leaves the header
                // as it is.
                if (adItems != null) {
                    if (adItems.size() > 0) {
                        ((TextView) findViewById(R.id.tv_appname)).setText(adItems.get(adIndex).getName());
                        Glide.with(M_FolderListActivity.this).load(adItems.get(adIndex).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into((ImageView) findViewById(R.id.iv_appicon));
                    }
                } else {
                    ((TextView) findViewById(R.id.tv_appname)).setText(getResources().getString(R.string.app_name));
                    Glide.with(M_FolderListActivity.this).load(R.mipmap.m_ad_ic_launcher).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into((ImageView) findViewById(R.id.iv_appicon));
                }
                ((LinearLayout) findViewById(R.id.ll_applayout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (adItems != null && adItems.size() > 0) {
                            // Opens the store link of the entry on show, then advances so the
                            // header moves on to the next entry straight away.
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(adItems.get(adIndex).getStoreLink()));
                            startActivity(browse);
                            if (adItems != null) {
                                if (adIndex + 1 >= adItems.size()) {
                                    adIndex = 0;
                                } else {
                                    adIndex++;
                                }
                            }
                            if (adItems.size() > 0) {
                                ((TextView) findViewById(R.id.tv_appname)).setText(adItems.get(adIndex).getName());
                                Glide.with(M_FolderListActivity.this).load(adItems.get(adIndex).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into((ImageView) findViewById(R.id.iv_appicon));
                            }
                        } else {
                            // With no list, or an empty one, the header leads to this app's own
                            // store page.
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                            startActivity(browse);
                        }
                    }
                });
            }

            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            public void onDrawerStateChanged(int newState) {
            }
        });
        setupDrawerToggle();
        // Registering the toggle lets its toolbar icon track the drawer as it opens and closes.
        drawerLayout.setDrawerListener(drawerToggle);
        sliderAdLayout.setOnClickListener(view -> {
            startActivity(new Intent(M_FolderListActivity.this, M_HotAppsActivityExit.class));
            drawerLayout.closeDrawer(GravityCompat.START);
        });

        renderer = new FolderListFragment();
        // Initial fragment; onResume replaces it with another new instance.
        showFragment();

        final String action = getIntent().getAction();

        // A VIEW intent must carry data, or getData() throws. The link becomes a one-item queue.
        // With no service yet only pendingPlay is set and this screen stays; otherwise playback
        // starts at position 0 and the activity finishes.
        if (Intent.ACTION_VIEW.equals(action)) {
            String url = getIntent().getData().toString();

            playback.currentItem = new MediaItem();
            playback.currentItem.setUrl(url);
            playback.currentItem.setTitle(MediaUtils.getTitle(url));

            playback.queue = new ArrayList<MediaItem>();
            playback.queue.add(playback.currentItem);

            if (playback.service == null) {
                playback.pendingPlay = true;
            } else {
                playback.service.playCurrent(0L, false);
                checkOverlayPermission(this, true);
                finish();
            }
        }
        // Runs on every onCreate, so a recreated activity counts as another launch.
        int launchCount = AppSettings.getInstance(this).getLaunchCount();
        AppSettings.getInstance(this).setLaunchCount(launchCount + 1);

        listGridIcon = findViewById(R.id.ivlistgrid);
        ImageView ivMore = findViewById(R.id.ivmore);
        ImageView ivRecent = findViewById(R.id.ivrecentplay);
        ivMore.setOnClickListener(v -> showSortDialog());
        // The recent-play icon reuses drawer position 0, so it takes the same checks as the Last
        // play entry.
        ivRecent.setOnClickListener(v -> selectDrawerItem(0));


        listGridIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gridToggled false means the stored mode is grid, so this branch switches to the
                // list and shows the grid icon as the way back; the else branch does the reverse.
                if (!gridToggled) {
                    gridToggled = true;
                    listGridIcon.setImageResource(R.drawable.m_ic_grid_view);
                    AppSettings.getInstance(M_FolderListActivity.this).setGridView(false);
                    renderer = new FolderListFragment();
                    // The fragment swap runs after 500 ms and the sort after 600 ms, so the sort
                    // is posted after the new fragment's transaction is committed.
                    new Handler().postDelayed(() -> replaceRenderer(), 500);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(M_FolderListActivity.this);
                            // A missing key reads as 0, name ascending.
                            applySort(prefs.getInt("sort_type", 0));
                        }
                    }, 600);
                } else {
                    gridToggled = false;
                    listGridIcon.setImageResource(R.drawable.m_ic_list_view);
                    AppSettings.getInstance(M_FolderListActivity.this).setGridView(true);

                    renderer = new FolderListFragment();
                    new Handler().postDelayed(() -> replaceRendererAgain(), 500);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(M_FolderListActivity.this);
                            applySort(prefs.getInt("sort_type", 0));
                        }
                    }, 600);
                }
            }

            // Uses commitAllowingStateLoss because it runs from a delayed post, which may fire
            // after state is saved, where plain commit throws.
            private void replaceRenderer() {
                FragmentTransaction transaction =
                        getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, renderer);
                transaction.commitAllowingStateLoss();
            }

            private void replaceRendererAgain() {
                FragmentTransaction transaction =
                        getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, renderer);
                transaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * Both loaders report back through onAppListLoaded and onAppsLoaded on this activity.
     */
    public final void loadAds() {
        adLoader.loadApps(this);
        bannerLoader.requestApps(this);
    }

    public void loadAdsIfConnected() {
        // With no network the loaders are not started at all.
        if (AppConfig.isNetworkAvailable(this)) {
            loadAds();
        }
    }

    public class ItemClickListener implements ListView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list position goes straight to selectDrawerItem, which ignores positions outside
            // 0 to 3 apart from its closing steps.
            selectDrawerItem(position);
        }
    }

    public void rateApp() {
        // The flag is stored before the store is opened, so it is set even when no store app can
        // handle the link.
        AppConfig.putBoolean(this, "Rate_Dialog", true);
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            // A market: link needs an installed store app; without one ActivityNotFoundException
            // is caught and a toast is shown instead.
            startActivity(goToMarket);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    public final void selectDrawerItem(int position) {
        switch (position) {
            case 0:
                // Needs both a playback service and a current item; otherwise only a toast
                // appears.
                if (playback.service != null && playback.currentItem != null) {
                    startActivity(new Intent(M_FolderListActivity.this, M_PlayVideoActivity.class));
                    overridePendingTransition(R.anim.m_slide_in_left, R.anim.m_slide_stay_x);
                } else {
                    Toast.makeText(M_FolderListActivity.this, getString(R.string.no_video_playing), Toast.LENGTH_SHORT).show();
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case 1:
                rateApp();
                break;
            case 2:
                shareImage();
                break;

            case 3:
                // Needs both a network and a non-null privacyLink before the policy page opens.
                if (!AppConfig.isNetworkAvailable(this) || AppConfig.privacyLink == null) {
                    Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(M_FolderListActivity.this, M_WebActivity.class));
                }
                break;
        }
        // These closing steps run for every position, including those that have just started
        // another activity.
        drawerListView.setItemChecked(position, true);
        drawerListView.setSelection(position);
        drawerLayout.closeDrawer(GravityCompat.START);
    }
    public void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public ActionBarDrawerToggle drawerToggle;


    public void setupDrawerToggle() {
        // The same string resource serves as both the open and the close description.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again after the base onPostCreate lets the toggle icon match the drawer state
        // restored with the activity.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; other items fall
        // through to the base class.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }



    public final void shareImage() {

        // Decodes the bundled banner image on every share and writes it to image.png in the
        // external cache, overwriting the previous file.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.m_ad_banner);

        File imageFile = new File(this.getExternalCacheDir() + "/" + "image.png");

        try {
            FileOutputStream fOut = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            // Any write failure is rethrown unchecked, so the share intent is never built.
            throw new RuntimeException(e);
        }


        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the file goes through FileProvider, whose authority, package name plus
            // ".provider", must match a provider declared for this package or the call throws.
            shareUri = FileProvider.getUriForFile(M_FolderListActivity.this, getPackageName() + ".provider", imageFile);
        } else {
            shareUri = Uri.fromFile(imageFile);
        }

        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each pause follows a resume, so the field is
        // set.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Every resume swaps in a new fragment, so the list is rebuilt. A set videosChanged flag is
        // cleared and makes it rebuild once more.
        renderer = new FolderListFragment();
        showFragment();
        if (playback.videosChanged && renderer != null) {
            playback.videosChanged = false;
            resetFragment();
        }
        // gridToggled is the inverse of the stored grid setting, and the icon shows the other
        // mode: stored grid true gives gridToggled false and the list icon, so the next tap takes
        // the list branch.
        gridToggled = !AppSettings.getInstance(this).isGridView();
        if (AppSettings.getInstance(this).isGridView()) {
            listGridIcon.setImageResource(R.drawable.m_ic_list_view);
        } else {
            listGridIcon.setImageResource(R.drawable.m_ic_grid_view);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void showFragment() {
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, renderer);
        // Plain commit is used since this runs from onCreate and onResume, before state is saved.
        transaction.commit();
    }

    public void resetFragment() {
        // Swaps in yet another new fragment, replacing the one showFragment has just added.
        renderer = new FolderListFragment();
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, renderer);
        transaction.commit();
    }


    @Override
    public void onAppListLoaded(final ArrayList<TextHolder> apps) {
        // The list is stored in both places even when null or empty, so the drawer falls back to
        // this app's own name and icon on null.
        AppConfig.cachedApps = apps;
        adItems = apps;

        if (apps != null && apps.size() > 0) {
            adItems = apps;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked 1.5 s later at run time, and any RuntimeException from building
                        // or showing the dialog is dropped.
                        if (!adDialogShown) {
                            showAdDialog();
                        }
                    } catch (RuntimeException r) {

                    }
                }
            }, 1500);
        }
    }


    @Override
    public void onAppsLoaded(ArrayList<TextHolder> list) {
        // The list argument is ignored; the slider badge shows the static count kept by
        // AppListHelper.
        sliderCountText.setText(String.valueOf(AppListHelper.count));
    }


    public final void showAdDialog() {
        String msg = "";
        boolean show = false;
        // Without a network only a toast appears, and the list is neither read nor shuffled.
        if (AppConfig.isNetworkAvailable(this)) {
            show = true;
        } else {
            msg = "Check Your Internet Conncetion!!!";
        }
        if (show) {
            if (adItems.size() > 0) {
                final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
                // Not cancelable, so back presses and outside touches leave it open; only the
                // three controls below dismiss it.
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.m_ad_dialog_ad);
                ImageView tv_dismiss = dialog.findViewById(R.id.dialog_dismiss);
                TextView tv_dnload = dialog.findViewById(R.id.dialog_download);
                TextView tv_header = dialog.findViewById(R.id.dialog_ad_title);
                TextView tv_description = dialog.findViewById(R.id.tv_description);
                TextView tv_nothanks = dialog.findViewById(R.id.tv_nothanks);
                ImageView ic_appicon = dialog.findViewById(R.id.dialog_ad_icon);

                tv_header.setSelected(true);
                // Shuffling reorders adItems itself, so the drawer header order changes too. After
                // this, index 0 is the entry shown, which is why the download button opens
                // adItems.get(0).
                Collections.shuffle(adItems);

                tv_header.setText(adItems.get(0).getName());
                tv_description.setText(adItems.get(0).getDescription());
                Glide.with(M_FolderListActivity.this).load(adItems.get(0).getIconUrl()).apply(RequestOptions.placeholderOf(R.mipmap.m_ad_ic_launcher)).into(ic_appicon);
                Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.m_ad_shake);
                shake.setRepeatCount(Animation.INFINITE);
                tv_nothanks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                tv_dnload.setOnClickListener(view -> {
                    // Reads index 0 at click time, which matches the entry shown unless adItems
                    // has changed since the shuffle.
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(adItems.get(0).getStoreLink()));
                    startActivity(browse);
                    dialog.dismiss();
                });

                tv_dismiss.setOnClickListener(view -> {
                    dialog.dismiss();
                });
                adDialogShown = true;
                dialog.show();
            } else {
                msg = "No Data Found!!";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void loadNativeAd(LinearLayout cardLayout, LinearLayout linearLayout) {
        // The ad unit id comes from the admob_native string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                try {

                    UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView)
                            getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
                    populateNativeAd(nativeAd, unifiedNativeAdView);
                    // The loaded ad replaces anything already in the container; if inflating or
                    // filling throws, the container is left as it was.
                    linearLayout.removeAllViews();
                    linearLayout.addView(unifiedNativeAdView);
                } catch (Exception e) {

                }

            }

        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hides the whole card, so a failed load takes no space on screen.
                cardLayout.setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the card again on success, covering a card hidden by an earlier failure.
                cardLayout.setVisibility(View.VISIBLE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Video ads get the MediaView and hide the still image; otherwise the first image is
        // shown, and an ad with no images throws here, which loadNativeAd catches.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        }
        // Each asset view is registered before setNativeAd at the end, so the SDK knows the views
        // to track for that ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        if (nativeAd.getIcon() == null) {
            // A missing icon is GONE and frees its space, while the price, store, rating and
            // advertiser below use INVISIBLE and keep theirs.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with the drawer shut does it reach the default
        // handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


}
