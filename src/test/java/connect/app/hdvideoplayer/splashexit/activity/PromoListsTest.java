/*
 * Checks how the splash and exit screens fill their promoted-app lists. A list is fetched from the
 * test server once a connectivity broadcast finds the device online; otherwise it is parsed from
 * JSON kept in AppConfig under "splash_json" or "exit_json". AppConfig's static lists, links and
 * base URL are shared by every screen and outlive a single test. Each case therefore resets the
 * fields it checks before it starts a screen, and forgetServer clears the base URL afterwards.
 * Grids are compared as sorted name lists, so the order in which apps are served is not checked.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.data.TextHolder;

import config.AppConfig;
import config.TestPromoServer;

import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.TestDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromoListsTest {

    /**
     * The six names the test server serves, already in sorted order so they can be compared with
     * the output of sorted.
     */
    private static final List<String> SERVED = Arrays.asList("Sample App 1", "Sample App 2", "Sample App 3",
            "Sample App 4", "Sample App 5", "Sample App 6");

    @After
    public void forgetServer() {
        AppConfig.baseUrl = null;
    }

    /**
     * Sorts in place and returns the same list, so the caller's list is changed too.
     */
    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }

    @Test
    public void listsLoadWhenAConnectivityChangeFindsTheDeviceOnlineAndStayStoredForOffline() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            device.setOnline(false);
            Activity third = device.start(new Intent(device.app, M_ThirdSplashActivity.class));
            View grid = third.findViewById(R.id.rvApplist);
            // Started offline with nothing stored, the splash shows its no-data image.
            assertEquals(View.VISIBLE, third.findViewById(R.id.iv_nodata).getVisibility());

            device.setOnline(true);
            // Going online is announced with the connectivity broadcast, which is the trigger this
            // test covers.
            device.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Waits for the grid and also for the stored exit list, because the exit screen needs
            // that stored copy once the device is offline again.
            device.await(() -> TestDevice.texts(grid).size() == 6 && !AppConfig.getString(device.app, "exit_json").isEmpty());
            assertEquals(SERVED, sorted(TestDevice.texts(grid)));
            assertEquals(View.GONE, third.findViewById(R.id.iv_nodata).getVisibility());
            assertFalse(AppConfig.getString(device.app, "splash_json").isEmpty());

            // Offline, the exit screen reads the exit list the splash stored.
            device.setOnline(false);
            // An empty in-memory exit list makes the exit screen fall back to the JSON that the
            // splash stored.
            AppConfig.cachedApps = new ArrayList<>();
            third.onBackPressed();
            device.follow();
            assertEquals(SERVED, sorted(TestDevice.texts(device.top().findViewById(R.id.rvAppList))));
        }
    }

    @Test
    public void offlineEachScreenParsesItsStoredJsonOrShowsNoData() {
        TestDevice device = new TestDevice();
        device.setOnline(false);
        String good = "{\"privacy_link\": \"https://stored.example/\", \"data\": [{\"name\": \"Stored App\","
                + " \"package\": \"com.example.stored\", \"icon\": \"icons/stored.png\"}]}";
        String noApps = "{\"data\": []}";
        String noData = "{\"ac_link\": \"https://ac.example/\"}";
        TextHolder keptApp = new TextHolder();
        keptApp.setName("Kept App");
        ArrayList<TextHolder> kept = new ArrayList<>(Collections.singletonList(keptApp));

        // Each screen runs against four stored strings: nothing, a valid list, an empty data
        // array, and an object with no data.
        for (Class<? extends Activity> type : Arrays.asList(M_ThirdSplashActivity.class, M_ExitActivity.class,
                M_HotAppsActivityExit.class, M_MoreAppsActivity.class)) {
            // Only the third splash reads splash_json into appList; the exit-side screens read
            // exit_json into cachedApps.
            boolean splash = type == M_ThirdSplashActivity.class;
            for (String json : new String[]{"", good, noApps, noData}) {
                String screen = type.getSimpleName() + " with " + json;
                AppConfig.putString(device.app, splash ? "splash_json" : "exit_json", json);
                // Shared fields are reset to known values before every start, so a result left
                // behind by the previous screen cannot pass for this one.
                AppConfig.appList = kept;
                AppConfig.cachedApps = kept;
                AppConfig.acLink = null;
                AppConfig.privacyLink = null;
                Activity shown = device.start(new Intent(device.app, type));
                List<TextHolder> list = splash ? AppConfig.appList : AppConfig.cachedApps;
                List<String> names = TestDevice.texts(shown.findViewById(splash ? R.id.rvApplist : R.id.rvAppList));

                // The no-data image shows for an empty string on every screen. For JSON with no
                // data it shows only on the splash; the exit-side screens keep it hidden.
                assertEquals(screen, json.isEmpty() || splash && json.equals(noData),
                        shown.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);
                // Only the valid JSON puts a name in the grid. In every other case the grid stays
                // empty, even when the kept list in memory still holds an entry.
                assertEquals(screen, json.equals(good) ? Arrays.asList("Stored App") : Arrays.asList(), names);
                if (json.equals(good)) {
                    assertEquals(screen, "Stored App", list.get(0).getName());
                    assertEquals(screen, "https://stored.example/", AppConfig.privacyLink);
                } else if (json.equals(noApps)) {
                    assertEquals(screen, 0, list.size());
                } else {
                    // Nothing stored, or no "data": the list in memory stays.
                    assertSame(screen, kept, list);
                    // ac_link is still read from JSON that has no data array, and it stays null
                    // when nothing was stored.
                    assertEquals(screen, json.isEmpty() ? null : "https://ac.example/", AppConfig.acLink);
                }
                // Each screen is finished and followed before the next starts, so only one screen
                // touches the shared fields at a time.
                shown.finish();
                device.follow();
            }
        }
    }
}
