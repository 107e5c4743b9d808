package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the AndroidX process lifecycle owner. The activity base (AppCompatActivity)
 * reports its starts and stops; when the first activity starts (started count 0 -> 1), ON_START
 * goes to the observers.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner PROCESS = new ProcessLifecycleOwner();

    private final Lifecycle lifecycle = new Lifecycle();
    private Application application;
    private int started;

    private ProcessLifecycleOwner() {
    }

    public static ProcessLifecycleOwner get() {
        return PROCESS;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void activityStarted(Activity activity) {
        // A new Application is a new process: its count starts at 0.
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            started = 0;
        }
        started++;
        if (started == 1) {
            lifecycle.dispatch(this, Lifecycle.Event.ON_START);
        }
    }

    public void activityStopped(Activity activity) {
        if (activity.getApplication() == application && started > 0) {
            // Stopping the last activity sends no event here; AndroidX dispatches ON_PAUSE and
            // ON_STOP after a short delay.
            started--;
        }
    }
}
