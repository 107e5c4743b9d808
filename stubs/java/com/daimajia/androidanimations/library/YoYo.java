package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for the animation library's entry point: with(technique).duration(ms).repeat(count)
 * .playOn(view) starts an android.animation.ObjectAnimator on the view and returns its handle.
 */
public final class YoYo {
    private final Techniques technique;
    private long duration = 1000;
    private int repeat;

    private YoYo(Techniques technique) {
        this.technique = technique;
    }

    public static YoYo with(Techniques technique) {
        return new YoYo(technique);
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Extra plays after the first; -1 (Animation.INFINITE) repeats without end. */
    public YoYo repeat(int times) {
        repeat = times;
        return this;
    }

    public YoYoString playOn(View target) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target, technique.values(target));
        animator.setDuration(duration);
        animator.setRepeatCount(repeat);
        animator.start();
        return new YoYoString(animator);
    }

    /** A playing animation. */
    public static final class YoYoString {
        private final ObjectAnimator animator;

        private YoYoString(ObjectAnimator animator) {
            this.animator = animator;
        }

        public void stop() {
            animator.cancel();
        }
    }
}
