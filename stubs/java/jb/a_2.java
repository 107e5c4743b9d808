package jb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the icon library's icon drawable, called jb.a_2 here, with the icon values b_2. It
 * draws a plain placeholder: a solid circle with the icon's short name (none for no icon).
 */
public final class a_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final b_2 icon;
    private final int size;

    /** The icons the app shows, each with a short name to draw. */
    public enum b_2 {
        REPEAT("rep"),
        REPEAT_ONCE("rep1"),
        REPEAT_OFF("off"),
        SHUFFLE("shuf");

        final String shortName;

        b_2(String shortName) {
            this.shortName = shortName;
        }
    }

    /** An icon drawable of the given size in pixels; icon may be null for a plain circle. */
    public a_2(b_2 icon, int size) {
        this.icon = icon;
        this.size = size;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        if (icon != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(radius * 0.7f);
            float baseline = bounds.exactCenterY() + radius * 0.25f;
            canvas.drawText(icon.shortName, bounds.exactCenterX(), baseline, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
