/*
 * Draws the icon as two closed four-corner shapes. Each corner is blended in a straight line
 * between its play and pause position by one fraction, pause. moveTo sets that fraction directly
 * or animates it, and each change invalidates the drawable, so draw rebuilds the whole path from
 * the current value.
 */
package ui;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A white play triangle or pause bars, centred in the bounds; it morphs from one to the other
 * when asked to animate.
 */
public class PlayPauseDrawable extends Drawable {

    // Corners of the left and right halves, as fractions of the shape's box: x, y, four times.
    private static final float[] PLAY_LEFT = {0, 0, .5f, .25f, .5f, .75f, 0, 1};
    /**
     * Play's right half is a triangle with its tip listed twice, so it has four corners to pair
     * with the four corners of a pause bar.
     */
    private static final float[] PLAY_RIGHT = {.5f, .25f, 1, .5f, 1, .5f, .5f, .75f};
    private static final float[] PAUSE_LEFT = {0, 0, 1 / 3f, 0, 1 / 3f, 1, 0, 1};
    /**
     * Each bar is a third of the box wide, which leaves the middle third as the gap.
     */
    private static final float[] PAUSE_RIGHT = {2 / 3f, 0, 1, 0, 1, 1, 2 / 3f, 1};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * 0 shows play, 1 shows pause.
     */
    private float pause;
    private ValueAnimator animator;

    public PlayPauseDrawable() {
        paint.setColor(Color.WHITE);
    }

    public void showPlay(boolean animate) {
        moveTo(0, animate);
    }

    public void showPause(boolean animate) {
        moveTo(1, animate);
    }

    private void moveTo(float target, boolean animate) {
        // Cancelling stops the old animator's updates, so two animators never both write pause.
        // The new one starts from wherever pause was left, so a reversal halfway runs back
        // smoothly.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            pause = target;
            invalidateSelf();
            return;
        }
        animator = ValueAnimator.ofFloat(pause, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            pause = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The shape's box is a square half the size of the smaller side, centred in the bounds.
        // For 100×60 bounds, side is 30 and the box spans x 35..65 and y 15..45.
        float side = Math.min(bounds.width(), bounds.height()) / 2f;
        float left = bounds.exactCenterX() - side / 2;
        float top = bounds.exactCenterY() - side / 2;
        // The path is rebuilt from scratch on every draw, so it always matches the current pause
        // value.
        path.reset();
        addHalf(PLAY_LEFT, PAUSE_LEFT, left, top, side);
        addHalf(PLAY_RIGHT, PAUSE_RIGHT, left, top, side);
        canvas.drawPath(path, paint);
    }

    private void addHalf(float[] play, float[] pauseShape, float left, float top, float side) {
        for (int i = 0; i < play.length; i += 2) {
            // At pause 0.5, the left half's second corner sits at x = .5 + (1/3 − .5) × .5 ≈ 0.417
            // of the box width.
            float x = left + side * (play[i] + (pauseShape[i] - play[i]) * pause);
            float y = top + side * (play[i + 1] + (pauseShape[i + 1] - play[i + 1]) * pause);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the shape is painted; the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
