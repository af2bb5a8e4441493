/*
 * Builds a bottom bar over views found in a parent layout and wires a left control, a right
 * control and a toggle to one click handler. NORMAL mode binds Buttons and an ImageView toggle,
 * and every other mode binds LinearLayout tabs. The constructor sizes the bar from the screen
 * height and stores that size in a static field shared by all instances. setExpanded swaps which
 * of the left or right control is visible through a posted action. onClick routes clicks to a
 * ClickCallback set through setClickCallback, and the right control first passes through the
 * activity's confirmation step.
 */
package app.editor;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.AnimRes;
import app.res.ViewIds;
import display.DisplayMode;
import screen.ScreenInfo;
import appopen.AppOpenAdHelper;
import listener.ClickCallback;
import app.callback.BaseAdListener;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

/**
 * Bottom action bar with two buttons that take turns being shown, plus a toggle.
 * Its height is derived from the screen height.
 */
public class EditorBottomBar implements View.OnClickListener {

    /**
     * Chooses which set of views is bound and driven; only NORMAL selects the Button set, and any
     * other mode selects the tab set.
     */
    public DisplayMode uiMode;

    /**
     * Multiplier for the bar height, applied after an integer division in the constructor.
     */
    public int sizeFactor;
    /**
     * Static, so each constructed bar overwrites the size seen by every instance.
     */
    public static int buttonSize;
    /**
     * Starts true, so a first setExpanded(true) changes nothing.
     */
    public boolean expanded;

    public PhotoEditorActivity activity;
    public ClickCallback clickCallback;

    public LinearLayout leftTab;
    public LinearLayout rightTab;
    public LinearLayout toggleTab;

    public Button leftButton;
    public Button rightButton;
    public ImageView toggleIcon;

    public RelativeLayout container;

    public EditorBottomBar(PhotoEditorActivity activity, View parent, DisplayMode uiMode) {
        // This default is replaced a few lines below by the passed mode.
        this.uiMode = DisplayMode.NORMAL;
        this.sizeFactor = 5;
        this.expanded = true;
        this.activity = activity;
        this.uiMode = uiMode;
        if (uiMode == DisplayMode.NORMAL) {
            this.container = parent.findViewById(ViewIds.bottomBar);
            this.toggleIcon = this.container.findViewById(ViewIds.bottomToggle);
            this.leftButton = parent.findViewById(ViewIds.bottomLeft);
            this.rightButton = parent.findViewById(ViewIds.bottomRight);
            this.leftButton.setOnClickListener(this);
            this.rightButton.setOnClickListener(this);
            this.toggleIcon.setOnClickListener(this);

            // The division runs first and drops the remainder, so a 1920-pixel screen gives 1920 /
            // 100 = 19, times 5 = 95 pixels, not 96.
            EditorBottomBar.buttonSize = ScreenInfo.heightPixels / 100 * this.sizeFactor;
            this.container.getLayoutParams().height = EditorBottomBar.buttonSize;
            this.toggleIcon.getLayoutParams().height = EditorBottomBar.buttonSize;
            this.toggleIcon.getLayoutParams().width = EditorBottomBar.buttonSize;
        } else {
            this.container = parent.findViewById(ViewIds.bottomBar);
            this.toggleTab = this.container.findViewById(ViewIds.bottomToggle);
            TextView toggleLabel = this.container.findViewById(ViewIds.bottomToggleLabel);
            this.leftTab = this.container.findViewById(ViewIds.bottomLeft);
            this.rightTab = parent.findViewById(ViewIds.bottomRight);
            this.leftTab.setOnClickListener(this);
            this.rightTab.setOnClickListener(this);
            this.toggleTab.setOnClickListener(this);

            // The divisor of 80 makes the tab bar taller: 1920 / 80 = 24, times 5 = 120 pixels.
            EditorBottomBar.buttonSize = ScreenInfo.heightPixels / 80 * this.sizeFactor;
            this.container.getLayoutParams().height = EditorBottomBar.buttonSize;
            this.toggleTab.getLayoutParams().height = EditorBottomBar.buttonSize;
        }
    }

    /**
     * The change runs in the onClosed of a listener handed to UiHelper.postAction, so it happens
     * when that helper calls it and may come after this method returns.
     */
    public void setExpanded(final boolean isExpanded) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                // A request for the state already held does nothing, so no animation replays.
                if (EditorBottomBar.this.expanded != isExpanded) {
                    EditorBottomBar.this.expanded = isExpanded;
                    if (EditorBottomBar.this.uiMode == DisplayMode.NORMAL) {
                        // Collapsed shows the left control and expanded shows the right, so one of
                        // the pair is visible after each change.
                        if (!isExpanded) {
                            EditorBottomBar.this.leftButton.setVisibility(View.VISIBLE);
                            EditorBottomBar.this.rightButton.setVisibility(View.GONE);
                        } else {
                            EditorBottomBar.this.leftButton.setVisibility(View.GONE);
                            EditorBottomBar.this.rightButton.setVisibility(View.VISIBLE);
                        }

                        // Visibility is set before this call because animateVisibility chooses
                        // show or hide from the view's current visibility.
                        EditorBottomBar.this.animateVisibility(EditorBottomBar.this.leftButton);
                        EditorBottomBar.this.animateVisibility(EditorBottomBar.this.rightButton);
                    } else {
                        if (!isExpanded) {
                            EditorBottomBar.this.leftTab.setVisibility(View.VISIBLE);
                            EditorBottomBar.this.rightTab.setVisibility(View.GONE);
                        } else {
                            EditorBottomBar.this.leftTab.setVisibility(View.GONE);
                            EditorBottomBar.this.rightTab.setVisibility(View.VISIBLE);
                        }

                        EditorBottomBar.this.animateVisibility(EditorBottomBar.this.leftTab);
                        EditorBottomBar.this.animateVisibility(EditorBottomBar.this.rightTab);
                    }

                }
            }
        });
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE; an INVISIBLE view gets no animation.
     */
    public final void animateVisibility(View view) {
        if (view.getVisibility() == 0) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, AnimRes.buttonShow));
        } else if (view.getVisibility() == 8) {
            view.startAnimation(AnimationUtils.loadAnimation(this.activity, AnimRes.buttonHide));
        }

    }

    @Override
    public void onClick(View clicked) {
        // While no callback is set, every click is ignored.
        if (this.clickCallback != null) {
            int id = clicked.getId();
            if (id == ViewIds.bottomToggle) {
                this.clickCallback.onToggleClick();
            } else if (id == ViewIds.bottomLeft) {
                this.clickCallback.onLeftClick();
            } else if (id == ViewIds.bottomRight) {
                // The right control defers its callback until the activity reports the result.
                // onRightClick runs either way, and the app-open ad helper is asked to show only
                // when saved is true.
                this.activity.requestConfirmation(saved -> {
                    if (saved) {
                        AppOpenAdHelper.getInstance().showIfAvailable();
                    }

                    this.clickCallback.onRightClick();
                });
            }
        }

    }
}
