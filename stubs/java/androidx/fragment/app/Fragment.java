package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import h.e_2;

/**
 * Stand-in for the AndroidX fragment. Its fragment manager attaches it to the activity, calls
 * d0 (create), then h0 (create view) and puts that view into the container.
 */
public class Fragment {
    e_2 activity;
    View view;
    int containerId;

    public void d0(Bundle savedInstanceState) {
    }

    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The activity it is attached to. */
    public final e_2 g() {
        return activity;
    }

    public final Resources C() {
        return activity.getResources();
    }
}
