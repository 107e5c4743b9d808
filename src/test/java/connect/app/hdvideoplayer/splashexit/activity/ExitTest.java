/*
 * Exercises the exit screen's rate dialog against a local promo server. exit reaches the screen as
 * a user would, by pressing back on the third splash, and then waits until its list of promoted
 * apps has loaded. install adds a bare package record to the shadow package manager, so a test can
 * mark promoted apps as installed and watch the dialog pass over them. Each test opens its own
 * server in try-with-resources, and the server closes when the test ends.
 */
package connect.app.hdvideoplayer.splashexit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import config.TestPromoServer;

import connect.app.hdvideoplayer.R;
import connect.app.hdvideoplayer.TestDevice;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    private static void install(TestDevice device, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // A PackageInfo carrying only a name is enough for the shadow package manager to report
        // that package as installed.
        shadowOf(device.app.getPackageManager()).installPackage(info);
    }

    /** The exit screen as back on the third splash opens it, once its promoted apps are in. */
    private static M_ExitActivity exit(TestDevice device) throws InterruptedException {
        device.start(new Intent(device.app, M_ThirdSplashActivity.class)).onBackPressed();
        device.follow();
        M_ExitActivity exit = (M_ExitActivity) device.top();
        // Polls until the promoted list fills; the dialogs read from that list.
        device.await(() -> exit.appList.size() > 0);
        return exit;
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_ad_title)).getText().toString();
    }

    @Test
    public void rateDialogOffersAnAppNotInstalledAndArmsTheThankYouScreen() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            install(device, "com.example.sample1");
            M_ExitActivity exit = exit(device);
            // After a second the dialog shows on its own. With sample1 installed, it offers the
            // second served app.
            device.pass(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Sample App 2", title(dialog));

            // The first back leaves the exit screen on top. Only after download is pressed does
            // the next back move on to the thank-you screen, which finishes on its own back.
            exit.onBackPressed();
            device.follow();
            assertEquals(M_ExitActivity.class, device.top().getClass());
            dialog.findViewById(R.id.download).performClick();
            assertEquals("market://details?id=com.example.sample2", shadowOf(exit).getNextStartedActivity().getDataString());
            exit.onBackPressed();
            device.follow();
            assertEquals(M_ThankYouActivity.class, device.top().getClass());
            device.top().onBackPressed();
            assertTrue(device.top().isFinishing());
        }
    }

    @Test
    public void rateDialogShowsTheFirstAppNotInstalled() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            M_ExitActivity exit = exit(device);
            exit.showRateDialog();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Sample App 1", title(dialog));
            dialog.findViewById(R.id.dialog_download).performClick();
            // This dialog's download button opens the store page for the app itself and sets
            // shouldShowThankYou.
            assertEquals("market://details?id=" + device.app.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());
            assertTrue(exit.shouldShowThankYou);

            // With all six served packages installed there is no app left to offer, and the title
            // comes out empty.
            for (int i = 1; i <= 6; i++) {
                install(device, "com.example.sample" + i);
            }
            exit.showRateDialog();
            assertEquals("", title(ShadowDialog.getLatestDialog()));
        }
    }
}
