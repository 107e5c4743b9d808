package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import u5.i0_2;

/**
 * Stand-in for the media player library's control view: a frame holding the controls its layout
 * gives it, shown (T) and hidden (F) on request, telling its visibility listener.
 */
public class PlayerControlView extends FrameLayout {
    private VisibilityListener visibilityListener;
    private i0_2 player;

    /** Told when the controls are shown (VISIBLE) or hidden (GONE). */
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setPlayer(i0_2 player) {
        this.player = player;
    }

    /** Hides the controls. */
    public void F() {
        changeVisibility(GONE);
    }

    /** Shows the controls. */
    public void T() {
        changeVisibility(VISIBLE);
    }

    private void changeVisibility(int visibility) {
        if (getVisibility() == visibility) {
            return;
        }
        setVisibility(visibility);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChange(visibility);
        }
    }
}
