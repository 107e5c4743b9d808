/*
 * Runs SendLaunchTask twice against a local TestPromoServer, then asks the server how many launch
 * reports it took. Only the first run may report.
 */
package task;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import config.AppConfig;
import config.TestPromoServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendLaunchTaskTest {

    @After
    public void forgetServer() {
        // AppConfig.baseUrl is static and outlives the test instance, so it is cleared to keep
        // this test's value out of later tests.
        AppConfig.baseUrl = null;
    }

    @Test
    public void theLaunchIsReportedOnceOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (TestPromoServer server = new TestPromoServer()) {
            // Each get waits up to 20 seconds, so the second task starts only after the first has
            // finished.
            new SendLaunchTask(context).execute("Video Player").get(20, TimeUnit.SECONDS);
            new SendLaunchTask(context).execute("Video Player").get(20, TimeUnit.SECONDS);

            // GET /launch answers how many reports the server took.
            assertEquals("1", AppConfig.request(context, "launch", null));
        }
    }
}
