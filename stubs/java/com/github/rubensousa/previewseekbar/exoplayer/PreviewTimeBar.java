/*
 * Unlike the library's bar, which builds on ExoPlayer's DefaultTimeBar, only the played part and a
 * thumb are drawn, in fixed colours and sizes: there is no buffered part and no ad markers, and no
 * layout attributes are read.
 */
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.PreviewView;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.ArrayList;

/**
 * Stand-in for the preview seek bar library's time bar with previews. A plain view that draws a bar
 * with the played part and a thumb; dragging it tells the scrub listeners (start, move, stop), the
 * preview listeners, and the preview loader for each position.
 */
public class PreviewTimeBar extends View implements TimeBar, PreviewView {
    private final ArrayList<TimeBar.OnScrubListener> scrubListeners = new ArrayList<>();
    private final ArrayList<PreviewView.OnPreviewChangeListener> previewListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private PreviewLoader previewLoader;
    private long position;
    private long duration;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Adds a scrub listener. */
    public void addListener(TimeBar.OnScrubListener listener) {
        scrubListeners.add(listener);
    }

    /** Adds a preview listener. */
    public void addOnPreviewChangeListener(PreviewView.OnPreviewChangeListener listener) {
        previewListeners.add(listener);
    }

    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 6 * density;
        float left = radius;
        float right = getWidth() - radius;
        float y = getHeight() / 2f;
        float fraction = duration > 0 ? Math.min(1f, Math.max(0f, position / (float) duration)) : 0f;
        float played = left + (right - left) * fraction;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(left, y, played, y, paint);
        canvas.drawCircle(played, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) {
            return false;
        }
        float radius = 6 * density;
        float fraction = (event.getX() - radius) / Math.max(1f, getWidth() - 2 * radius);
        position = (long) (duration * Math.min(1f, Math.max(0f, fraction)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (TimeBar.OnScrubListener listener : new ArrayList<>(scrubListeners)) {
                    listener.onScrubStart(this, position);
                }
                for (PreviewView.OnPreviewChangeListener listener : new ArrayList<>(previewListeners)) {
                    listener.onStartPreview(this, (int) position);
                }
                // Only the loader is called: this stub shows no preview frame above the bar,
                // unlike the library, which reveals one while scrubbing.
                loadPreview();
                break;
            case MotionEvent.ACTION_MOVE:
                for (TimeBar.OnScrubListener listener : new ArrayList<>(scrubListeners)) {
                    listener.onScrubMove(this, position);
                }
                for (PreviewView.OnPreviewChangeListener listener : new ArrayList<>(previewListeners)) {
                    listener.onPreview(this, (int) position, true);
                }
                loadPreview();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                for (TimeBar.OnScrubListener listener : new ArrayList<>(scrubListeners)) {
                    listener.onScrubStop(this, position, canceled);
                }
                for (PreviewView.OnPreviewChangeListener listener : new ArrayList<>(previewListeners)) {
                    listener.onStopPreview(this, (int) position);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void loadPreview() {
        if (previewLoader != null) {
            previewLoader.loadPreview(position, duration);
        }
    }
}
