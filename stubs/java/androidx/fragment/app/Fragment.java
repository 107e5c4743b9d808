package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the AndroidX fragment. Its fragment manager attaches it to the activity, calls
 * onCreate, then onCreateView and puts that view into the container.
 */
public class Fragment {
    AppCompatActivity activity;
    View view;
    int containerId;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity it is attached to. */
    public final AppCompatActivity getActivity() {
        return activity;
    }

    public final Resources getResources() {
        // Before attachment activity is null, so this throws NullPointerException; AndroidX throws
        // IllegalStateException instead.
        return activity.getResources();
    }
}
