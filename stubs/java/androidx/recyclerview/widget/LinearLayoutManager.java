package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's LinearLayoutManager: lays the recycler's items out top to bottom, one
 * a line. Only the vertical orientation is called for.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /**
     * Orientation and reverseLayout are ignored, unlike AndroidX, which honours both.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    /** Items a line; a grid has more. */
    int spanCount() {
        return 1;
    }

    /** Whether item animations are predicted; this stand-in animates nothing. */
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        LinearLayout lines = recycler.parent.lines;
        int spans = spanCount();
        LinearLayout line = null;
        // Every item is bound and placed at once, not only those on screen.
        for (int i = 0; i < state.itemCount; i++) {
            if (i % spans == 0) {
                line = new LinearLayout(lines.getContext());
                line.setWeightSum(spans);
                lines.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            line.addView(recycler.getViewForPosition(i),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
