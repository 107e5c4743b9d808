package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import u5.i0_2;

/**
 * Stand-in for the media player library's player view. There is no renderer, so it shows no video:
 * a dark frame that holds the children its layout gives it (such as the control view), with the
 * player and resize mode it is handed.
 */
public class PlayerView extends FrameLayout {
    private i0_2 player;
    private int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(i0_2 player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }
}
