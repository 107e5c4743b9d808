package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the AndroidX fragment manager of one activity: it runs committed transactions on
 * the main looper, keeps the added fragments and the back stack.
 */
public class FragmentManager {
    private final AppCompatActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Fragment> added = new ArrayList<>();
    final Deque<FragmentTransaction> backStack = new ArrayDeque<>();
    /** Set while the activity is stopped. */
    public boolean stopped;

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Undoes the last transaction put on the back stack; false when there is none. */
    public boolean popBackStackImmediate() {
        FragmentTransaction transaction = backStack.poll();
        if (transaction == null) {
            return false;
        }
        transaction.undo();
        return true;
    }

    void enqueue(FragmentTransaction transaction) {
        handler.post(transaction::run);
    }

    List<Fragment> inContainer(int containerId) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment fragment : added) {
            if (fragment.containerId == containerId) {
                found.add(fragment);
            }
        }
        return found;
    }

    /**
     * A fragment added the first time is created (onCreate) and makes its view (onCreateView); a
     * dialog fragment shows its dialog. Its view goes into the container (none for id 0).
     */
    void add(int containerId, Fragment fragment) {
        ViewGroup container = null;
        if (containerId != 0) {
            container = activity.findViewById(containerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId));
            }
        }
        added.add(fragment);
        fragment.containerId = containerId;
        // Only onCreate and onCreateView run here; AndroidX also calls onAttach, onViewCreated,
        // onStart and onResume as the fragment comes up.
        if (fragment.activity == null) {
            fragment.activity = activity;
            fragment.onCreate(null);
            fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).onCreateDialog(null).show();
            }
        }
        if (container != null && fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    void remove(Fragment fragment) {
        // No lifecycle callback runs here, unlike AndroidX, which takes a removed fragment down
        // through onPause, onStop and onDestroyView.
        added.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }
}
