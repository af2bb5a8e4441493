/*
 * Drives an editor toolbar of eight tabs, each a LinearLayout with an icon and a label, and turns
 * touches on them into calls on an EditorActionListener. After construction, bindViews must run
 * before anything else: it looks up every view, installs one touch listener per tab, and sets the
 * activity itself as the listener. Each touch listener paints press feedback on ACTION_DOWN and
 * checks whether the pointer stays inside the tab. It sends press code 0 and release code 1 to
 * onToolbarAction, which maps view ids to listener calls. setBarVisibility shows or hides the
 * whole bar through a posted action and skips its very first call.
 */
package app.editor;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.AnimRes;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import display.DisplayMode;
import listener.EditorActionListener;
import app.callback.BaseAdListener;
import app.ui.CommonUtils;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

/**
 * Editor toolbar with eight tabs, with press-feedback styling that differs between the
 * normal and new UI modes.  Forwards touches to the {@link EditorActionListener}.
 */
public class EditorToolbar {

    public EditorActionListener actionListener;
    public PhotoEditorActivity activity;

    /**
     * Tabs are matched by reference in the feedback code and by view id in onToolbarAction, so
     * these fields must hold the views whose ids onToolbarAction checks.
     */
    public LinearLayout tabCrop;
    public LinearLayout tabFilter;
    public LinearLayout tabSticker;
    public LinearLayout tabText;
    public LinearLayout tabDraw;
    public LinearLayout tabFrame;
    public LinearLayout tabEffect;
    public LinearLayout tabSave;

    /**
     * Icons receive their pressed or normal drawable as a background resource, not as the image
     * source.
     */
    public ImageView iconCrop;
    public ImageView iconFilter;
    public ImageView iconSticker;
    public ImageView iconText;
    public ImageView iconDraw;
    public ImageView iconFrame;
    public ImageView iconEffect;
    /**
     * Declared as AppCompatImageView but handled like the other icons.
     */
    public AppCompatImageView iconSave;

    /**
     * The whole toolbar whose visibility setBarVisibility changes and isRootBarVisible reads.
     */
    public LinearLayout rootBar;
    public DisplayMode uiMode;
    /**
     * Selects the Alt colours and drawables in attachTouchListeners, while uiMode separately
     * decides whether icons and labels change at all.
     */
    public boolean newStyle;
    /**
     * Stays false until the first setBarVisibility action runs, and that first action changes
     * nothing else.
     */
    public boolean initialized;

    /**
     * Paired with the save tab and iconSave in the feedback code.
     */
    public TextView labelEdit;
    public TextView labelCrop;
    public TextView labelFilter;
    public TextView labelText;
    public TextView labelSticker;
    public TextView labelDraw;
    public TextView labelFrame;
    public TextView labelEffect;

    /**
     * Only stores settings; no view fields are filled until bindViews runs.
     */
    public EditorToolbar(PhotoEditorActivity activity, DisplayMode uiMode, boolean newStyle) {
        this.uiMode = DisplayMode.NORMAL;
        this.initialized = false;
        this.activity = activity;
        this.uiMode = uiMode;
        this.newStyle = newStyle;
    }

    public void bindViews(LinearLayout container, int i) {
        // Every lookup goes through the given container, so all these views must be inside it.
        this.rootBar = container.findViewById(ViewIds.toolbarRoot);
        this.tabCrop = container.findViewById(ViewIds.tabCrop);
        this.tabFilter = container.findViewById(ViewIds.tabFilter);
        this.tabSticker = container.findViewById(ViewIds.tabSticker);
        this.tabText = container.findViewById(ViewIds.tabText);
        this.tabDraw = container.findViewById(ViewIds.tabDraw);
        this.tabFrame = container.findViewById(ViewIds.tabFrame);
        this.tabEffect = container.findViewById(ViewIds.tabEffect);
        this.tabSave = container.findViewById(ViewIds.tabSave);
        this.iconCrop = container.findViewById(ViewIds.iconCrop);
        this.iconFilter = container.findViewById(ViewIds.iconFilter);
        this.iconSticker = container.findViewById(ViewIds.iconSticker);
        this.iconText = container.findViewById(ViewIds.iconText);
        this.iconDraw = container.findViewById(ViewIds.iconDraw);
        this.iconFrame = container.findViewById(ViewIds.iconFrame);
        this.iconEffect = container.findViewById(ViewIds.iconEffect);
        this.iconSave = container.findViewById(ViewIds.iconSave);
        this.labelCrop = container.findViewById(ViewIds.labelCrop);
        this.labelSticker = container.findViewById(ViewIds.labelSticker);
        this.labelFilter = container.findViewById(ViewIds.labelFilter);
        this.labelText = container.findViewById(ViewIds.labelText);
        this.labelDraw = container.findViewById(ViewIds.labelDraw);
        this.labelFrame = container.findViewById(ViewIds.labelFrame);
        this.labelEffect = container.findViewById(ViewIds.labelEffect);
        this.labelEdit = container.findViewById(ViewIds.labelEdit);
        // Listeners read the tab fields, so they are attached only after every lookup is done.
        this.attachTouchListeners();
        // The activity becomes the EditorActionListener that onToolbarAction and setBarVisibility
        // call.
        this.setActionListener(this.activity);
    }

