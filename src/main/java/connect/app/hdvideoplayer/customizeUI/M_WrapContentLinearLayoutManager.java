/*
 * Linear layout manager that turns off predictive item animations and catches any
 * IndexOutOfBoundsException raised while laying out children.
 */
package connect.app.hdvideoplayer.customizeUI;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class M_WrapContentLinearLayoutManager extends LinearLayoutManager {
    public M_WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is only printed, so the layout pass stops early and the app keeps
            // running instead of crashing.
            e.printStackTrace();
        }

    }
}
