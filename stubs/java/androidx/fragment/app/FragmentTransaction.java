package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AndroidX fragment transaction: its adds and replaces run on the main looper
 * once committed, and a transaction put on the back stack is undone when popped.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean onBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Removes the fragments in the container, then adds this one. */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(new Op(containerId, fragment, true));
        return this;
    }

    /** Refused once the activity has stopped, as its state has then been saved. */
    public void commit() {
        // Returns nothing and may run again on the same transaction; AndroidX's commit returns the
        // back-stack id and throws IllegalStateException on a second commit.
        if (manager.stopped) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        manager.enqueue(this);
    }

    public void commitAllowingStateLoss() {
        manager.enqueue(this);
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        ops.add(new Op(containerId, fragment, false));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        // The name is not kept, so nothing can pop back to it by name.
        onBackStack = true;
        return this;
    }

    void run() {
        for (Op op : ops) {
            if (op.replace) {
                op.removed.addAll(manager.inContainer(op.containerId));
                for (Fragment fragment : op.removed) {
                    manager.remove(fragment);
                }
            }
            manager.add(op.containerId, op.fragment);
        }
        if (onBackStack) {
            manager.backStack.push(this);
        }
    }

    void undo() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            manager.remove(op.fragment);
            for (Fragment fragment : op.removed) {
                manager.add(op.containerId, fragment);
            }
        }
    }

    private static final class Op {
        final int containerId;
        final Fragment fragment;
        final boolean replace;
        final List<Fragment> removed = new ArrayList<>();

        Op(int containerId, Fragment fragment, boolean replace) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.replace = replace;
        }
    }
}
