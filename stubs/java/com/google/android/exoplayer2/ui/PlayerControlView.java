package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in for ExoPlayer's PlayerControlView: a frame holding the controls its layout gives it,
 * shown and hidden on request, telling its visibility listener.
 */
public class PlayerControlView extends FrameLayout {
    private VisibilityListener visibilityListener;
    private SimpleExoPlayer player;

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

    public void setPlayer(SimpleExoPlayer player) {
        // The player is only stored: unlike ExoPlayer's view, no control is bound to it and the
        // controls never hide after a timeout.
        this.player = player;
    }

    /** Hides the controls. */
    public void hide() {
        changeVisibility(GONE);
    }

    /** Shows the controls. */
    public void show() {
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
