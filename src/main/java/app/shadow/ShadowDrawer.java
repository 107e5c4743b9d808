/*
 * Paints soft shadow pieces onto a canvas: a radial-gradient wedge for corners and a
 * linear-gradient strip for edges, each placed by a matrix the caller supplies. Both gradients
 * fade between three tints of one shadow color set by setColors. The static color and stop arrays
 * are shared by all instances, and each draw call rewrites them before building its shader.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowDrawer {
    public final Path path = new Path();
    public Paint clipPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;
    public int colorStart;
    public int colorMid;
    public int colorEnd;
    public static final int[] linearColors = new int[3];
    public static final int[] radialColors = new int[4];
    public static final float[] radialStops = new float[4];
    public static final float[] linearStops = new float[3];

    public ShadowDrawer() {
        this(Color.BLACK);
    }


    public ShadowDrawer(int shadowColor) {
        setColors(shadowColor);

        clipPaint.setColor(Color.TRANSPARENT);

        cornerShadowPaint = new Paint(Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        edgeShadowPaint = new Paint(cornerShadowPaint);
    }


    public void drawCorner(Canvas canvas, Matrix matrix, RectF cornerRect, int shadowSize, float startAngle, float sweepAngle) {
        // A negative sweep draws an inward shadow: the rect keeps its size and the tints run from
        // colorEnd at the edge stop back to colorStart at the rim.
        boolean inverse = sweepAngle < 0f;
        if (inverse) {

            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = colorEnd;
            radialColors[2] = colorMid;
            radialColors[3] = colorStart;
        } else {
            path.rewind();
            path.moveTo(cornerRect.centerX(), cornerRect.centerY());
            path.arcTo(cornerRect, startAngle, sweepAngle);
            path.close();

            // Grows the caller's RectF outward by shadowSize on every side, so the gradient radius
            // covers the corner plus its shadow.
            float shadowRadius = -shadowSize;
            cornerRect.inset(shadowRadius, shadowRadius);

            radialColors[0] = Color.TRANSPARENT;
            radialColors[1] = colorStart;
            radialColors[2] = colorMid;
            radialColors[3] = colorEnd;
        }
        float radius = cornerRect.width() / 2f;
        if (radius <= 0f) {
            return;
        }
        // edge is where the original corner ends, as a fraction of the radius. For example, a
        // corner 20 wide with shadowSize 10 grows to 40 wide, giving radius 20, edge 0.5 and a mid
        // stop of 0.75.
        float edge = 1 - (shadowSize / radius);
        radialStops[1] = edge;
        radialStops[2] = edge + (1 - edge) / 2;
        cornerShadowPaint.setShader(new RadialGradient(cornerRect.centerX(), cornerRect.centerY(), radius,
                radialColors, radialStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        if (!inverse) {
            // Clipping out the original wedge keeps the shadow off the shape it surrounds.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clipPaint);
        }
        canvas.drawArc(cornerRect, startAngle, sweepAngle, true, cornerShadowPaint);
        canvas.restore();
    }


    public void drawEdge(Canvas canvas, Matrix matrix, RectF edgeRect, int shadowSize) {
        // Taken together, these two lines move the top up by shadowSize and leave the bottom in
        // place: a strip at top 0, bottom 0 with shadowSize 8 becomes top -8, bottom 0. The
        // gradient then runs from clear at the top to colorStart at the bottom.
        edgeRect.bottom += shadowSize;
        edgeRect.offset(0, -shadowSize);
        linearColors[0] = colorEnd;
        linearColors[1] = colorMid;
        linearColors[2] = colorStart;
        edgeShadowPaint.setShader(new LinearGradient(edgeRect.left, edgeRect.top, edgeRect.left, edgeRect.bottom,
                linearColors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(edgeRect, edgeShadowPaint);
        canvas.restore();
    }


    public Paint getShadowPaint() {
        return shadowPaint;
    }

    public void setColors(int shadowColor) {
        // Alphas out of 255 are 68 for the darkest tint, (int)(0.08 * 255) = 20 for the middle and
        // 0 for the clear end; each tint keeps the given color's RGB.
        colorStart = ColorUtils.setAlphaComponent(shadowColor, 68);
        colorMid = ColorUtils.setAlphaComponent(shadowColor, (int) (0.08 * 255));
        colorEnd = ColorUtils.setAlphaComponent(shadowColor, 0);
        shadowPaint.setColor(colorStart);
    }

    static {
        linearStops[0] = 0f;
        linearStops[1] = 0.5f;
        linearStops[2] = 1f;
        radialStops[0] = 0f;
        radialStops[1] = 0f;
        radialStops[2] = 0.5f;
        radialStops[3] = 1f;
    }
}
