package com.calsanor.videoeditor.musicvideomaker.Music;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks the part of a track to use: a bar over the whole duration with a start and an end handle,
 * both in whole seconds. A touch moves the nearer handle to the touched second; the window keeps at
 * least one second.
 */
public class CustomTrimView extends View {

    /** Told each time the user moves a handle. */
    public interface OnTrimListener {
        default void onTrimChanged(int timeStart, int timeEnd) {
        }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTrimListener listener;
    private int duration;
    private int timeStart;
    private int timeEnd;
    private boolean draggingStart;

    public CustomTrimView(Context context) {
        this(context, null);
    }

    public CustomTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        rangePaint.setColor(0xFFFF9800);
        handlePaint.setColor(Color.WHITE);
    }

    public void setOnTrimListener(OnTrimListener listener) {
        this.listener = listener;
    }

    /** A new duration (seconds) selects the whole track again; the same one keeps the window. */
    public void setDuration(int duration) {
        if (duration != this.duration) {
            this.duration = Math.max(0, duration);
            timeStart = 0;
            timeEnd = this.duration;
            invalidate();
        }
    }

    public int getTimeStart() {
        return timeStart;
    }

    public int getTimeEnd() {
        return timeEnd;
    }

    private float handleWidth() {
        return getResources().getDisplayMetrics().density * 6;
    }

    /** x inside the bar (the handles' half width kept free at each side) as a second of the track. */
    private int secondAt(float x) {
        float left = handleWidth() / 2, width = getWidth() - handleWidth();
        if (width <= 0) return 0;
        float fraction = Math.max(0f, Math.min(1f, (x - left) / width));
        return Math.round(fraction * duration);
    }

    private float xOf(int second) {
        float width = getWidth() - handleWidth();
        return handleWidth() / 2 + (duration > 0 ? width * second / duration : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 1 || !isEnabled()) return false;
        int second = secondAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                draggingStart = Math.abs(second - timeStart) < Math.abs(second - timeEnd);
                moveHandle(second);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                moveHandle(second);
                return true;
            default:
                return true;
        }
    }

    private void moveHandle(int second) {
        if (draggingStart) {
            timeStart = Math.max(0, Math.min(second, timeEnd - 1));
        } else {
            timeEnd = Math.min(duration, Math.max(second, timeStart + 1));
        }
        invalidate();
        if (listener != null) listener.onTrimChanged(timeStart, timeEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight(), half = handleWidth() / 2;
        canvas.drawRect(half, h / 3, getWidth() - half, h * 2 / 3, trackPaint);
        float start = xOf(timeStart), end = xOf(timeEnd);
        canvas.drawRect(start, h / 3, end, h * 2 / 3, rangePaint);
        canvas.drawRect(start - half, 0, start + half, h, handlePaint);
        canvas.drawRect(end - half, 0, end + half, h, handlePaint);
    }
}
