package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the expandable layout library's layout: a frame that starts collapsed (hidden) and
 * expands or collapses its children on toggle, telling its listener at once (no animation).
 */
public class ExpandableLayout extends FrameLayout {
    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_EXPANDED = 3;

    private OnExpansionUpdateListener listener;
    private boolean expanded;

    /** Told the expansion fraction (0 collapsed, 1 expanded) and the state. */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The start state is always collapsed because the layout attributes go unread, unlike the
        // library, which takes it from el_expanded.
        setVisibility(GONE);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /** Toggles between expanded and collapsed. */
    public void toggle() {
        expanded = !expanded;
        setVisibility(expanded ? VISIBLE : GONE);
        if (listener != null) {
            listener.onExpansionUpdate(expanded ? 1f : 0f, expanded ? STATE_EXPANDED : STATE_COLLAPSED);
        }
    }
}
