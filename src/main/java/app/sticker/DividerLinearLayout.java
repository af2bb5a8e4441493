/*
 * Lays children out in a line and paints a divider drawable into extra margin reserved between
 * them. The constructor reads the divider, the showDividers flags and the padding from the theme,
 * and setDividerDrawable records the drawable's intrinsic size and requests layout. While
 * measuring, measureChildWithMargins restores each child's captured margins and widens its leading
 * margin by the divider thickness wherever shouldDrawDividerBefore agrees. onDraw then paints into
 * those same gaps: horizontal bars for vertical orientation, vertical bars otherwise. Measuring
 * and drawing both ask shouldDrawDividerBefore, so reserved space and painted dividers stay in
 * step.
 */
package app.sticker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Use for show divider of linear layout
 */
public class DividerLinearLayout extends LinearLayout {

    public static final int NO_DIVIDER = 0x00000000;
    /**
     * Bit tested in showDividers; while it is clear, no divider space is reserved and nothing is
     * drawn.
     */
    public static final int SHOW_DIVIDER_MIDDLE = 0x00000002;

    /**
     * Order matters: the constructor reads the styled values back by index, 0 for the drawable, 1
     * for the flags and 2 for the padding.
     */
    public static final int[] DIVIDER_ATTRS = {
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };

    public Drawable divider;
    /**
     * Divider thickness in pixels, taken from the drawable's intrinsic size; width is used in
     * horizontal layouts and height in vertical ones.
     */
    public int dividerWidth;
    public int dividerHeight;
    public int showDividers;
    public int dividerPadding;

    /**
     * Margins each LayoutParams had before divider space was first added, stored as left, top,
     * right, bottom; weak keys let an entry go once its params are no longer referenced.
     */
    private final Map<LinearLayout.LayoutParams, int[]> originalMargins =
            new WeakHashMap<LinearLayout.LayoutParams, int[]>();

    /**
     * Constructor for code
     */
    public DividerLinearLayout(Context context, int defStyleAttr) {
        super(context);
        // No AttributeSet is passed, so the values come only from the style that defStyleAttr
        // names in the theme.
        TypedArray a =
                context.obtainStyledAttributes(null, DIVIDER_ATTRS, defStyleAttr, 0);
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        // Defaults to zero when the style sets nothing, which leaves the middle bit clear so no
        // dividers appear.
        showDividers = a.getInteger(1, NO_DIVIDER);
        a.recycle();

    }

    @Override
    public void setDividerDrawable(Drawable divider) {
        // Setting the same drawable again skips the re-layout.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // Lets onDraw run only while a divider exists; the re-layout is needed because the divider
        // thickness changes the margins added during measuring.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    /**
     * Draws the horizontal dividers
     *
     * @param canvas the canvas on which the dividers will be drawn
     */
    public final void drawHorizontalDividers(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child != null && child.getVisibility() != GONE) {
                if (shouldDrawDividerBefore(i)) {
                    final LinearLayout.LayoutParams lp
                            = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // lp.topMargin already includes the divider height added during measuring, so
                    // this is where the reserved gap begins: a child top of 50, an original margin
                    // of 4 and a divider of 2 give lp.topMargin 6, a divider from 44 to 46 and
                    // then the 4 px margin.
                    final int position = child.getTop() - lp.topMargin;
                    drawHorizontalDivider(canvas, position);
                }
            }
        }

        if (shouldDrawDividerBefore(count)) {
            final View child = getChildAt(count - 1);
            int bottom = 0;
            if (child == null) {
                bottom = getHeight() - getPaddingBottom() - dividerHeight;
            } else {
                bottom = child.getBottom();
            }
            drawHorizontalDivider(canvas, bottom);
        }
    }

    /**
     * Draws the vertical dividers
     *
     * @param canvas the canvas on which the dividers will be drawn
     */
    public final void drawVerticalDividers(Canvas canvas) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);

            if (child != null && child.getVisibility() != GONE) {
                if (shouldDrawDividerBefore(i)) {
                    final LinearLayout.LayoutParams lp
                            = (LinearLayout.LayoutParams) child.getLayoutParams();
                    // As in the horizontal case, subtracting the enlarged left margin puts the
                    // divider at the start of the reserved gap.
                    final int position = child.getLeft() - lp.leftMargin;
                    drawVerticalDivider(canvas, position);
                }
            }
        }

        if (shouldDrawDividerBefore(count)) {
            final View child = getChildAt(count - 1);
            int position;
            if (child == null) {
                position = getWidth() - getPaddingRight() - dividerWidth;
            } else {
                position = child.getRight();
            }
            drawVerticalDivider(canvas, position);
        }
    }

    public final void drawHorizontalDivider(Canvas canvas, int top) {
        // Spans the content width, inset by dividerPadding on both sides; the bar is dividerHeight
        // tall.
        divider.setBounds(getPaddingLeft() + dividerPadding, top,
                getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    public final void drawVerticalDivider(Canvas canvas, int left) {
        // Spans the content height, inset by dividerPadding at top and bottom; the bar is
        // dividerWidth wide.
        divider.setBounds(left, getPaddingTop() + dividerPadding,
                left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    /**
     * Determines whether a divider should be drawn at the <code>index</code>th
     * position.
     *
     * @param index The position at which a divider might need to be drawn.
     */
    public final boolean shouldDrawDividerBefore(int index) {
        // Index 0 has nothing before it, and an index equal to the child count is rejected too, so
        // only positions between children can qualify.
        if (index == 0 || index == getChildCount() || (showDividers & SHOW_DIVIDER_MIDDLE) == 0) {
            return false;
        }
        // Walks back from the preceding child, and a divider goes here only if some earlier child
        // is not GONE: with children GONE then VISIBLE, index 1 sees only the GONE child and
        // returns false.
        for (int i = index - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void measureChildWithMargins(View child,
                                        int parentWidthMeasureSpec, int widthUsed,
                                        int parentHeightMeasureSpec, int heightUsed) {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LinearLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
        // Capturing the margins once and restoring them before every measure keeps repeated passes
        // from stacking divider space, so a topMargin of 4 with a divider of 2 is measured as 6
        // each time, not 6 then 8. Margins later changed on the same params are replaced by the
        // stored values.
        int[] margins = originalMargins.get(params);
        if (margins == null) {
            margins = new int[] {params.leftMargin, params.topMargin,
                    params.rightMargin, params.bottomMargin};
            originalMargins.put(params, margins);
        }
        params.leftMargin = margins[0];
        params.topMargin = margins[1];
        params.rightMargin = margins[2];
        params.bottomMargin = margins[3];
        // Vertical layouts reserve room above the child and horizontal ones to its left, matching
        // where the draw methods paint.
        if (shouldDrawDividerBefore(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = margins[1] + dividerHeight;
            } else {
                params.leftMargin = margins[0] + dividerWidth;
            }
        }

        final int count = getChildCount();
        if (index == count - 1 && shouldDrawDividerBefore(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = margins[3] + dividerHeight;
            } else {
                params.rightMargin = margins[2] + dividerWidth;
            }
        }
        super.measureChildWithMargins(child,
                parentWidthMeasureSpec, widthUsed,
                parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (divider != null) {
            // Vertical orientation stacks children top to bottom, so the dividers between them are
            // horizontal bars.
            if (getOrientation() == VERTICAL) {
                drawHorizontalDividers(canvas);
            } else {
                drawVerticalDividers(canvas);
            }
        }

        super.onDraw(canvas);
    }

}
