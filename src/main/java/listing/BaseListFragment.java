/*
 * Plain Fragment base whose onCreate only defers to the superclass.
 */
package listing;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BaseListFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
