/*
 * Walks the app from launch to the folder list on a 360 by 640 dp screen, with three videos on the
 * device and the promo server running. Time is advanced through device.pass: 6 seconds of splash
 * countdown, then skip, a wait for rows in the app list, 7 more seconds, the create icon, and a
 * wait for the folder list. Each stop is passed to show, which prints the screen's texts and
 * renders its decor view to a PNG named after the activity class.
 */
package connect.app.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import config.TestPromoServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android would: the launcher activity of the manifest, the
 * splash countdown, skip, then each screen it opens, up to the folder list. Prints each screen's
 * name and visible texts and saves a PNG of it under target/screens/. Run it with
 * mvn -B -ntp test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        try (TestPromoServer server = new TestPromoServer()) {
            TestDevice device = new TestDevice();
            device.addVideo("Movies", "Holiday.mp4", 95_000);
            device.addVideo("Movies", "Birthday.mp4", 42_000);
            device.addVideo("DCIM/Camera", "Clip.mp4", 12_000);

            // Starts the launcher activity declared in the manifest, as a tap on the app icon
            // would.
            device.launch();
            show(device.top());
            device.pass(Duration.ofSeconds(6));
            show(device.top());
            device.click(R.id.fl_skip);
            // The app list rows come from the server after a delay, so the wait checks both that
            // the list exists and that it has children.
            device.await(() -> device.top().findViewById(R.id.rvApplist) != null
                    && ((androidx.recyclerview.widget.RecyclerView) device.top().findViewById(R.id.rvApplist)).getChildCount() > 0);
            device.pass(Duration.ofSeconds(7));
            show(device.top());
            device.click(R.id.iv_create);
            device.await(() -> device.top().findViewById(R.id.recyclerView) != null);
            device.pass(Duration.ofSeconds(2));
            show(device.top());
        }
    }

    private static void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + TestDevice.texts(root));
        // createBitmap rejects a zero width or height, which a view that has not been laid out
        // reports, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The file is named after the activity class, so a class shown twice keeps only its last
        // picture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
