package e1;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the AndroidX process lifecycle owner, called e1.r_2 here. The activity base (h.e_2)
 * reports its starts and stops; when the first activity starts (started count 0 -> 1), ON_START
 * goes to the observers.
 */
public final class r_2 implements i_2 {
    private static final r_2 PROCESS = new r_2();

    private final e_2 lifecycle = new e_2();
    private Application application;
    private int started;

    private r_2() {
    }

    public static r_2 j() {
        return PROCESS;
    }

    @Override
    public e_2 a() {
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
            lifecycle.dispatch(this, e_2.b_2.ON_START);
        }
    }

    public void activityStopped(Activity activity) {
        if (activity.getApplication() == application && started > 0) {
            started--;
        }
    }
}
