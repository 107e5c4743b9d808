package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Stand-in for AndroidX's RecyclerView: a scrolling column of lines. It keeps one holder per
 * adapter item (no recycling), as many as the adapter reports at each notify; its layout manager
 * binds every holder and places it in a line (one item a line for a list, N for a grid).
 */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;

    final LinearLayout lines;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    Adapter<?> adapter;
    private LayoutManager layoutManager;
    private int pendingScroll = -1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        addView(lines, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.owner = this;
        holders.clear();
        itemsChanged();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        relayout();
    }

    /** A size hint for the real widget; every item is laid out here, so there is nothing to do. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Scrolls the item at the position to the top, at the next layout pass. */
    public void scrollToPosition(int position) {
        // The item's line is scrolled to the top here, while AndroidX's LinearLayoutManager
        // scrolls only as far as it takes to make the item visible.
        pendingScroll = position;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll >= 0 && pendingScroll < holders.size()) {
            ViewParent line = holders.get(pendingScroll).itemView.getParent();
            if (line instanceof View) {
                scrollTo(0, ((View) line).getTop());
            }
        }
        pendingScroll = -1;
    }

    /** Each layout binds every holder afresh: a change only sets their count to the adapter's. */
    void itemsChanged() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        while (holders.size() < count) {
            // A holder is made for each item and kept until the count shrinks or the adapter
            // changes, whereas AndroidX creates only enough holders to fill the screen and
            // recycles them.
            holders.add(adapter.create(this));
        }
        relayout();
    }

    private void relayout() {
        lines.removeAllViews();
        if (adapter != null && layoutManager != null) {
            layoutManager.onLayoutChildren(new Recycler(this), new State(adapter.getItemCount()));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (owner != null) {
                owner.itemsChanged();
            }
        }

        /** Items were inserted: count of them, from start. */
        public final void notifyItemRangeInserted(int start, int count) {
            // Both range notifications fall back to a full refresh: every holder is rebound and
            // nothing animates, where AndroidX updates only the given range.
            notifyDataSetChanged();
        }

        /** Items were removed: count of them, from start. */
        public final void notifyItemRangeRemoved(int start, int count) {
            notifyDataSetChanged();
        }

        final VH create(RecyclerView parent) {
            return onCreateViewHolder(parent, 0);
        }

        @SuppressWarnings("unchecked")
        final void bind(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        public abstract void onLayoutChildren(Recycler recycler, State state);
    }

    /** Hands the layout manager the bound view of each item. */
    public static final class Recycler {
        final RecyclerView parent;

        Recycler(RecyclerView parent) {
            this.parent = parent;
        }

        View getViewForPosition(int position) {
            ViewHolder holder = parent.holders.get(position);
            parent.adapter.bind(holder, position);
            ViewParent old = holder.itemView.getParent();
            if (old != null) {
                ((ViewGroup) old).removeView(holder.itemView);
            }
            return holder.itemView;
        }
    }

    public static final class State {
        final int itemCount;

        State(int itemCount) {
            this.itemCount = itemCount;
        }
    }
}
