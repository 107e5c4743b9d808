/*
 * Walks the splash flow, the third splash's buttons, the policy web page, the first-launch report
 * and the ad fallbacks, mostly against a local promo server. Tests drive screens through
 * TestDevice, which records every activity opened and lets simulated time pass. Intents sent
 * outside the app are read from the shadow application's started-activity queue. Some cases run
 * without a server and set AppConfig fields directly, and forgetServer clears AppConfig.baseUrl
 * after each test so a later test does not keep the closed server's address.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import app.BaseApplication;

import config.AppConfig;
import config.TestPromoServer;

import connect.app.hdvideoplayer.M_FolderListActivity;
import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.TestDevice;
import connect.app.hdvideoplayer.splashexit.AppOpenManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    @After
    public void forgetServer() {
        AppConfig.baseUrl = null;
    }

    /**
     * Clicks the button and takes the next start off the shadow application's queue; each call
     * uses up one entry, so calls must match clicks.
     */
    private static Intent nextOutsideIntent(TestDevice device, Activity screen, int button) {
        screen.findViewById(button).performClick();
        return shadowOf(device.app).getNextStartedActivity();
    }

    @Test
    public void thirdSplashSharesTheBannerRatesOpensMoreAppsAndBackLeadsToExit() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            Activity first = device.launch();
            // Back on the first splash is ignored: five simulated seconds later it is still not
            // finishing.
            first.onBackPressed();
            device.pass(Duration.ofSeconds(5));
            assertFalse(first.isFinishing());
            // By now the second splash is up, and its skip control opens the third.
            device.click(R.id.fl_skip);
            Activity third = device.top();
            View grid = third.findViewById(R.id.rvApplist);
            device.await(() -> TestDevice.texts(grid).size() == 6);
            assertTrue(TestDevice.texts(grid).contains("Sample App 1"));
            assertEquals(View.GONE, third.findViewById(R.id.iv_nodata).getVisibility());

            // Share sends a chooser; the send intent inside it carries the banner as a URI of the
            // app's provider.
            Intent send = nextOutsideIntent(device, third, R.id.iv_share).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri banner = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("connect.app.hdvideoplayer.provider", banner.getAuthority());
            // The banner is first written to image.png in the external cache, and the provider URI
            // must read back exactly those bytes.
            byte[] written = Files.readAllBytes(new File(third.getExternalCacheDir(), "image.png").toPath());
            assertTrue(written.length > 0);
            // Left open: closing the provider's descriptor needs java.io opened to Robolectric.
            assertArrayEquals(written, device.app.getContentResolver().openInputStream(banner).readAllBytes());

            // Rate opens the store listing for this app's own package.
            assertEquals(Uri.parse("market://details?id=connect.app.hdvideoplayer"),
                    nextOutsideIntent(device, third, R.id.iv_rate).getData());

            device.click(R.id.iv_more);
            Activity more = device.top();
            device.await(() -> TestDevice.texts(more.findViewById(R.id.rvAppList)).size() == 6);
            assertTrue(TestDevice.texts(more.findViewById(R.id.rvAppList)).contains("Sample App 6"));
            more.onBackPressed();
            device.follow();
            third.onBackPressed();
            device.follow();

            // Back on the third splash opens the exit screen and destroys the third. The opened
            // list shows the whole order, with more-apps before exit.
            assertTrue(third.isDestroyed());
            assertEquals(Arrays.asList(M_FirstSplashActivity.class, M_SecondSplashActivity.class,
                    M_ThirdSplashActivity.class, M_MoreAppsActivity.class, M_ExitActivity.class), device.opened);
        }
    }

    @Test
    public void refusedStoragePermissionsToastAndCloseTheThirdSplash() {
        TestDevice device = new TestDevice();
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(device.app).denyPermissions(storage);
        Activity third = device.start(new Intent(device.app, M_ThirdSplashActivity.class));
        // The request is read back from the shadow activity so that the answer can use its own
        // request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(third).getLastRequestedPermission();
        assertArrayEquals(storage, asked.requestedPermissions);

        // Both permissions denied: a toast explains why, and the third splash finishes.
        third.onRequestPermissionsResult(asked.requestCode, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(third.isFinishing());
    }

    @Test
    public void withoutNetworkOrPrivacyLinkPrivacyToastsAndWithoutAStoreRateToasts() {
        TestDevice device = new TestDevice();
        // Privacy toasts offline even with a link, and toasts the same way online without a link,
        // so it needs both a network and a link.
        device.setOnline(false);
        AppConfig.privacyLink = "https://privacy-policy.example/";
        device.start(new Intent(device.app, M_ThirdSplashActivity.class));
        device.click(R.id.iv_privacy);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        device.setOnline(true);
        AppConfig.privacyLink = null;
        device.click(R.id.iv_privacy);
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

        // With activity checks on, a start that no activity matches fails. Rate therefore falls
        // back to its toast, and no screen beyond the third splash opens.
        shadowOf(device.app).checkActivities(true);
        device.click(R.id.iv_rate);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(M_ThirdSplashActivity.class), device.opened);
    }

    @Test
    public void privacyOpensThePolicyPageAndItsBackButtonClosesIt() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            Activity third = device.start(new Intent(device.app, M_ThirdSplashActivity.class));
            // The privacy link arrives with the server's data; a click before then would only
            // toast.
            device.await(() -> AppConfig.privacyLink != null);
            device.click(R.id.iv_privacy);
            Activity web = device.top();

            assertTrue(web instanceof M_WebActivity);
            WebView page = web.findViewById(R.id.wvPrivacyPolicy);
            assertEquals("https://privacy-policy.example/", shadowOf(page).getLastLoadedUrl());
            // The page's own back button destroys the web screen and leaves the third splash on
            // top again.
            device.click(R.id.btnBack);
            assertTrue(web.isDestroyed());
            assertSame(third, device.top());
        }
    }

    @Test
    public void aPolicyLinkNoInstalledAppOpensIsDropped() {
        TestDevice device = new TestDevice();
        Activity web = device.start(new Intent(device.app, M_WebActivity.class));
        // With activity checks on, no app handles mailto, so the client claims the URL by
        // returning true and the web screen stays on top.
        shadowOf(device.app).checkActivities(true);
        WebView page = web.findViewById(R.id.wvPrivacyPolicy);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:privacy@example.com"));
        assertSame(web, device.top());
    }

    @Test
    public void firstLaunchIsReportedOnceAndOfflineWaitsForALaterStart() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            // Preferences are named after the package, and the "gm" value there tracks the launch
            // report.
            SharedPreferences prefs = device.app.getSharedPreferences(device.app.getPackageName(), Context.MODE_PRIVATE);
            device.setOnline(false);
            // The first launch is offline, so the report cannot go out.
            device.launch().finish();
            device.follow();
            // "0": the report is pending.
            assertEquals("0", prefs.getString("gm", ""));

            device.setOnline(true);
            device.launch().finish();
            // The next launch, now online, sends the report, and the server then counts one
            // launch.
            device.await(() -> reports(device).equals("1"));
            assertEquals("1", prefs.getString("gm", ""));

            // "1": sent; a later start sends nothing.
            device.launch().finish();
            // Real time passes here, not simulated time, so a report sent from outside the main
            // looper would have had time to arrive before the count is read.
            Thread.sleep(500);
            device.follow();
            assertEquals("1", reports(device));
        }
    }

    /**
     * Asks the test server's launch endpoint through AppConfig.request. On an IOException it
     * returns the exception text, so the failure shows up as an assertion mismatch instead of
     * ending the test.
     */
    private static String reports(TestDevice device) {
        try {
            return AppConfig.request(device.app, "launch", null);
        } catch (java.io.IOException e) {
            return e.toString();
        }
    }

    @Test
    public void adsAnswerNoFillAndTheScreensGoOn() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            device.launch();
            device.pass(Duration.ofSeconds(5));
            device.click(R.id.fl_skip);
            M_ThirdSplashActivity third = (M_ThirdSplashActivity) device.top();
            device.pass(Duration.ofSeconds(1));
            // The wait for the interstitial began and ended at once.
            assertFalse(third.loadingDialog.isShowing());
            // No native ad fills, so its card stays hidden on each screen visited.
            assertEquals(View.GONE, third.findViewById(R.id.cv_native_ad).getVisibility());

            // Create opens the folder list and the slider ad opens the hot-apps screen; each keeps
            // its native ad card hidden.
            device.click(R.id.iv_create);
            assertTrue(device.top() instanceof M_FolderListActivity);
            assertEquals(View.GONE, device.top().findViewById(R.id.cv_native_ad).getVisibility());
            device.click(R.id.ll_sliderad);
            assertTrue(device.top() instanceof M_HotAppsActivityExit);
            assertEquals(View.GONE, device.top().findViewById(R.id.cv_native_ad).getVisibility());

            // Two backs return to the third splash. Back there opens the exit screen, whose
            // loading dialog is also closed a second later.
            device.pressBack();
            device.pressBack();
            third.onBackPressed();
            device.follow();
            M_ExitActivity exit = (M_ExitActivity) device.top();
            device.pass(Duration.ofSeconds(1));
            assertFalse(exit.loadingDialog.isShowing());

            // The app goes to the background and comes back: the app-open ad is asked for again.
            AppOpenManager appOpen = ((BaseApplication) device.app).appOpenManager;
            Object firstLoad = appOpen.loadCallback;
            // Pausing and stopping every live screen sends the app to the background; restarting
            // and resuming the top screen brings it back.
            for (ActivityController<? extends Activity> screen : device.screens) {
                screen.pause().stop();
            }
            device.screens.get(device.screens.size() - 1).restart().resume();
            device.follow();
            // A new load callback marks a fresh request. With no fill it ended at once, leaving no
            // ad and no load in progress.
            assertNotSame(firstLoad, appOpen.loadCallback);
            assertFalse(appOpen.isLoadingAd);
            assertNull(appOpen.appOpenAd);
        }
    }
}
