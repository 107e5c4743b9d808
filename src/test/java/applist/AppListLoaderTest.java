/*
 * Tests how the promoted-app lists are loaded. AppListLoader.readList parses promo JSON into
 * TextHolder rows and updates AppConfig.privacyLink. loadApps and AppListHelper.requestApps fetch
 * the splash and exit lists from the server that TestPromoServer runs, and keep the JSON so that a
 * later load without the server still delivers rows. AppConfig.baseUrl and privacyLink are static,
 * so @After clears them and no test sees another's server or link.
 */
package applist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import app.data.TextHolder;

import config.AppConfig;
import config.TestPromoServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppListLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A screen that shows both lists, as the third splash does. */
    static class Screen extends ContextWrapper implements AppListLoader.AppListListener, AppListHelper.AppListCallback {
        ArrayList<TextHolder> splash;
        ArrayList<TextHolder> exit;

        Screen(Context base) {
            super(base);
        }

        @Override
        public void onAppListLoaded(ArrayList<TextHolder> list) {
            splash = list;
        }

        @Override
        public void onAppsLoaded(ArrayList<TextHolder> list) {
            exit = list;
        }
    }

    @After
    public void forgetServer() {
        AppConfig.baseUrl = null;
        AppConfig.privacyLink = null;
    }

    @Test
    public void promoJsonGivesRowsAndLinksAndNoRowsWithoutData() {
        // The icon URL asserted below is this baseUrl followed by the icon path from the JSON.
        AppConfig.baseUrl = "http://127.0.0.1:9/";
        ArrayList<TextHolder> rows = AppListLoader.readList(context, "{\"privacy_link\": \"https://p.example/\","
                + " \"data\": [{\"name\": \"Sample App 1\", \"package\": \"com.example.sample1\","
                + " \"icon\": \"icons/s1.png\", \"description\": \"First sample\"}]}");

        assertEquals(1, rows.size());
        assertEquals("Sample App 1", rows.get(0).getName());
        // The screens open this link and cut the package out of it after "id=".
        assertEquals("com.example.sample1", rows.get(0).getStoreLink().split("id=")[1]);
        assertEquals("http://127.0.0.1:9/icons/s1.png", rows.get(0).getIconUrl());
        assertEquals("First sample", rows.get(0).getDescription());
        assertEquals("https://p.example/", AppConfig.privacyLink);

        // JSON whose data array is empty, or that has no data at all, gives an empty list.
        assertTrue(AppListLoader.readList(context, "{\"data\": []}").isEmpty());
        assertTrue(AppListLoader.readList(context, "{\"privacy_link\": \"\"}").isEmpty());
        // An empty link leaves the one before.
        assertEquals("https://p.example/", AppConfig.privacyLink);
    }

    @Test
    public void listsComeFromTheServerAndFromTheStoredJsonOnceItIsGone() throws Exception {
        Screen online = new Screen(context);
        // The server is closed when this block ends, so the second load can only use what the
        // first stored.
        try (TestPromoServer server = new TestPromoServer()) {
            new AppListLoader().loadApps(online);
            new AppListHelper().requestApps(online);
            // Both lists are delivered through the main looper, which waitFor idles between polls.
            waitFor(() -> online.splash != null && online.exit != null);
        }
        assertFalse(online.splash.isEmpty());
        assertEquals(online.splash.size(), online.exit.size());
        // AppListHelper.count is static and follows the size of the exit list.
        assertEquals(online.exit.size(), AppListHelper.count);
        // These stored strings are what the offline load reads.
        assertFalse(AppConfig.getString(context, "splash_json").isEmpty());
        assertFalse(AppConfig.getString(context, "exit_json").isEmpty());

        Screen offline = new Screen(context);
        new AppListLoader().loadApps(offline);
        waitFor(() -> offline.splash != null);
        assertEquals(online.splash.size(), offline.splash.size());
        assertEquals(online.splash.get(0).getName(), offline.splash.get(0).getName());
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 1000 times, 20 ms apart (about 20 seconds), and then returns without
        // failing; the assertions that follow then fail on the missing list.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs the callbacks that background loads posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
