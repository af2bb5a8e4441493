/*
 * Runs the editor's bottom row of five tool buttons (border, sticker, text, background, filter)
 * and passes each choice to a ToolListener. bindViews must be called first: it looks up every
 * button, icon and label, attaches handlers, and on the first layout pass sizes the tools area and
 * creates the options panel. In NORMAL mode, touch handlers send taps to selectButton, which
 * tracks one selectedButton. In other modes, click handlers either hide the tools area (video) or
 * flip per-tool boolean flags and swap icons and colors. The static bottomPanelHeight is shared by
 * all instances.
 */
package app.photoeditor.sticker;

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

import app.callback.BaseAdListener;
import app.core.AnimationIds;
import app.core.ColorRes;
import app.core.DrawableRes;
import app.core.ViewIds;
import app.ui.CommonUtils;
import utils.Logger;
import app.ui.UiHelper;
import app.ui.style.LayoutStyle;
import app.ui.style.listener.ToolListener;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

/**
 * Every view field is public and starts as null. Most methods dereference these fields, so they
 * expect bindViews to have filled them already.
 */
public class BottomToolbar {
    public PhotoEditorActivity activity;
    public ArrayList<String> imagePaths;
    public ToolListener toolListener;
    /**
     * Stays null until bottomLayout's first global layout pass, when bindViews creates it with the
     * computed options height.
     */
    public PhotoListPanel toolOptions;

    // Bottom tool buttons
    public LinearLayout selectedButton;
    public LinearLayout borderButton;
    public LinearLayout backgroundButton;
    public LinearLayout stickerButton;
    public LinearLayout filterButton;

    public boolean textChecked = false;
    public LinearLayout textButton;

    // UI sections
    public LinearLayout bottomLayout;
    public LinearLayout bottomToolsLayout;
    public RelativeLayout allToolsLayout;

    // Icons
    public ImageView borderIcon;
    public ImageView textIcon;

    public ImageView backgroundIcon;
    public ImageView stickerIcon;
    public ImageView filterIcon;

    // Labels
    public TextView borderText;
    public TextView textText;

    public TextView backgroundText;
    public TextView stickerText;
    public TextView filterText;

    public LayoutStyle mode = LayoutStyle.NORMAL;
    /**
     * Percentage of bottomLayout's height given to allToolsLayout. With 50 and a layout 800 px
     * high, the tools area gets 400 px.
     */
    public int panelPercent = 50;
    /**
     * Static, so every BottomToolbar shares it and the last layout pass wins. It is written in
     * bindViews' layout callback and read by updateAllToolsHeight.
     */
    public static int bottomPanelHeight;

    public boolean isVideo = false;

    /**
     * After any toggleToolState branch, at most one of these five flags is true, because each
     * branch flips its own flag and clears the other four.
     */
    public boolean borderChecked = false;
    public boolean backgroundChecked = false;
    public boolean stickerChecked = false;
    public boolean filterChecked = false;

    // Constructor
    public BottomToolbar(PhotoEditorActivity activity, ArrayList<String> imagePaths, LayoutStyle mode, EditorPanel currentFrameId, boolean isVideo) {
        this.activity = activity;
        this.imagePaths = imagePaths;
        this.mode = mode;
        this.isVideo = isVideo;
    }

    /**
     * Restores border, background and filter to the video icon set and colors, then clears all
     * five flags. Sticker and text get no restyle here, matching toggleToolState, which never
     * changes their look.
     */
    public final void resetVideoButtons() {
        setBackgroundRes(borderButton,  ColorRes.bg_tran_video);
        setIconRes(borderIcon,  DrawableRes.icon_border_video_new);
        setTextColorRes(borderText,  ColorRes.color_tab_title_new);

        setBackgroundRes(backgroundButton,  ColorRes.bg_tran_video);
        setIconRes(backgroundIcon,  DrawableRes.icon_background_video_new);
        setTextColorRes(backgroundText,  ColorRes.color_tab_title_new);

        setBackgroundRes(filterButton,  ColorRes.bg_tran_video);
        setIconRes(filterIcon,  DrawableRes.icon_filter_video_new);
        setTextColorRes(filterText,  ColorRes.color_tab_title_new);

        textChecked = false;
        backgroundChecked = false;
        stickerChecked = false;
        filterChecked = false;
        borderChecked = false;

    }