    /**
     * Press and release handling here is the same as in attachPressFeedbackAlt; the two differ
     * only in the colour and drawable resources they read.
     */
    public final void attachPressFeedback(View anchor) {
        anchor.setOnTouchListener(new View.OnTouchListener() {
            // Tab rectangle in parent coordinates, captured on each ACTION_DOWN and read by the
            // later events of the same gesture.
            public Rect bounds;

            @Override
            public boolean onTouch(View target, MotionEvent event) {
                // The touched view's id, which onToolbarAction matches against the tab ids.
                int hitMax = target.getId();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // NORMAL mode changes only the background, while other modes also swap the
                    // tab's icon to its pressed drawable and recolour its label.
                    if (EditorToolbar.this.uiMode == DisplayMode.NORMAL) {
                        anchor.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.pressedBackground));
                    } else {
                        anchor.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.pressedBackgroundNewUi));
                        // The pressed label colour is read once per press and applied to whichever
                        // tab matches.
                        int textColor = CommonUtils.getColorCompat(activity, ColorIds.labelPressed);
                        if (anchor == EditorToolbar.this.tabCrop) {
                            EditorToolbar.this.iconCrop.setBackgroundResource(DrawableIds.icCropPressed);
                            EditorToolbar.this.labelCrop.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabSticker) {
                            EditorToolbar.this.iconSticker.setBackgroundResource(DrawableIds.icStickerPressed);
                            EditorToolbar.this.labelSticker.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabFilter) {
                            EditorToolbar.this.iconFilter.setBackgroundResource(DrawableIds.icFilterPressed);
                            EditorToolbar.this.labelFilter.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabText) {
                            EditorToolbar.this.iconText.setBackgroundResource(DrawableIds.icTextPressed);
                            EditorToolbar.this.labelText.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabDraw) {
                            EditorToolbar.this.iconDraw.setBackgroundResource(DrawableIds.icDrawPressed);
                            EditorToolbar.this.labelDraw.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabFrame) {
                            EditorToolbar.this.iconFrame.setBackgroundResource(DrawableIds.icFramePressed);
                            EditorToolbar.this.labelFrame.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabEffect) {
                            EditorToolbar.this.iconEffect.setBackgroundResource(DrawableIds.icEffectPressed);
                            EditorToolbar.this.labelEffect.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabSave) {
                            EditorToolbar.this.iconSave.setBackgroundResource(DrawableIds.icSavePressed);
                            EditorToolbar.this.labelEdit.setTextColor(textColor);
                        }
                    }

