package com.daimajia.androidanimations.library;

import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Stand-in for the animation library's techniques: the ones the app plays, as property animations.
 */
public enum Techniques {
    /** Grows the view by a tenth and back. */
    Pulse {
        @Override
        PropertyValuesHolder[] values(View target) {
            return new PropertyValuesHolder[] {
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)};
        }
    },
    /** Slides the view up from below the screen while fading it in. */
    SlideInUp {
        @Override
        PropertyValuesHolder[] values(View target) {
            float distance = target.getResources().getDisplayMetrics().heightPixels;
            return new PropertyValuesHolder[] {
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, distance, 0f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)};
        }
    };

    abstract PropertyValuesHolder[] values(View target);
}
