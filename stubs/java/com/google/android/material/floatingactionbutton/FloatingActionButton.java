package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Stand-in for Material's FloatingActionButton: an image button on a solid round background
 * (which the layout's android:backgroundTint colours).
 */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // A fixed colour, where Material's button defaults to its theme's secondary colour.
        circle.setColor(0xFF3F51B5);
        setBackground(circle);
    }
}
