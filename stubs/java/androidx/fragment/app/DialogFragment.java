package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

/** Stand-in for the AndroidX dialog fragment: once added, it shows the dialog from onCreateDialog. */
public class DialogFragment extends Fragment {

    /** Adds this fragment (without a container) and shows its dialog, on the main looper. */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is dropped here; AndroidX records it with the fragment so findFragmentByTag can
        // find it.
        transaction.add(0, this);
        transaction.commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }
}
