// Stand-in for ShowCaseView's GuideView (smartdevelop.ir.eram.showcaseviewlib, not served): a plain
// dimmed overlay over the activity with the title and text; a touch (anywhere, or on the target's
// area for DismissType.targetView) closes it and tells the listener.
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Built through Builder, put over the activity's decor view by show(), and removed by dismiss()
 * when a touch is released.
 */
public class GuideView extends FrameLayout {
    private final View targetView;
    private final DismissType dismissType;
    private final GuideListener listener;

    private GuideView(Builder b) {
        super(b.context);
        targetView = b.targetView;
        dismissType = b.dismissType;
        listener = b.listener;
        setBackgroundColor(0x99000000);
        LinearLayout box = new LinearLayout(b.context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(b.context);
        title.setText(b.title);
        title.setTextColor(b.titleColor);
        TextView content = new TextView(b.context);
        content.setText(b.content);
        content.setTextColor(b.contentColor);
        box.addView(title);
        box.addView(content);
        // Gravity.auto puts the box at the bottom centre in this stub, whereas the library places
        // the message above or below the target.
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                b.gravity == Gravity.center ? android.view.Gravity.CENTER : android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
    }

    public void show() {
        if (getContext() instanceof Activity) {
            ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onDismiss(targetView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean onTarget = false;
            if (targetView != null) {
                Rect r = new Rect();
                targetView.getGlobalVisibleRect(r);
                onTarget = r.contains((int) event.getRawX(), (int) event.getRawY());
            }
            // With DismissType.outside, this stub closes on a release off the target's area,
            // whereas the library closes when the touch falls outside the message box.
            if (dismissType == DismissType.anywhere || (dismissType == DismissType.targetView) == onTarget) {
                dismiss();
            }
        }
        return true;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private int titleColor = Color.BLACK;
        private int contentColor = Color.DKGRAY;
        private Gravity gravity = Gravity.auto;
        private DismissType dismissType = DismissType.targetView;
        private View targetView;
        private GuideListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleTextColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setContentText(String content) {
            this.content = content;
            return this;
        }

        public Builder setContentTextColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder setGravity(Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDismissType(DismissType dismissType) {
            this.dismissType = dismissType;
            return this;
        }

        public Builder setTargetView(View view) {
            targetView = view;
            return this;
        }

        public Builder setGuideListener(GuideListener listener) {
            this.listener = listener;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
