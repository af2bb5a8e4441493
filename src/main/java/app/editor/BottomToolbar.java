/*
 * Runs a five-button bottom menu for the photo editor and passes presses on to a ToolbarCallback.
 * bindViews must run first: it looks up the buttons, icons and labels, wires listeners by display
 * mode, and after the first layout sizes the bottom panel as a percentage of the toolbar height
 * and builds the ThumbnailStrip. In NORMAL mode a touch listener keeps one selected button marked
 * by its background color. Other modes use click listeners that either hide the panel and report
 * the press (compact) or toggle the icon, label and background styles together with the on-flags
 * (toggleLayout). setUncheckedBottom clears whichever of these selection styles is in use.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.res.AnimRes;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import display.DisplayMode;
import listener.ToolbarCallback;
import app.callback.BaseAdListener;
import app.ui.CommonUtils;
import utils.Logger;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class BottomToolbar {
    /**
     * Passed as-is to the ThumbnailStrip built in bindViews.
     */
    public ArrayList<String> items;
    /**
     * Receiver of button events; every call site checks it for null, so the toolbar still changes
     * its own styling without one.
     */
    public ToolbarCallback callback;
    /**
     * Null until the first global layout of rootLayout has run; closeSubPanel checks for that.
     */
    public ThumbnailStrip subPanel;
    public LinearLayout rootLayout;
    public LinearLayout firstButton, secondButton, thirdButton, fourthButton, fifthButton;
    /**
     * Button highlighted in NORMAL mode, or null when none is; only onButtonSelected sets it to a
     * button.
     */
    public LinearLayout selectedButton;
    /**
     * Only the first, third and fifth buttons keep icon and label references, because only they
     * are restyled by toggleLayout and the reset methods; the second and fourth icons and labels
     * stay locals in bindViews.
     */
    public ImageView firstIcon, thirdIcon, fifthIcon;
    public TextView firstLabel, thirdLabel, fifthLabel;
    public RelativeLayout panelRoot;
    public PhotoEditorActivity activity;
    public DisplayMode mode = DisplayMode.NORMAL;

    /**
     * Share of the toolbar's measured height given to the bottom panel; at 50, a 1200 px toolbar
     * gives a 600 px panel.
     */
    public int panelPercent = 50;

    /**
     * Chooses collapseLayout over toggleLayout for clicks, and resetPrimaryButtons over
     * resetSecondaryButtons when clearing.
     */
    public boolean compact = false;
    /**
     * Static, so the value last computed by any instance is shared by all of them; written in the
     * layout listener and read by applyPanelHeight.
     */
    public static int panelHeight;

    /**
     * Toggle flags for toggleLayout; after any toggleLayout call at most one of the five is true,
     * and both reset methods set all of them to false.
     */
    public boolean firstOn = false;
    public boolean fifthOn = false;
    public boolean secondOn = false;
    public boolean thirdOn = false;
    public boolean fourthOn = false;


    /**
     * Only stores configuration; no view is touched until bindViews runs.
     */
    public BottomToolbar(PhotoEditorActivity activity, ArrayList<String> items,
                         DisplayMode mode, EffectsMenu effectsMenu, boolean compact) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
        this.compact = compact;
    }

    /**
     * Writes panelHeight into the panel's current LayoutParams object; needs panelRoot from
     * bindViews.
     */
    public final void applyPanelHeight() {
        ViewGroup.LayoutParams layoutParams = panelRoot.getLayoutParams();
        layoutParams.height = panelHeight;
    }


    /**
     * Installed for modes other than NORMAL; each click goes to collapseLayout or toggleLayout
     * depending on compact at the time of the click.
     */
    public final void bindClickListener(LinearLayout button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BottomToolbar.this.compact) {
                    collapseLayout(button);
                } else {
                    toggleLayout(button);
                }
            }
        });
    }

    /**
     * Returning true on ACTION_DOWN makes the later MOVE and UP events of the same gesture come
     * back here. The bounds are saved in parent coordinates, and each later event position, which
     * is relative to the view, is shifted by the view's left and top before the check; a view with
     * left 100 touched at x 30 tests 130 against the saved bounds.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindTouchFeedback(final LinearLayout button) {

        button.setOnTouchListener(new View.OnTouchListener() {
            // Set on ACTION_DOWN and read by each later event of the gesture.
            public Rect rect;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.touched));
                    rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

                } else {

                    // A cancelled gesture restores the idle color, except on the selected button,
                    // which keeps its highlight.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (button != selectedButton) {
                            button.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.idle));
                        }
                        return false;
                    }

                    // Leaving the bounds turns the button idle even when it is the selected one
                    // and stops the gesture without changing selectedButton.
                    if (!rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {

                        button.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.idle));
                        return false;
                    }

                    // Only a release inside the bounds selects; a move inside the bounds returns
                    // true and keeps the pressed color.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        onButtonSelected(button);
                    }
                }

                return true;
            }
        });
    }

    /**
     * Must be called before any method that touches views. Every lookup except panelRoot is scoped
     * to rootLayout.
     */
    public void bindViews(final View view) {
        rootLayout = view.findViewById(ViewIds.bottomToolbar);
        panelRoot = view.findViewById(ViewIds.bottomPanel);
        LinearLayout layoutContainer = rootLayout.findViewById(ViewIds.menuContainer);
        firstButton = rootLayout.findViewById(ViewIds.firstButton);
        secondButton = rootLayout.findViewById(ViewIds.secondButton);
        thirdButton = rootLayout.findViewById(ViewIds.thirdButton);
        fourthButton = rootLayout.findViewById(ViewIds.fourthButton);
        fifthButton = rootLayout.findViewById(ViewIds.fifthButton);
        firstIcon = rootLayout.findViewById(ViewIds.firstIcon);
        ImageView secondIcon = rootLayout.findViewById(ViewIds.secondIcon);
        thirdIcon = rootLayout.findViewById(ViewIds.thirdIcon);
        ImageView fourthIcon = rootLayout.findViewById(ViewIds.fourthIcon);
        fifthIcon = rootLayout.findViewById(ViewIds.fifthIcon);

        firstLabel = rootLayout.findViewById(ViewIds.firstLabel);
        TextView secondLabel = rootLayout.findViewById(ViewIds.secondLabel);
        thirdLabel = rootLayout.findViewById(ViewIds.thirdLabel);
        TextView fourthLabel = rootLayout.findViewById(ViewIds.fourthLabel);
        fifthLabel = rootLayout.findViewById(ViewIds.fifthLabel);

        // bind event click lister
        setupButtonListeners();

        // Heights read as 0 before layout, so panel sizing and strip creation wait for the first
        // layout pass.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With a 1200 px toolbar and panelPercent 50: 1200 / 100 = 12.0, times 50 gives
                // 600.
                int viewHeight = (int) (((float) rootLayout.getHeight() / 100.0F) * panelPercent);
                panelHeight = viewHeight;
                int toolbarHeight;
                if (compact) {
                    // The height left over after the panel, 1200 - 600 = 600 in the example.
                    toolbarHeight = rootLayout.getHeight() - panelHeight;
                } else {
                    toolbarHeight = rootLayout.getHeight() - panelHeight;
                }
                applyPanelHeight();
                // The strip gets 30 percent of the leftover height: 600 / 100 * 30 = 180.
                BottomToolbar.this.subPanel = new ThumbnailStrip(activity, view, items, (int) (((float) toolbarHeight / 100.0F) * 30.0F), mode, compact);
                // Removing the listener here makes the panel sizing and strip creation happen
                // once, not on every later layout pass.
                CommonUtils.removeLayoutListener(rootLayout, this);
            }
        });
    }

    /**
     * Tapping the already selected button, matched by view id, clears the selection and reports
     * onSelectionCleared instead of a button event. Otherwise the previous button goes idle, the
     * new one is painted in the mode's color and its own callback method is called. The second
     * button acts as a momentary action: it reports its click, then at once goes idle and clears
     * the selection again.
     */
    public void onButtonSelected(LinearLayout button) {
        if (selectedButton != null) {
            selectedButton.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.idle));
            // touch same button again
            if (selectedButton.getId() == button.getId()) {
                selectedButton = null;
                if (callback != null) {
                    callback.onSelectionCleared();
                }
                return;
            }
        }
        selectedButton = button;
        // NORMAL mode uses the touched color; other modes use the accent color.
        int backgroundColor = mode == DisplayMode.NORMAL ? ColorIds.touched : ColorIds.accent;
        button.setBackgroundColor(CommonUtils.getColorCompat(activity, backgroundColor));
        if (callback != null) {
            int buttonId = selectedButton.getId();
            if (buttonId == ViewIds.firstButton) {
                callback.onFirstButtonClicked();
            } else if (buttonId == ViewIds.fifthButton) {
                callback.onFifthButtonClicked();
            } else if (buttonId == ViewIds.thirdButton) {
                callback.onThirdButtonClicked();
            } else if (buttonId == ViewIds.fourthButton) {
                callback.onFourthButtonClicked();
            } else if (buttonId == ViewIds.secondButton) {
                callback.onSecondButtonClicked();
                selectedButton.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.idle));
                callback.onSelectionCleared();
                selectedButton = null;
            }
        }
    }

    /**
     * Does nothing before the layout pass has created the strip.
     */
    public void closeSubPanel() {
        if (subPanel != null) {
            subPanel.cancelLoad();
        }
    }

    /**
     * Takes a resource id, not a resolved color, because setBackgroundResource loads it; the touch
     * path instead uses setBackgroundColor with a resolved value.
     */
    public final void setButtonBackground(LinearLayout button, int color) {
        button.setBackgroundResource(color);
    }

    public final void setIconBackground(ImageView icon, int color) {
        icon.setBackgroundResource(color);
    }

    /**
     * Resolves the color resource to a color value first, since setTextColor expects the value
     * itself.
     */
    public final void setLabelColor(TextView label, int color) {
        label.setTextColor(CommonUtils.getColorCompat(activity, color));
    }

    /**
     * Compact mode. Each of the five buttons queues a panel hide without animation and then
     * reports its click; the second and fourth also report onSelectionCleared right after. No
     * flags or button styles change here.
     */
    public final void collapseLayout(LinearLayout button) {

        if (button == firstButton) {
            setPanelVisibility(View.GONE, false);
            if (callback != null) {
                callback.onFirstButtonClicked();
            }
        } else if (button == secondButton) {
            setPanelVisibility(View.GONE, false);
            if (callback != null) {
                callback.onSecondButtonClicked();
                callback.onSelectionCleared();
            }
        } else if (button == fourthButton) {
            setPanelVisibility(View.GONE, false);
            if (callback != null) {
                callback.onFourthButtonClicked();
                callback.onSelectionCleared();
            }
        } else if (button == fifthButton) {
            setPanelVisibility(View.GONE, false);
            if (callback != null) {
                callback.onFifthButtonClicked();
            }
        } else if (button == thirdButton) {
            setPanelVisibility(View.GONE, false);
            if (callback != null) {
                callback.onThirdButtonClicked();
            }
        }
    }

    /**
     * The change runs inside onClosed of the action handed to UiHelper, so it happens when
     * UiHelper calls it, not during this call. The animation is picked only for VISIBLE and GONE;
     * any other value just sets the visibility.
     */
    public void setPanelVisibility(final int visibility, final boolean animated) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                // Nothing to do when the panel already has this visibility.
                if (visibility == panelRoot.getVisibility()) {
                    return;
                }
                // Visibility is set before the animation starts, so the show animation plays on a
                // view that is already visible.
                panelRoot.setVisibility(visibility);
                if (animated) {
                    if (visibility == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(activity, AnimRes.panelShow);
                        panelRoot.startAnimation(animation);
                    } else if (visibility == View.GONE) {
                        Animation animation = AnimationUtils.loadAnimation(activity, AnimRes.panelHide);
                        panelRoot.startAnimation(animation);
                    }
                }
            }
        });
    }

    // used when compact is false
    public final void resetSecondaryButtons() {

        // Puts the first, third and fifth buttons back to their normal icons and default label
        // color and clears every flag; the second and fourth are not restyled because toggleLayout
        // never highlights them.
        int bgColor = ColorIds.buttonDefault;
        setButtonBackground(firstButton, bgColor);
        int iconColor = DrawableIds.firstIconNormal;
        setIconBackground(firstIcon, iconColor);
        int colorDisabled = ColorIds.labelDefault;
        setLabelColor(firstLabel, colorDisabled);
        setButtonBackground(fifthButton, bgColor);
        iconColor = DrawableIds.fifthIconNormal;
        setIconBackground(fifthIcon, iconColor);
        setLabelColor(fifthLabel, colorDisabled);

        setButtonBackground(thirdButton, bgColor);
        iconColor = DrawableIds.thirdIconNormal;
        setIconBackground(thirdIcon, iconColor);
        setLabelColor(thirdLabel, colorDisabled);

        this.fourthOn = false;
        this.fifthOn = false;
        this.secondOn = false;
        this.thirdOn = false;
        this.firstOn = false;
    }



    // used when compact is true
    public final void resetPrimaryButtons() {

        // Same reset as resetSecondaryButtons, but with the compact icon set and the accent color
        // for labels.
        int bgColor = ColorIds.buttonDefault;
        setButtonBackground(firstButton, bgColor);
        int iconColor = DrawableIds.firstIconCompact;
        setIconBackground(firstIcon, iconColor);
        int colorDisabled = ColorIds.accent;
        setLabelColor(firstLabel, colorDisabled);

        setButtonBackground(fifthButton, bgColor);
        iconColor = DrawableIds.fifthIconCompact;
        setIconBackground(fifthIcon, iconColor);
        setLabelColor(fifthLabel, colorDisabled);

        setButtonBackground(thirdButton, bgColor);
        iconColor = DrawableIds.thirdIconCompact;
        setIconBackground(thirdIcon, iconColor);
        setLabelColor(thirdLabel, colorDisabled);

        this.fourthOn = false;
        this.fifthOn = false;
        this.secondOn = false;
        this.thirdOn = false;
        this.firstOn = false;
    }

    /**
     * Each button gets one kind of listener: touch feedback with background selection in NORMAL
     * mode, click handling in every other mode.
     */
    public final void setupButtonListeners() {
        if (this.mode == DisplayMode.NORMAL) {
            bindTouchFeedback(firstButton);
            bindTouchFeedback(secondButton);
            bindTouchFeedback(fourthButton);
            bindTouchFeedback(fifthButton);
            bindTouchFeedback(thirdButton);
        } else {
            bindClickListener(firstButton);
            bindClickListener(secondButton);
            bindClickListener(fourthButton);
            bindClickListener(fifthButton);
            bindClickListener(thirdButton);
        }
    }

    // toggles the pressed button and resets the others
    public final void toggleLayout(LinearLayout button) {
        // Pressing the first, third or fifth button flips its flag, switches it between the
        // selected and normal styles, and puts the other two of those three in the normal style.
        // The second and fourth never restyle themselves: they reset the three styled buttons,
        // flip their own flag and report their click followed by onSelectionCleared. Example: with
        // firstOn true, pressing the third button makes the first normal and the third selected,
        // so firstOn becomes false and thirdOn true.
        int pressColor;
        int iconColor;
        int colorDisabled;

        pressColor = ColorIds.pressed;
        int defaultColor = ColorIds.buttonDefault;

        if (button == firstButton) {
            // The style is chosen from the flag before it flips further down: a button that was
            // off gets the pressed style.
            if (!this.firstOn) {
                setButtonBackground(firstButton, pressColor);
                setIconBackground(firstIcon, DrawableIds.firstIconSelected);
                setLabelColor(this.firstLabel, ColorIds.labelSelected);
            } else {
                setButtonBackground(firstButton, defaultColor);
                setIconBackground(firstIcon, DrawableIds.firstIconNormal);
                setLabelColor(this.firstLabel, ColorIds.labelDefault);
            }

            setButtonBackground(fifthButton, defaultColor);
            setIconBackground(fifthIcon, DrawableIds.fifthIconNormal);
            setLabelColor(fifthLabel, ColorIds.labelDefault);

            setButtonBackground(thirdButton, defaultColor);
            setIconBackground(thirdIcon, DrawableIds.thirdIconNormal);
            setLabelColor(thirdLabel, ColorIds.labelDefault);


            // Flipped after styling, and all other flags cleared, so at most one button stays on.
            this.firstOn = !this.firstOn;
            this.secondOn = false;
            this.thirdOn = false;
            this.fourthOn = false;
            this.fifthOn = false;
            if (callback != null) {
                callback.onFirstButtonClicked();
            }
        } else if (button == secondButton) {

            setButtonBackground(fifthButton, defaultColor);
            setIconBackground(fifthIcon, DrawableIds.fifthIconNormal);
            setLabelColor(fifthLabel, ColorIds.labelDefault);

            setButtonBackground(firstButton, defaultColor);
            setIconBackground(firstIcon, DrawableIds.firstIconNormal);
            setLabelColor(firstLabel, ColorIds.labelDefault);

            setButtonBackground(thirdButton, defaultColor);
            setIconBackground(thirdIcon, DrawableIds.thirdIconNormal);
            setLabelColor(thirdLabel, ColorIds.labelDefault);

            this.secondOn = !this.secondOn;
            this.firstOn = false;
            this.thirdOn = false;
            this.fourthOn = false;
            this.fifthOn = false;
            if (callback != null) {
                callback.onSecondButtonClicked();
                callback.onSelectionCleared();
            }
        } else if (button == fourthButton) {
            setButtonBackground(fifthButton, defaultColor);
            setIconBackground(fifthIcon, DrawableIds.fifthIconNormal);
            setLabelColor(fifthLabel, ColorIds.labelDefault);

            setButtonBackground(firstButton, defaultColor);
            setIconBackground(firstIcon, DrawableIds.firstIconNormal);
            setLabelColor(firstLabel, ColorIds.labelDefault);

            setButtonBackground(thirdButton, defaultColor);
            setIconBackground(thirdIcon, DrawableIds.thirdIconNormal);
            setLabelColor(thirdLabel, ColorIds.labelDefault);

            this.fourthOn = !this.fourthOn;
            this.firstOn = false;
            this.secondOn = false;
            this.thirdOn = false;
            this.fifthOn = false;

            if (callback != null) {
                callback.onFourthButtonClicked();
                callback.onSelectionCleared();
            }
        } else if (button == fifthButton) {
            if (!this.fifthOn) {
                setButtonBackground(fifthButton, pressColor);
                setIconBackground(fifthIcon, DrawableIds.fifthIconSelected);
                setLabelColor(fifthLabel, ColorIds.labelSelected);
            } else {
                setButtonBackground(fifthButton, defaultColor);
                setIconBackground(fifthIcon, DrawableIds.fifthIconNormal);
                setLabelColor(fifthLabel, ColorIds.labelDefault);
            }

            setButtonBackground(firstButton, defaultColor);
            setIconBackground(firstIcon, DrawableIds.firstIconNormal);
            setLabelColor(firstLabel, ColorIds.labelDefault);

            setButtonBackground(thirdButton, defaultColor);
            setIconBackground(thirdIcon, DrawableIds.thirdIconNormal);
            setLabelColor(thirdLabel, ColorIds.labelDefault);

            this.fifthOn = !this.fifthOn;
            this.firstOn = false;
            this.secondOn = false;
            this.thirdOn = false;
            this.fourthOn = false;
            if (callback != null) {
                callback.onFifthButtonClicked();
            }
        } else if (button == thirdButton) {
            if (!this.thirdOn) {
                setButtonBackground(thirdButton, pressColor);
                setIconBackground(thirdIcon, DrawableIds.thirdIconSelected);
                setLabelColor(thirdLabel, ColorIds.labelSelected);
            } else {
                setButtonBackground(thirdButton, defaultColor);
                setIconBackground(thirdIcon, DrawableIds.thirdIconNormal);
                setLabelColor(thirdLabel, ColorIds.labelDefault);
            }

            setButtonBackground(firstButton, defaultColor);
            setIconBackground(firstIcon, DrawableIds.firstIconNormal);
            setLabelColor(firstLabel, ColorIds.labelDefault);

            setButtonBackground(fifthButton, defaultColor);
            setIconBackground(fifthIcon, DrawableIds.fifthIconNormal);
            setLabelColor(fifthLabel, ColorIds.labelDefault);

            this.thirdOn = !this.thirdOn;
            this.secondOn = false;
            this.firstOn = false;
            this.fourthOn = false;
            this.fifthOn = false;

            if (callback != null) {
                callback.onThirdButtonClicked();
            }
        }
    }

    /**
     * May be replaced at any time; a null callback turns off event delivery.
     */
    public void setCallback(ToolbarCallback callback) {
        this.callback = callback;
    }

    /**
     * NORMAL mode only removes the highlight, with no callback; other modes restyle through the
     * reset method that matches compact.
     */
    public void setUncheckedBottom(Boolean flag) {
        if (mode == DisplayMode.NORMAL) {
            if (selectedButton != null) {
                selectedButton.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.idle));
                selectedButton = null;
            }
        } else {
            Logger.debug("ViewBottom123", "setUnCheckButtonBottom");
            if (compact) {
                resetPrimaryButtons();
            } else {
                resetSecondaryButtons();
            }
        }
    }
}
