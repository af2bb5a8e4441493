/*
 * A horizontal duration picker drawn as a ruler of 14 evenly spaced ticks (indices 0 to 13) with a
 * round thumb that the user drags. On release, touch handling snaps the thumb to the nearest tick
 * and reports index + 2 to a DurationListener. drawRuler recomputes the track ends and length on
 * every frame, and the touch clamp and ThumbPosition.getDurationIndex read those fields, so
 * dragging relies on at least one draw having run. onSizeChanged places the thumb once from
 * duration, and setDuration moves it from outside.
 */
package com.calsanor.videoeditor.musicvideomaker.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calsanor.videoeditor.musicvideomaker.R;

import listener.DurationListener;

public class CustomDuration extends View {
    /**
     * Committed tick index, 0 to 13; the listener receives this plus 2.
     */
    public int duration = 0;
    public int pendingDuration = 10;
    /**
     * The tick whose label is drawn in addition to the always-labelled first and last ticks.
     */
    public int selectedIndex = 0;

    public float strokeWidth;
    public float halfStrokeWidth;
    public Rect textBounds;
    public Paint linePaint;
    public Paint textPaint;
    public Paint tickPaint;
    public Paint thumbPaint;

    public ThumbPosition thumb;
    public boolean sizeInitialized;

    public float trackLength = 0.0F;
    public int viewWidth = 0;

    public boolean dragging;
    /**
     * 0 after a down on the thumb, 1 while dragging, 2 when idle; any value other than 2 makes
     * drawRuler draw a larger halo.
     */
    public int touchState = 2;
    public float lastTouchX = 0.0F;
    /**
     * Both bounds stay 0 until the first drawRuler call sets them to the track ends.
     */
    public float minThumbX;
    public float maxThumbX;

    public DurationListener durationListener;

    public CustomDuration(Context context) {
        this(context, null);
    }

