/*
 * Grid layout manager that turns off predictive item animations and swallows any
 * IndexOutOfBoundsException thrown while laying out children.
 */
package connect.app.hdvideoplayer.customizeUI;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class M_WrapContentGridLayoutManager extends GridLayoutManager {
    public M_WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The exception is dropped without logging, so that layout pass simply ends early instead
        // of crashing the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignored) {

        }

    }
}