    // Bind UI components
    public void bindViews(View parentLayout) {
        bottomLayout = parentLayout.findViewById(ViewIds.layoutBottom);
        allToolsLayout = parentLayout.findViewById(ViewIds.layoutAllTools);

        bottomToolsLayout = this.bottomLayout.findViewById(ViewIds.layoutBottomTools);

        borderButton = this.bottomLayout.findViewById(ViewIds.btnBorder);
        stickerButton = this.bottomLayout.findViewById(ViewIds.btnSticker);
        filterButton = this.bottomLayout.findViewById(ViewIds.btnFilter);
        textButton = this.bottomLayout.findViewById(ViewIds.btnText);
        backgroundButton = this.bottomLayout.findViewById(ViewIds.btnBackground);

        borderIcon = this.bottomLayout.findViewById(ViewIds.iconBorder);
        stickerIcon = this.bottomLayout.findViewById(ViewIds.iconSticker);
        filterIcon = this.bottomLayout.findViewById(ViewIds.iconFilter);
        textIcon = this.bottomLayout.findViewById(ViewIds.iconText);
        backgroundIcon = this.bottomLayout.findViewById(ViewIds.iconBackground);

        borderText = this.bottomLayout.findViewById(ViewIds.txtBorder);
        stickerText = this.bottomLayout.findViewById(ViewIds.txtSticker);
        filterText = this.bottomLayout.findViewById(ViewIds.txtFilter);
        textText = this.bottomLayout.findViewById(ViewIds.txtText);
        backgroundText = this.bottomLayout.findViewById(ViewIds.txtBackground);

        // Must come after the button lookups, because both binding paths call setOn*Listener on
        // the button fields.
        setupTouchListeners();

        // Heights are zero until the view is measured, so sizing waits for the first global layout
        // pass.
        bottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 1. Calculate panel height once during setup
                bottomPanelHeight = (int)((bottomLayout.getHeight() / 100f) * panelPercent);

                // 2. Calculate options panel height (30% of remaining space)
                int optionsHeight;
                // Video and photo use the same formula, 30% of the height left under the tools
                // area. With 800 and 400: (800−400)/100f × 30 = 120.
                if (isVideo) {
                    optionsHeight = (int)(((bottomLayout.getHeight() - bottomPanelHeight) / 100f) * 30);
                } else {
                    optionsHeight = (int)(((bottomLayout.getHeight() - bottomPanelHeight) / 100f) * 30);
                }

                // 3. Apply height to allToolsLayout
                updateAllToolsHeight();

                // 4. Initialize toolOptions with the correct height
                toolOptions = new PhotoListPanel(activity, parentLayout, imagePaths, optionsHeight, mode, isVideo);

                // 5. Stop listening for further layout passes
                CommonUtils.removeLayoutListener(bottomLayout, this);
            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindTouchFeedback(LinearLayout button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            Rect rect;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    button.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorRes.bg_button_bottom_selected));
                    // Only ACTION_DOWN assigns rect. The other branches read the rect saved at the
                    // last down event.
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                } else if (rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        selectButton(button);
                    }
                } else {
                    button.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorRes.bg_tran));
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Assigning the params back makes the layout pick up the new height. A value of 0 (before any
     * layout) collapses the area.
     */
    public final void updateAllToolsHeight() {
        ViewGroup.LayoutParams params = allToolsLayout.getLayoutParams();
        params.height = bottomPanelHeight;
        allToolsLayout.setLayoutParams(params);
    }

    // Bind plain click behavior
    public final void bindClickAction(LinearLayout btnBottom) {
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo){
                    onToolSelected(btnBottom);
                } else {
                    toggleToolState(btnBottom);
                }
            }
        });
    }

    /**
     * Border, background and filter each toggle their own pressed style and reset the other two.
     * Sticker and text only reset those three. The listener is notified on every tap, both when a
     * tool turns on and when it turns off.
     */
    public final void toggleToolState(LinearLayout btnBottom) {
        // Background drawable resource ids for the two states, passed to setBackgroundResource.
        int selected = ColorRes.bg_activity_main_video;
        int notSelected = ColorRes.bg_tran_video;

        if (btnBottom == borderButton) {
            // First tap: the flag is false, so the pressed style is applied and the flag becomes
            // true. Second tap: the normal style is applied and the flag returns to false.
            if (!borderChecked) {
                setBackgroundRes(borderButton, selected);
                setIconRes(borderIcon, DrawableRes.libphotoeditor_icon_border_video_press);
                setTextColorRes(borderText, ColorRes.color_tab_title_press);
            } else {
                setBackgroundRes(borderButton, notSelected);
                setIconRes(borderIcon, DrawableRes.libphotoeditor_icon_border_video);
                setTextColorRes(borderText, ColorRes.color_tab_title);
            }

            setBackgroundRes(backgroundButton, notSelected);
            setIconRes(backgroundIcon, DrawableRes.libphotoeditor_icon_background_video);
            setTextColorRes(backgroundText, ColorRes.color_tab_title);

            setBackgroundRes(filterButton, notSelected);
            setIconRes(filterIcon, DrawableRes.libphotoeditor_icon_filter_video);
            setTextColorRes(filterText, ColorRes.color_tab_title);

            borderChecked = !borderChecked;
            backgroundChecked = false;
            stickerChecked = false;
            filterChecked = false;
            textChecked = false;

            if (toolListener != null) toolListener.onBorderSelected();

        } else if (btnBottom == stickerButton) {
            setBackgroundRes(backgroundButton, notSelected);
            setIconRes(backgroundIcon, DrawableRes.libphotoeditor_icon_background_video);
            setTextColorRes(backgroundText, ColorRes.color_tab_title);

            setBackgroundRes(borderButton, notSelected);
            setIconRes(borderIcon, DrawableRes.libphotoeditor_icon_border_video);
            setTextColorRes(borderText, ColorRes.color_tab_title);

            setBackgroundRes(filterButton, notSelected);
            setIconRes(filterIcon, DrawableRes.libphotoeditor_icon_filter_video);
            setTextColorRes(filterText, ColorRes.color_tab_title);

            stickerChecked = !stickerChecked;
            backgroundChecked = false;
            borderChecked = false;
            filterChecked = false;
            textChecked = false;

            // Sticker and text behave as one-shot actions. Selection is reported and followed
            // right away by onToolClosed.
            if (toolListener != null) {
                toolListener.onStickerSelected();
                toolListener.onToolClosed();
            }


        }else if (btnBottom == textButton) {
            setBackgroundRes(backgroundButton, notSelected);
            setIconRes(backgroundIcon, DrawableRes.libphotoeditor_icon_background_video);
            setTextColorRes(backgroundText, ColorRes.color_tab_title);

            setBackgroundRes(borderButton, notSelected);
            setIconRes(borderIcon, DrawableRes.libphotoeditor_icon_border_video);
            setTextColorRes(borderText, ColorRes.color_tab_title);

            setBackgroundRes(filterButton, notSelected);
            setIconRes(filterIcon, DrawableRes.libphotoeditor_icon_filter_video);
            setTextColorRes(filterText, ColorRes.color_tab_title);

            textChecked = !textChecked;
            backgroundChecked = false;
            stickerChecked = false;
            filterChecked = false;
            borderChecked = false;

            if (toolListener != null) {
                toolListener.onTextSelected();
                toolListener.onToolClosed();
            }

        } else if (btnBottom == backgroundButton) {
            if (!backgroundChecked) {
                setBackgroundRes(backgroundButton, selected);
                setIconRes(backgroundIcon, DrawableRes.libphotoeditor_icon_background_video_press);
                setTextColorRes(backgroundText, ColorRes.color_tab_title_press);
            } else {
                setBackgroundRes(backgroundButton, notSelected);
                setIconRes(backgroundIcon, DrawableRes.libphotoeditor_icon_background_video);
                setTextColorRes(backgroundText, ColorRes.color_tab_title);
            }

            setBackgroundRes(borderButton, notSelected);
            setIconRes(borderIcon, DrawableRes.libphotoeditor_icon_border_video);
            setTextColorRes(borderText, ColorRes.color_tab_title);

            setBackgroundRes(filterButton, notSelected);
            setIconRes(filterIcon, DrawableRes.libphotoeditor_icon_filter_video);
            setTextColorRes(filterText, ColorRes.color_tab_title);

            backgroundChecked = !backgroundChecked;
            borderChecked = false;
            stickerChecked = false;
            filterChecked = false;
            textChecked = false;

            if (toolListener != null) toolListener.onBackgroundSelected();

        } else if (btnBottom == filterButton) {
            if (!filterChecked) {
                setBackgroundRes(filterButton, selected);
                setIconRes(filterIcon, DrawableRes.libphotoeditor_icon_filter_video_press);
                setTextColorRes(filterText, ColorRes.color_tab_title_press);
            } else {
                setBackgroundRes(filterButton, notSelected);
                setIconRes(filterIcon, DrawableRes.libphotoeditor_icon_filter_video);
                setTextColorRes(filterText, ColorRes.color_tab_title);
            }

            setBackgroundRes(borderButton, notSelected);
            setIconRes(borderIcon, DrawableRes.libphotoeditor_icon_border_video);
            setTextColorRes(borderText, ColorRes.color_tab_title);

            setBackgroundRes(backgroundButton, notSelected);
            setIconRes(backgroundIcon, DrawableRes.libphotoeditor_icon_background_video);
            setTextColorRes(backgroundText, ColorRes.color_tab_title);

            filterChecked = !filterChecked;
            backgroundChecked = false;
            stickerChecked = false;
            borderChecked = false;
            textChecked = false;

            if (toolListener != null) toolListener.onFilterSelected();
        }
    }

    /**
     * Used for video. It changes no flags or styles: it hides allToolsLayout without animation and
     * then reports the tool.
     */
    public final void onToolSelected(LinearLayout btnBottom) {
        if (btnBottom == borderButton) {
            setAllToolsVisibility(View.GONE, false);
            if (toolListener != null) toolListener.onBorderSelected();

        } else if (btnBottom == stickerButton) {
            setAllToolsVisibility(View.GONE, false);
            if (toolListener != null) {
                toolListener.onStickerSelected();
                toolListener.onToolClosed();
            }
        } else if (btnBottom == textButton) {
            setAllToolsVisibility(View.GONE, false);
            if (toolListener != null) {
                toolListener.onTextSelected();
                toolListener.onToolClosed();
            }
        } else if (btnBottom == backgroundButton) {
            setAllToolsVisibility(View.GONE, false);
            if (toolListener != null) toolListener.onBackgroundSelected();

        } else if (btnBottom == filterButton) {
            setAllToolsVisibility(View.GONE, false);
            if (toolListener != null) toolListener.onFilterSelected();
        }
    }

    // UI setters
    public final void setBackgroundRes(LinearLayout layout, int res) {
        layout.setBackgroundResource(res);
    }

    /**
     * Sets the drawable as the ImageView's background, not its image source, so the icon styles
     * work through the background.
     */
    public final void setIconRes(ImageView icon, int id) {
        icon.setBackgroundResource(id);
    }

    /**
     * Resolves the color resource using the activity as context before applying it.
     */
    public final void setTextColorRes(TextView textView, int colorRes) {
        textView.setTextColor(CommonUtils.getColorCompat(activity, colorRes));
    }

    // Helper to reset all button states
    public final void resetButtons() {
        int col = ColorRes.bg_tran_video;

        setBackgroundRes(borderButton, col);
        setIconRes(borderIcon, DrawableRes.libphotoeditor_icon_border_video);
        setTextColorRes(borderText, ColorRes.color_tab_title);

        setBackgroundRes(backgroundButton, col);
        setIconRes(backgroundIcon, DrawableRes.libphotoeditor_icon_background_video);
        setTextColorRes(backgroundText, ColorRes.color_tab_title);

        setBackgroundRes(filterButton, col);
        setIconRes(filterIcon, DrawableRes.libphotoeditor_icon_filter_video);
        setTextColorRes(filterText, ColorRes.color_tab_title);

        textChecked = false;
        backgroundChecked = false;
        stickerChecked = false;
        filterChecked = false;
        borderChecked = false;
    }


    /**
     * Chooses between the two input paths for all five buttons. NORMAL uses raw touch handling
     * that ends in selectButton; any other mode uses click listeners. The buttons must already be
     * bound.
     */
    public final void setupTouchListeners() {
        if (mode == LayoutStyle.NORMAL) {
            bindTouchFeedback(borderButton);
            bindTouchFeedback(stickerButton);
            bindTouchFeedback(textButton);
            bindTouchFeedback(backgroundButton);
            bindTouchFeedback(filterButton);
        } else {
            bindClickAction(borderButton);
            bindClickAction(stickerButton);
            bindClickAction(textButton);
            bindClickAction(backgroundButton);
            bindClickAction(filterButton);
        }
    }

    // Button selection logic
    public void selectButton(LinearLayout btn) {
        // Handle previous selection
        if (selectedButton != null) {
            LinearLayout previous = selectedButton;
            // The previous highlight is cleared before the id comparison, so it is removed both
            // when deselecting and when switching buttons.
            previous.setBackgroundColor(CommonUtils.getColorCompat(activity,  ColorRes.bg_tran));

            // Buttons are compared by view id, not by reference.
            if (previous.getId() == btn.getId()) {
                selectedButton = null;
                if (toolListener != null) {
                    toolListener.onToolClosed();
                }
                return;
            }
        }

        // Update current selection
        selectedButton = btn;
        int colorResId = (mode == LayoutStyle.NORMAL)
                ? ColorRes.bg_button_bottom_selected :  ColorRes.color_tab_title_new;
        selectedButton.setBackgroundColor(CommonUtils.getColorCompat(activity, colorResId));

        // Handle tool selection
        if (toolListener != null) {
            // Dispatch is by view id, so the buttons must carry the ViewIds ids they were found
            // with in bindViews. A button with any other id is highlighted but reported to no one.
            int id = selectedButton.getId();

            if (id == ViewIds.btnBorder) {
                toolListener.onBorderSelected();
            } else if (id == ViewIds.btnBackground) {
                toolListener.onBackgroundSelected();
            } else if (id == ViewIds.btnFilter) {
                toolListener.onFilterSelected();
            } else if (id == ViewIds.btnText) {
                toolListener.onTextSelected();
            } else if (id == ViewIds.btnSticker) {
                toolListener.onStickerSelected();

                // Revert selection after action
                selectedButton.setBackgroundColor(CommonUtils.getColorCompat(activity,  ColorRes.bg_tran));
                toolListener.onToolClosed();
                selectedButton = null;
            }
        }
    }


    public void setToolListener(ToolListener toolListener) {
        this.toolListener = toolListener;
    }

    /**
     * Does nothing before the first layout pass has created the options panel.
     */
    public void cancelOptionsLoad() {
        if (toolOptions != null) {
            toolOptions.cancelLoad();
        }
    }

    /**
     * Branches on the stored mode field. NORMAL drops the single highlight; other modes restore
     * the full button set and clear the flags, using video or photo styling.
     */
    public void refreshSelection(Boolean isNormalMode) {
        if (mode == LayoutStyle.NORMAL) {
            if (selectedButton != null) {
                selectedButton.setBackgroundColor(CommonUtils.getColorCompat(activity,  ColorRes.bg_tran));
                selectedButton = null;
            }
        } else {
            Logger.log("ViewBottom123", "setUnCheckButtonBottom");
            if (isVideo){
                resetVideoButtons();
            } else {
                resetButtons();
            }
        }
    }

    /**
     * The work runs inside the onClosed callback handed to UiHelper.postAction, so it happens when
     * that helper calls it, not within this method.
     */
    public void setAllToolsVisibility(final int visibility, final boolean animate) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                // Only proceed if visibility state is changing
                if (visibility != allToolsLayout.getVisibility()) {
                    // Visibility is set before the animation starts, so a slide-in plays on a view
                    // that is already visible.
                    allToolsLayout.setVisibility(visibility);

                    // Animate if requested
                    if (animate) {
                        Animation animationResource = null;
                        // Only VISIBLE and GONE have animations. Any other value, such as
                        // INVISIBLE, leaves animationResource null, and the change happens with no
                        // animation.
                        switch (visibility) {
                            case View.VISIBLE:
                                animationResource = AnimationUtils.loadAnimation(activity,
                                        AnimationIds.libphotoeditor_slide_in_bottom);
                                break;
                            case View.GONE:
                                animationResource = AnimationUtils.loadAnimation(activity,
                                        AnimationIds.libphotoeditor_slide_out_bottom);
                                break;
                        }

                        if (animationResource != null) {
                            allToolsLayout.startAnimation(animationResource);
                        }
                    }
                }
            }
        });
    }
}