    public CustomDuration(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDuration(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints(context);
    }

    public final void initPaints(Context context) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // All insets and sizes scale from this value: the track is inset 6 strokes on each side
        // and the thumb radius is 5 strokes. At density 2 the stroke is 3px, giving an 18px inset
        // and a 15px radius.
        strokeWidth = m.density * 1.5F;
        halfStrokeWidth = strokeWidth / 2.0F;

        textBounds = new Rect();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(ContextCompat.getColor(context, R.color.color_tab_title_press));
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        // Raw pixels, so the label size does not follow screen density.
        textPaint.setTextSize(28.0F);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_tab_title_press));

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setDither(true);
        tickPaint.setColor(ContextCompat.getColor(context, R.color.color_tab_title_press));

        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(10.0F);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.color_tab_title_press));
        thumbPaint.setDither(true);
        thumbPaint.setStyle(Paint.Style.FILL);

        thumb = new ThumbPosition();
    }

    // True when the point lies within the thumb plus a 20px touch margin
    public final boolean hitThumb(float x, float y) {

        // Hit box is a square, not a circle. For a thumb at x=100 with radius 15, x from 65 to 135
        // (exclusive) counts as a hit.
        return x < thumb.x + thumb.radius + 20.0F && x > thumb.x - thumb.radius - 20.0F && y < thumb.y + thumb.radius + 20.0F && y > thumb.y - thumb.radius - 20.0F;
    }

    public void setOnDurationListener(DurationListener listener) {
        this.durationListener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = (float) this.getWidth();
        float height = (float) this.getHeight();
        drawRuler(canvas, strokeWidth, 13F, 28F, width, height);
    }

    public final void drawRuler(Canvas canvas, float unit, float tickCount, float textSize, float width, float height) {
        // Ticks are 4 units tall; labels sit 4 tick lengths below the centre line.
        float tickLength = unit * 4.0F;
        float startX = 6.0F * strokeWidth;
        float endX = width - 6.0F * strokeWidth;
        // Stored for touch handling, which clamps the thumb to these ends and divides by
        // trackLength when snapping.
        trackLength = endX - startX;
        minThumbX = startX;
        maxThumbX = endX;
        float centerY = height / 2.0F;
        canvas.drawLine(2.0F + startX, centerY, endX, centerY, linePaint);
        int i = 0;

        // Runs i from 0 to 13 inclusive, giving 14 ticks at step / 13 spacing. With width 300 and
        // a 3px stroke, startX is 18, endX is 282 and the spacing is about 20.3px.
        for (float step = endX - startX; (float) i <= tickCount; i++) {
            float offset = step / tickCount * i;
            float tickX = offset + startX;
            // Labels start at 2s; the first two ticks both read "2s"
            String text = (i == 0) ? "2s" : (i + 2) + "s";
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            if (i == selectedIndex) {
                // The last label is shifted left by width / 1.5 rather than width / 2 so it stays
                // clear of the right edge.
                if (selectedIndex == 13) {
                    canvas.drawText(text, startX - textBounds.width() / 1.5F + offset, centerY - -4.0F * tickLength, textPaint);
                } else {
                    canvas.drawText(text, startX - textBounds.width() / 2.0F + offset, centerY - -4.0F * tickLength, textPaint);
                }
            }

            // First and last labels are drawn on every frame; when the selection is 0 or 13, the
            // same text is simply drawn twice in the same place.
            if (i == 0) {
                canvas.drawText(text, startX - textBounds.width() / 2.0F + offset, centerY - -4.0F * tickLength, textPaint);
            }
            if (i == 13) {
                canvas.drawText(text, offset + (startX - textBounds.width() / 1.5F), centerY - -4.0F * tickLength, textPaint);
            }

            // Reset on each pass because the thumb outline below changes this paint's width to
            // unit.
            tickPaint.setStrokeWidth(halfStrokeWidth);
            float tickHalf = tickLength / 2.0F;
            canvas.drawLine(tickX, centerY - tickHalf, tickX, centerY + tickHalf, tickPaint);
        }
        tickPaint.setStrokeWidth(unit);
        // Stroked ring first, then the fill, both the same colour at the same radius.
        canvas.drawCircle(thumb.x, thumb.y, thumb.radius, tickPaint);
        canvas.drawCircle(thumb.x, thumb.y, thumb.radius, thumbPaint);
        if (touchState != 2) {
            canvas.drawCircle(thumb.x, thumb.y, thumb.radius * 2.0F, thumbPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int defaultWidth = 100;
        int defaultHeight = 120;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = width;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(defaultWidth, width);
        } else {
            width = defaultWidth;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // Under EXACTLY, the height is raised to at least 120px instead of being taken as
            // given.
            height = Math.max(defaultHeight, height);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, height);
        } else {
            height = defaultHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change places the thumb and records viewWidth; later resizes leave
        // both as they were.
        if (!sizeInitialized) {
            viewWidth = w;
            // Same formula as the tick positions, using w minus both 6-stroke insets. With w=300,
            // stroke 3 and duration 5: 18 + 264 / 13 × 5 ≈ 119.5.
            thumb.x = 6.0F * strokeWidth + (float) (w - 12.0F * strokeWidth) / 13F * duration;
            thumb.y = h / 2;
            thumb.radius = 5.0F * strokeWidth * 1.0F;
            sizeInitialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded on every down, but movement is applied only when the down landed on the
                // thumb.
                lastTouchX = event.getX();
                event.getY();
                if (hitThumb(event.getX(), event.getY())) {
                    touchState = 0;
                    dragging = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    touchState = 1;
                    // Moves by the change since the previous event rather than jumping to the
                    // finger, then clamps to the track ends.
                    float deltaX = event.getX() - lastTouchX;
                    thumb.x += deltaX;
                    if (thumb.x <= minThumbX) thumb.x = minThumbX;
                    if (thumb.x >= maxThumbX) thumb.x = maxThumbX;
                    lastTouchX = event.getX();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Snap the thumb to the nearest tick
                    int durationIndex = thumb.getDurationIndex();
                    pendingDuration = durationIndex;
                    // Uses viewWidth captured at the first size change, so the snap matches the
                    // ticks only while the width is unchanged.
                    thumb.x = 6.0F * strokeWidth + (float) (viewWidth - 12.0F * strokeWidth) / 13F * durationIndex;
                    // Without a listener, the thumb still snaps but duration and selectedIndex
                    // keep their old values. An unchanged index also sends no callback.
                    if (durationListener != null && durationIndex != duration) {
                        duration = durationIndex;
                        selectedIndex = durationIndex;
                        durationListener.onDurationChanged(durationIndex + 2);
                    }
                }
                // Idle state is restored on both up and cancel, whether or not a drag happened.
                touchState = 2;
                dragging = false;
                break;
        }

        invalidate();
        // Consuming every event, including downs that miss the thumb, keeps MOVE and UP events
        // coming to this view.
        return true;
    }

    /**
     * Expects a tick index from 0 to 13, with no clamping. Before layout, viewWidth is 0, but
     * onSizeChanged then repositions the thumb from the stored duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        this.pendingDuration = duration;
        this.selectedIndex = duration;
        thumb.x = 6.0F * strokeWidth + (float) (viewWidth - 12.0F * strokeWidth) / 13F * duration;
        thumb.radius = 5.0F * strokeWidth;
        invalidate();
    }

    public class ThumbPosition {
        public float x;
        public float y;
        public float radius;

        public int getDurationIndex() {
            // Inverts the tick-position formula and rounds to the nearest tick, capping the result
            // at 13.
            int index = Math.round(13.0F * (x - 6.0F * strokeWidth) / trackLength);
            if (index > 13) {
                index = 13;
            }
            return index;
        }
    }
}