                    // getLeft and getTop are relative to the parent, while event x and y are local
                    // to the tab, so later events add them before testing. A touch at (10, 5) on a
                    // tab at left 200, top 0 is tested as (210, 5).
                    bounds = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
                    // Crop, sticker, filter and save act only on release, so they get no press
                    // code, while text, draw, frame and effect receive both 0 and 1.
                    if (anchor != EditorToolbar.this.tabCrop && anchor != EditorToolbar.this.tabSticker && anchor != EditorToolbar.this.tabFilter && anchor != EditorToolbar.this.tabSave) {
                        EditorToolbar.this.onToolbarAction(hitMax, 0);
                    }
                } else if (event.getAction() != MotionEvent.ACTION_CANCEL && bounds.contains(target.getLeft() + (int) event.getX(), target.getTop() + (int) event.getY())) {
                    // Only a lift inside the tab sends release code 1; in NEW_UI the icon and
                    // label then go back to their normal look.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        anchor.setBackgroundColor(EditorToolbar.this.activity.getResources().getColor(ColorIds.releasedBackground));
                        EditorToolbar.this.onToolbarAction(hitMax, 1);
                        if (EditorToolbar.this.uiMode == DisplayMode.NEW_UI) {
                            this.highlightTab(anchor);
                        }
                    }
                } else {
                    // The pointer is outside the tab, whether moving or lifting, or the gesture
                    // was cancelled. The look is reset
                    // and no release is sent, so dragging off a tab cancels its action. This runs
                    // again on every further event outside.
                    anchor.setBackgroundColor(EditorToolbar.this.activity.getResources().getColor(ColorIds.releasedBackground));
                    if (EditorToolbar.this.uiMode == DisplayMode.NEW_UI) {
                        this.highlightTab(anchor);
                    }
                    // Returns false so the listener leaves this event unconsumed.
                    return false;
                }

                return true;
            }

            // Restores the normal icon and label colour of the given tab, found by reference; a
            // view that is none of the eight tabs changes nothing.
            public final void highlightTab(View clicked) {
                int d = CommonUtils.getColorCompat(activity, ColorIds.labelNormal);
                if (clicked == EditorToolbar.this.tabCrop) {
                    EditorToolbar.this.iconCrop.setBackgroundResource(DrawableIds.icCrop);
                    EditorToolbar.this.labelCrop.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabSticker) {
                    EditorToolbar.this.iconSticker.setBackgroundResource(DrawableIds.icSticker);
                    EditorToolbar.this.labelSticker.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabFilter) {
                    EditorToolbar.this.iconFilter.setBackgroundResource(DrawableIds.icFilter);
                    EditorToolbar.this.labelFilter.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabText) {
                    EditorToolbar.this.iconText.setBackgroundResource(DrawableIds.icText);
                    EditorToolbar.this.labelText.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabDraw) {
                    EditorToolbar.this.iconDraw.setBackgroundResource(DrawableIds.icDraw);
                    EditorToolbar.this.labelDraw.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabFrame) {
                    EditorToolbar.this.iconFrame.setBackgroundResource(DrawableIds.icFrame);
                    EditorToolbar.this.labelFrame.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabEffect) {
                    EditorToolbar.this.iconEffect.setBackgroundResource(DrawableIds.icEffect);
                    EditorToolbar.this.labelEffect.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabSave) {
                    EditorToolbar.this.iconSave.setBackgroundResource(DrawableIds.icSave);
                    EditorToolbar.this.labelEdit.setTextColor(d);
                }

            }
        });
    }

    /**
     * Same gesture handling as attachPressFeedback, but it reads the Alt colour and drawable
     * resources for both the pressed and the normal look.
     */
    public final void attachPressFeedbackAlt(View anchor) {
        anchor.setOnTouchListener(new View.OnTouchListener() {
            public Rect bounds;

            @Override
            public boolean onTouch(View target, MotionEvent event) {
                int hitMax = target.getId();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (EditorToolbar.this.uiMode == DisplayMode.NORMAL) {
                        anchor.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.pressedBackgroundAlt));
                    } else {
                        anchor.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorIds.pressedBackgroundNewUiAlt));
                        int textColor = CommonUtils.getColorCompat(activity, ColorIds.labelPressedAlt);
                        if (anchor == EditorToolbar.this.tabCrop) {
                            EditorToolbar.this.iconCrop.setBackgroundResource(DrawableIds.icCropPressedAlt);
                            EditorToolbar.this.labelCrop.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabSticker) {
                            EditorToolbar.this.iconSticker.setBackgroundResource(DrawableIds.icStickerPressedAlt);
                            EditorToolbar.this.labelSticker.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabFilter) {
                            EditorToolbar.this.iconFilter.setBackgroundResource(DrawableIds.icFilterPressedAlt);
                            EditorToolbar.this.labelFilter.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabText) {
                            EditorToolbar.this.iconText.setBackgroundResource(DrawableIds.icTextPressedAlt);
                            EditorToolbar.this.labelText.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabDraw) {
                            EditorToolbar.this.iconDraw.setBackgroundResource(DrawableIds.icDrawPressedAlt);
                            EditorToolbar.this.labelDraw.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabFrame) {
                            EditorToolbar.this.iconFrame.setBackgroundResource(DrawableIds.icFramePressedAlt);
                            EditorToolbar.this.labelFrame.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabEffect) {
                            EditorToolbar.this.iconEffect.setBackgroundResource(DrawableIds.icEffectPressedAlt);
                            EditorToolbar.this.labelEffect.setTextColor(textColor);
                        } else if (anchor == EditorToolbar.this.tabSave) {
                            EditorToolbar.this.iconSave.setBackgroundResource(DrawableIds.icSaveAlt);
                            EditorToolbar.this.labelEdit.setTextColor(textColor);
                        }
                    }

                    // Same parent-coordinate rectangle as in attachPressFeedback, rebuilt on every
                    // press.
                    bounds = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
                    if (anchor != EditorToolbar.this.tabCrop && anchor != EditorToolbar.this.tabSticker && anchor != EditorToolbar.this.tabFilter && anchor != EditorToolbar.this.tabSave) {
                        EditorToolbar.this.onToolbarAction(hitMax, 0);
                    }
                } else if (event.getAction() != MotionEvent.ACTION_CANCEL && bounds.contains(target.getLeft() + (int) event.getX(), target.getTop() + (int) event.getY())) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The released background uses the same resource in both styles.
                        anchor.setBackgroundColor(EditorToolbar.this.activity.getResources().getColor(ColorIds.releasedBackground));
                        EditorToolbar.this.onToolbarAction(hitMax, 1);
                        if (EditorToolbar.this.uiMode == DisplayMode.NEW_UI) {
                            this.highlightTab(anchor);
                        }
                    }
                } else {
                    anchor.setBackgroundColor(EditorToolbar.this.activity.getResources().getColor(ColorIds.releasedBackground));
                    if (EditorToolbar.this.uiMode == DisplayMode.NEW_UI) {
                        this.highlightTab(anchor);
                    }
                    return false;
                }

                return true;
            }

            public final void highlightTab(View clicked) {
                // Normal label colour for the Alt style, applied to whichever tab matches below.
                int d = CommonUtils.getColorCompat(activity, ColorIds.labelNormalAlt);
                if (clicked == EditorToolbar.this.tabCrop) {
                    EditorToolbar.this.iconCrop.setBackgroundResource(DrawableIds.icCropAlt);
                    EditorToolbar.this.labelCrop.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabSticker) {
                    EditorToolbar.this.iconSticker.setBackgroundResource(DrawableIds.icStickerAlt);
                    EditorToolbar.this.labelSticker.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabFilter) {
                    EditorToolbar.this.iconFilter.setBackgroundResource(DrawableIds.icFilterAlt);
                    EditorToolbar.this.labelFilter.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabText) {
                    EditorToolbar.this.iconText.setBackgroundResource(DrawableIds.icTextAlt);
                    EditorToolbar.this.labelText.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabDraw) {
                    EditorToolbar.this.iconDraw.setBackgroundResource(DrawableIds.icDrawAlt);
                    EditorToolbar.this.labelDraw.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabFrame) {
                    EditorToolbar.this.iconFrame.setBackgroundResource(DrawableIds.icFrameAlt);
                    EditorToolbar.this.labelFrame.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabEffect) {
                    EditorToolbar.this.iconEffect.setBackgroundResource(DrawableIds.icEffectAlt);
                    EditorToolbar.this.labelEffect.setTextColor(d);
                } else if (clicked == EditorToolbar.this.tabSave) {
                    EditorToolbar.this.iconSave.setBackgroundResource(DrawableIds.icSaveAlt);
                    EditorToolbar.this.labelEdit.setTextColor(d);
                }

            }
        });
    }

    // action is 0 on press and 1 on release
    public void onToolbarAction(int viewId, int action) {
        // Crop, sticker, filter and save act only on release code 1. Text, draw, frame and effect
        // forward the raw code, so their listener sees both press and release, and an id that
        // matches no tab is ignored.
        if (viewId == ViewIds.tabCrop) {
            if (action == 1) {
                this.actionListener.onCropClick();
            }
        } else if (viewId == ViewIds.tabSticker) {
            if (action == 1) {
                this.actionListener.onStickerClick();
            }
        } else if (viewId == ViewIds.tabFilter) {
            if (action == 1) {
                this.actionListener.onFilterClick();
            }
        } else if (viewId == ViewIds.tabText) {
            this.actionListener.onTextTouch(action);
        } else if (viewId == ViewIds.tabDraw) {
            this.actionListener.onDrawTouch(action);
        } else if (viewId == ViewIds.tabFrame) {
            this.actionListener.onFrameTouch(action);
        } else if (viewId == ViewIds.tabEffect) {
            this.actionListener.onEffectTouch(action);
        } else if (viewId == ViewIds.tabSave) {
            if (action == 1) {
                // Releasing save hides the bar with View.GONE (8) and no animation; the crop flag
                // of 1 is read only when the bar is shown.
                this.setBarVisibility(8, false, 1);
            }
        }
    }

    /**
     * barVisibility takes View constants, 0 for visible and 8 for gone. cropTabFlag 1 shows the
     * crop tab and any other value hides it, applied only when the bar is being shown.
     */
    public void setBarVisibility(int barVisibility, boolean animate, int cropTabFlag) {
        // The change runs in the onClosed of a listener handed to UiHelper.postAction, so it
        // happens when that helper calls it.
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                // the first call only marks the toolbar as initialized
                if (!EditorToolbar.this.initialized) {
                    EditorToolbar.this.initialized = true;
                } else {
                    // The crop tab is updated before the change check, so it changes even when the
                    // bar is already visible.
                    if (barVisibility == 0) {
                        if (cropTabFlag == 1) {
                            EditorToolbar.this.tabCrop.setVisibility(View.VISIBLE);
                        } else {
                            EditorToolbar.this.tabCrop.setVisibility(View.GONE);
                        }
                    }

                    // Visibility, the listener notice and the animation happen only on a real
                    // change, so repeated calls with the same value do nothing visible.
                    if (barVisibility != EditorToolbar.this.rootBar.getVisibility()) {
                        EditorToolbar.this.rootBar.setVisibility(barVisibility);
                        EditorToolbar.this.actionListener.onToolbarVisibilityChanged(barVisibility);
                        // Only VISIBLE and GONE have animations, so any other value changes
                        // visibility without one.
                        if (animate) {
                            if (barVisibility == 0) {
                                EditorToolbar.this.rootBar.startAnimation(AnimationUtils.loadAnimation(EditorToolbar.this.activity, AnimRes.toolbarShow));
                            } else if (barVisibility == 8) {
                                EditorToolbar.this.rootBar.startAnimation(AnimationUtils.loadAnimation(EditorToolbar.this.activity, AnimRes.toolbarHide));
                            }
                        }

                    }
                }
            }
        });
    }

    public boolean isRootBarVisible() {
        // Reads the live state, so it does not reflect a setBarVisibility whose posted action has
        // not run yet.
        return (this.rootBar.getVisibility() == 0);
    }

    public final void attachTouchListeners() {
        // newStyle picks the Alt handler for every tab, and uiMode still decides inside each
        // handler whether icons and labels change.
        if (this.newStyle) {
            this.attachPressFeedbackAlt(this.tabCrop);
            this.attachPressFeedbackAlt(this.tabFilter);
            this.attachPressFeedbackAlt(this.tabText);
            this.attachPressFeedbackAlt(this.tabDraw);
            this.attachPressFeedbackAlt(this.tabFrame);
            this.attachPressFeedbackAlt(this.tabSticker);
            this.attachPressFeedbackAlt(this.tabFrame);
            this.attachPressFeedbackAlt(this.tabEffect);
            this.attachPressFeedbackAlt(this.tabSave);
        } else {
            this.attachPressFeedback(this.tabCrop);
            this.attachPressFeedback(this.tabFilter);
            this.attachPressFeedback(this.tabText);
            this.attachPressFeedback(this.tabDraw);
            this.attachPressFeedback(this.tabFrame);
            this.attachPressFeedback(this.tabSticker);
            this.attachPressFeedback(this.tabFrame);
            this.attachPressFeedback(this.tabEffect);
            this.attachPressFeedback(this.tabSave);
        }
    }

    /**
     * Replaces the listener bindViews set. onToolbarAction and setBarVisibility call it without a
     * null check, so it must stay non-null while touches or visibility changes can arrive.
     */
    public void setActionListener(EditorActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
