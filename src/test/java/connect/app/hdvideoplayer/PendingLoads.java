/*
 * Makes each test end only after its background loads have ended. At termination it joins every
 * live thread named "Thread-N" or "image-load", and fails if one is still alive after 30 seconds.
 * It then waits for AsyncTask's serial executor to run out of queued work. The next test's state
 * reset therefore never overlaps a load from this one.
 */
package connect.app.hdvideoplayer;

import android.app.Application;
import android.os.AsyncTask;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Lets no test leave a background load running when it ends. The app loads folders and
 * promoted-app lists on threads it leaves unnamed ("Thread-N"), the image stand-in fetches on
 * "image-load" threads, and the launch report is an AsyncTask. Robolectric terminates the
 * application at the end of each test, then resets its state for the next. A load still running
 * then posts its result into the next test, or looks up the videos folder while it is reset and so
 * leaves this test's folder to the next. So termination waits for those loads to end; what they
 * posted is dropped when the next test empties the main looper. Named in robolectric.properties,
 * so it serves every test.
 */
@Implements(Application.class)
public class PendingLoads extends ShadowApplication {

    @Implementation
    protected void onTerminate() throws Exception {
        // getAllStackTraces is a snapshot taken at this call, so a thread started after it is not
        // waited for.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-") || thread.getName().equals("image-load")) {
                // join returns at once for a thread that has already ended; the 30 s cap applies
                // to each thread, so several slow ones can add up to a longer wait.
                thread.join(30_000);
                if (thread.isAlive()) {
                    throw new IllegalStateException("A background load did not end: " + thread);
                }
            }
        }
        // AsyncTasks run one after another; this one runs once those before it have ended.
        FutureTask<Void> last = new FutureTask<>(() -> null);
        // The serial executor runs tasks in submission order, so once last completes every task
        // queued before it has ended; get throws TimeoutException after 30 s.
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        last.get(30, TimeUnit.SECONDS);
    }
}
