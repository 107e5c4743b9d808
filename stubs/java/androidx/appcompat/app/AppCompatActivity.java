package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Stand-in for the AndroidX app-compat activity (over the fragment activity).
 * It holds the screen's fragment manager, hands the action bar on to the framework's Toolbar-backed
 * one, and tells the process lifecycle of its starts and stops.
 */
public class AppCompatActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** The action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The navigate-up hook: by default, up to the parent activity. */
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    /** The framework calls this for the action bar's up button. */
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    /** Back first pops the fragment back stack. */
    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.stopped = false;
        // AndroidX's ProcessLifecycleOwner learns of activity starts itself through lifecycle
        // callbacks; in this stub only AppCompatActivity subclasses are counted.
        ProcessLifecycleOwner.get().activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragmentManager.stopped = true;
        ProcessLifecycleOwner.get().activityStopped(this);
    }
}
