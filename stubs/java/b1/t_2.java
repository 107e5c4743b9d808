package b1;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the AndroidX fragment transaction under its short name b1.t_2: b adds a fragment
 * into a container, g puts the transaction on the back stack, h commits.
 * androidx.fragment.app.FragmentTransaction does the work.
 */
public abstract class t_2 {
    public abstract t_2 b(int containerId, Fragment fragment);

    public abstract t_2 g(String name);

    public abstract void h();
}
