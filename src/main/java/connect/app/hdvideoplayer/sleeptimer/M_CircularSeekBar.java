/*
 * Draws a progress ring and turns touches on the ring into a progress value. Progress is the one
 * state drawing and touch share. Touches set it through the private setProgress with fromUser
 * true, and code sets it with fromUser false. Each real change redraws and notifies the listener.
 * Drawing scales everything from the view's size, which onMeasure keeps square. Tracking starts
 * only on an ACTION_DOWN near the ring, so drags begun elsewhere never change the value.
 */
package connect.app.hdvideoplayer.sleeptimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A circular seek bar: a grey ring with a blue arc and thumb for the progress (from the top,
 * clockwise), the progress number in the middle and a sub text under it. Touching along the ring
 * sets the progress.
 */
public class M_CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(M_CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(M_CircularSeekBar seekBar);

        void onStopTrackingTouch(M_CircularSeekBar seekBar);
    }

    /**
     * Opaque blue shared by the arc, the thumb and the text.
     */
    private static final int BLUE = 0xFF1E88E5;

    /**
     * Pixels per dp, used to turn the dp sizes below into pixels.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw instead of being allocated each frame.
     */
    private final RectF ring = new RectF();
    /**
     * Never below 1, since setMax clamps it; onDraw divides by it and onTouchEvent scales by it.
     */
    private int max = 100;
    private int progress;
    private String subText = "";
    private boolean tracking;
    private OnCircularSeekBarChangeListener listener;

    public M_CircularSeekBar(Context context) {
        this(context, null);
    }

    public M_CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        ringPaint.setColor(Color.LTGRAY);
        // The arc copies the ring's stroke settings so both line up, then takes its own color and
        // round ends.
        arcPaint.set(ringPaint);
        arcPaint.setColor(BLUE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(BLUE);
        textPaint.setColor(BLUE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A progress above the new maximum comes down to it.
     */
    public void setMax(int max) {
        // Clamped to at least 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        if (progress > this.max) {
            setProgress(this.max);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int value, boolean fromUser) {
        // Negative values become 0; values above max are not clamped here.
        value = Math.max(0, value);
        // An unchanged value neither redraws nor notifies, so a drag within one step sends no
        // callbacks.
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    public void setSubText(String subText) {
        this.subText = subText;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (200 * density);
        // Uses 200dp when the parent allows it, and the smaller of the two sides so the view is
        // square.
        int side = Math.min(resolveSize(wanted, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = 12 * density;
        // Inset by 12dp on each side so the 8dp stroke and the 10dp thumb fit inside the view.
        ring.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(ring, ringPaint);
        // Example: progress 15 of max 60 gives a 90° sweep. A progress above max draws a full
        // circle.
        float sweep = 360f * Math.min(progress, max) / max;
        // -90° starts the arc at the top, and a positive sweep runs clockwise.
        canvas.drawArc(ring, -90, sweep, false, arcPaint);
        // Screen y grows downward, so cos and sin of sweep-90 trace clockwise from the top. A 90°
        // sweep gives angle 0, which puts the thumb at the ring's right edge.
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(ring.centerX() + (float) (ring.width() / 2 * Math.cos(angle)),
                ring.centerY() + (float) (ring.height() / 2 * Math.sin(angle)), 10 * density, thumbPaint);
        textPaint.setTextSize(ring.height() / 4);
        // Drawn with its baseline at the centre, so the number sits just above it.
        canvas.drawText(String.valueOf(progress), ring.centerX(), ring.centerY(), textPaint);
        textPaint.setTextSize(ring.height() / 10);
        // Placed a sixth of the ring's height lower, in text a tenth of that height.
        canvas.drawText(subText, ring.centerX(), ring.centerY() + ring.height() / 6, textPaint);
    }

    /**
     * A touch that starts on the ring (within 24dp of it) tracks; the angle from the top gives
     * the progress.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Same radius as the drawn ring: half the width less the two 12dp insets.
                float radius = (getWidth() - 24 * density) / 2;
                if (Math.abs(Math.hypot(dx, dy) - radius) > 24 * density) {
                    // Returning false on DOWN means this view gets no further events of that
                    // gesture.
                    return false;
                }
                tracking = true;
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                // Down and move both fall through to set the progress from the touch point.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                // Lifting does not move the progress; the value from the last down or move stands.
                return true;
            default:
                return false;
        }
        // atan2(dx, -dy) measures clockwise from straight up, shifted into 0..360. A touch right
        // of the centre gives 90°, and one below it gives 180°.
        double degrees = (Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360;
        // Example: 90° with max 60 gives 15. Near 360°, the rounding gives max itself.
        setProgress((int) Math.round(degrees / 360 * max), true);
        return true;
    }
}
