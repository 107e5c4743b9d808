/*
 * Starts the app from its launcher intent and steps through the three splash screens to the folder
 * list. Five seconds pass on the looper, then the skip and create controls are clicked. The folder
 * rows come from a background load, so the test waits for them. It then checks the order of the
 * opened screens and that the single video shows as "1 videos".
 */
package connect.app.hdvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import connect.app.hdvideoplayer.splashexit.activity.M_FirstSplashActivity;
import connect.app.hdvideoplayer.splashexit.activity.M_SecondSplashActivity;
import connect.app.hdvideoplayer.splashexit.activity.M_ThirdSplashActivity;

import java.time.Duration;
import java.util.Arrays;

import listing.FolderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    @Test
    public void launcherLeadsThroughTheSplashesToTheFolderListOfTheDevicesVideos() throws Exception {
        TestDevice device = new TestDevice();
        device.addVideo("Movies", "Holiday.mp4", 5_000);

        device.launch();
        device.pass(Duration.ofSeconds(5));
        device.click(R.id.fl_skip);
        device.click(R.id.iv_create);
        device.await(TestDevice::foldersShown);

        // opened lists every screen started, in order, including splashes already closed.
        assertEquals(Arrays.asList(M_FirstSplashActivity.class, M_SecondSplashActivity.class,
                M_ThirdSplashActivity.class, M_FolderListActivity.class), device.opened);
        assertTrue(TestDevice.texts(FolderListFragment.recyclerView).contains("1 videos"));
    }
}
