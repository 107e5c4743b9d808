package h;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import e1.r_2;

/**
 * Stand-in for the AndroidX app-compat activity (over the fragment activity), called h.e_2 here.
 * It holds the screen's fragment manager, hands the action bar on to the framework's Toolbar-backed
 * one, and tells the process lifecycle of its starts and stops.
 */
public class e_2 extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager y() {
        return fragmentManager;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    /** The action bar, or null when the window has none. */
    public ActionBar H() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public ActionBar getSupportActionBar() {
        return H();
    }

    public void O(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public void setSupportActionBar(Toolbar toolbar) {
        O(toolbar);
    }

    /** The navigate-up hook: by default, up to the parent activity. */
    public boolean M() {
        return super.onNavigateUp();
    }

    /** The framework calls this for the action bar's up button. */
    @Override
    public boolean onNavigateUp() {
        return M();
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
        r_2.j().activityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragmentManager.stopped = true;
        r_2.j().activityStopped(this);
    }
}
