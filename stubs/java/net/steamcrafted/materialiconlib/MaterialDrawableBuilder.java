package net.steamcrafted.materialiconlib;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the icon library's MaterialDrawableBuilder with its IconValue enum. The stand-in is
 * itself the drawable the builder makes, and draws a plain placeholder: a solid circle with the
 * icon's short name (none for no icon).
 */
public final class MaterialDrawableBuilder extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IconValue icon;
    private final int size;

    /** The icons the app shows, each with a short name to draw. */
    public enum IconValue {
        /**
         * There are only four values, unlike the library's IconValue, which lists the whole
         * Material Design icon set drawn from a bundled icon font.
         */
        REPEAT("rep"),
        REPEAT_ONCE("rep1"),
        REPEAT_OFF("off"),
        SHUFFLE("shuf");

        final String shortName;

        IconValue(String shortName) {
            this.shortName = shortName;
        }
    }

    /** An icon drawable of the given size in pixels; icon may be null for a plain circle. */
    public MaterialDrawableBuilder(IconValue icon, int size) {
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
