/*
 * Drives the photo editor's bottom toolbar of crop, flip, zoom, rotate and close buttons.
 * bindViews must run first: it looks up every view under the given root, installs one of two touch
 * listeners on each button depending on newStyle, and makes the activity the ToolbarListener. Each
 * touch listener paints the pressed look and passes press and release to onToolAction, which maps
 * the view id to a listener call. Crop, flips and close act on release only, while zoom and rotate
 * get both press and release. setToolsVisibility shows or hides the whole bar, optionally
 * animated, and the close button routes back into it.
 */
package app.photoeditor.sticker;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.callback.BaseAdListener;
import app.ui.CommonUtils;
import app.ui.UiHelper;
import app.core.AnimationIds;
import app.core.ColorRes;
import app.core.DrawableRes;
import app.core.ViewIds;
import app.ui.style.LayoutStyle;
import photo.editor.ui.listener.ToolbarListener;

import libs.photoeditor.ui.activity.PhotoEditorActivity;

public class BottomToolsPanel {
    public LinearLayout layoutTools;
    public LinearLayout btnCrop;
    public LinearLayout btnFlipV;
    public LinearLayout btnFlipH;
    public LinearLayout btnZoomIn;
    public LinearLayout btnZoomOut;
    public LinearLayout btnRotateL;
    public LinearLayout btnRotateR;
    public LinearLayout btnClose;
    public AppCompatImageView iconClose;
    public ImageView iconCrop;
    public ImageView iconFlipV;
    public ImageView iconFlipH;
    public ImageView iconZoomIn;
    public ImageView iconZoomOut;
    public ImageView iconRotateL;
    public ImageView iconRotateR;
    public TextView txtClose;
    public TextView txtCrop;
    public TextView txtFlipV;
    public TextView txtFlipH;
    public TextView txtZoomIn;
    public TextView txtZoomOut;
    public TextView txtRotateL;
    public TextView txtRotateR;
    /**
     * Receives every tool action and visibility change. It is used without a null check, so
     * onToolAction and any setToolsVisibility call after the first need bindViews or setListener
     * to have run.
     */
    public ToolbarListener listener;
    /**
     * In NORMAL mode a press only changes the button background. Any other mode also swaps the
     * icon and title colour, but only NEW_UI restores them on release.
     */
    public LayoutStyle mode = LayoutStyle.NORMAL;
    public PhotoEditorActivity activity;
    /**
     * Read only in attachTouchListeners, so changing it after bindViews has no effect until that
     * method runs again.
     */
    public boolean newStyle;
    /**
     * Set by the first setToolsVisibility callback, which does nothing else; each later call
     * applies its arguments.
     */
    public boolean initialized = false;

    /**
     * Only stores its arguments; no view is touched until bindViews.
     */
    public BottomToolsPanel(PhotoEditorActivity activity, LayoutStyle mode, boolean newStyle) {
        this.activity = activity;
        this.mode = mode;
        this.newStyle = newStyle;
    }

    /**
     * Each lookup searches the subtree of root, and an id missing there leaves its field null. The
     * touch listeners are attached only after every field is set, because they compare btn against
     * these fields to pick the icon and title to restyle.
     */
    public void bindViews(LinearLayout root, int screenWidth) {
        layoutTools = root.findViewById(ViewIds.layoutTools);
        btnCrop = root.findViewById(ViewIds.btnCrop);
        btnFlipV = root.findViewById(ViewIds.btnFlipV);
        btnFlipH = root.findViewById(ViewIds.btnFlipH);
        btnZoomIn = root.findViewById(ViewIds.btnZoomIn);
        btnZoomOut = root.findViewById(ViewIds.btnZoomOut);
        btnRotateL = root.findViewById(ViewIds.btnRotateL);
        btnRotateR = root.findViewById(ViewIds.btnRotateR);
        btnClose = root.findViewById(ViewIds.btnClose);
        iconCrop = root.findViewById(ViewIds.iconCrop);
        iconFlipV = root.findViewById(ViewIds.iconFlipV);
        iconFlipH = root.findViewById(ViewIds.iconFlipH);
        iconZoomIn = root.findViewById(ViewIds.iconZoomIn);
        iconZoomOut = root.findViewById(ViewIds.iconZoomOut);
        iconRotateL = root.findViewById(ViewIds.iconRotateL);
        iconRotateR = root.findViewById(ViewIds.iconRotateR);
        iconClose = root.findViewById(ViewIds.iconClose);
        txtCrop = root.findViewById(ViewIds.txtCrop);
        txtFlipH = root.findViewById(ViewIds.txtFlipH);
        txtFlipV = root.findViewById(ViewIds.txtFlipV);
        txtZoomIn = root.findViewById(ViewIds.txtZoomIn);
        txtZoomOut = root.findViewById(ViewIds.txtZoomOut);
        txtRotateL = root.findViewById(ViewIds.txtRotateL);
        txtRotateR = root.findViewById(ViewIds.txtRotateR);
        txtClose = root.findViewById(ViewIds.txtClose);

        attachTouchListeners();

        // This compiles only because PhotoEditorActivity is a ToolbarListener, and it replaces any
        // listener set earlier.
        setListener(activity);
    }

    /**
     * Each call creates a new listener instance, so every button keeps its own press state.
     */
    public final void attachTouchListeners() {
        if (newStyle) {
            attachNewTouchListener(btnCrop);
            attachNewTouchListener(btnFlipV);
            attachNewTouchListener(btnZoomIn);
            attachNewTouchListener(btnZoomOut);
            attachNewTouchListener(btnRotateL);
            attachNewTouchListener(btnFlipH);
            attachNewTouchListener(btnRotateL);
            attachNewTouchListener(btnRotateR);
            attachNewTouchListener(btnClose);
        } else {
            attachOldTouchListener(btnCrop);
            attachOldTouchListener(btnFlipV);
            attachOldTouchListener(btnZoomIn);
            attachOldTouchListener(btnZoomOut);
            attachOldTouchListener(btnRotateL);
            attachOldTouchListener(btnFlipH);
            attachOldTouchListener(btnRotateL);
            attachOldTouchListener(btnRotateR);
            attachOldTouchListener(btnClose);
        }
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * visibility is a View constant. show matters only when visibility is VISIBLE: 1 shows the
     * crop button and any other value hides it. The work is done in onClosed of the callback
     * handed to UiHelper.postAction, not directly in this method.
     */
    public void setToolsVisibility(final int visibility, final boolean animate, final int show) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                // The first call only marks the panel as initialized.
                if (!initialized) {
                    initialized = true;
                    return;
                }

                // The crop button is updated before the unchanged-visibility check. So a call such
                // as (VISIBLE, true, 0) on a bar that is already visible still hides crop, but
                // sends no callback and plays no animation.
                if (visibility == View.VISIBLE) {
                    if (show == 1) {
                        btnCrop.setVisibility(View.VISIBLE);
                    } else {
                        btnCrop.setVisibility(View.GONE);
                    }
                }

                // Returning here keeps onVisibilityChanged and the slide animation from firing
                // when the visibility does not change.
                if (visibility == layoutTools.getVisibility()) {
                    return;
                }
                layoutTools.setVisibility(visibility);
                listener.onVisibilityChanged(visibility);
                // Only VISIBLE and GONE have animations; INVISIBLE changes the visibility without
                // one.
                if (animate) {
                    if (visibility == View.VISIBLE) {
                        Animation slideUpIn = AnimationUtils.loadAnimation(activity,
                                AnimationIds.libphotoeditor_slide_in_bottom);
                        layoutTools.startAnimation(slideUpIn);
                    } else if (visibility == View.GONE) {
                        Animation slideUpOut = AnimationUtils.loadAnimation(activity,
                                AnimationIds.libphotoeditor_slide_out_bottom);
                        layoutTools.startAnimation(slideUpOut);
                    }
                }
            }
        });
    }

    /**
     * Touch handling for the new-style drawables. On press, the button gets a press background.
     * Outside NORMAL mode, its icon and title also switch to the pressed look. A release inside
     * the press bounds fires the tool. Any later event outside the bounds drops the highlight and
     * returns false, so a release outside or a cancel only stops a held zoom or rotate.
     */
    public final void attachNewTouchListener(final View btn) {
        // rect and held live in this anonymous listener, so each button tracks its own press
        // independently of the others.
        btn.setOnTouchListener(new View.OnTouchListener() {
            // Bounds of the button when it was pressed.
            Rect rect;
            // Whether a zoom or rotate started on press has not been stopped yet.
            boolean held;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int id = v.getId();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The matching icon and title are found by comparing btn with the bound
                    // fields. A view that matches none of them gets only the background change.
                    if (mode == LayoutStyle.NORMAL) {
                        btn.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorRes.color_background_bottom_edit_video));
                    } else {
                        btn.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorRes.color_background_edit_video));

                        int pressColor = CommonUtils.getColorCompat(activity, ColorRes.color_tab_title_press_new);

                        if (btn == btnCrop) {
                            iconCrop.setBackgroundResource(DrawableRes.icon_crop_selector_click);
                            txtCrop.setTextColor(pressColor);
                        } else if (btn == btnFlipH) {
                            iconFlipH.setBackgroundResource(DrawableRes.icon_flip_h_selector_click);
                            txtFlipH.setTextColor(pressColor);
                        } else if (btn == btnFlipV) {
                            iconFlipV.setBackgroundResource(DrawableRes.icon_flip_v_selector_click);
                            txtFlipV.setTextColor(pressColor);
                        } else if (btn == btnZoomIn) {
                            iconZoomIn.setBackgroundResource(DrawableRes.icon_zoom_in_selector_click);
                            txtZoomIn.setTextColor(pressColor);
                        } else if (btn == btnZoomOut) {
                            iconZoomOut.setBackgroundResource(DrawableRes.icon_zoom_out_selector_click);
                            txtZoomOut.setTextColor(pressColor);
                        } else if (btn == btnRotateL) {
                            iconRotateL.setBackgroundResource(DrawableRes.icon_rotate_l_selector_click);
                            txtRotateL.setTextColor(pressColor);
                        } else if (btn == btnRotateR) {
                            iconRotateR.setBackgroundResource(DrawableRes.icon_rotate_r_selector_click);
                            txtRotateR.setTextColor(pressColor);
                        } else if (btn == btnClose) {
                            iconClose.setBackgroundResource(DrawableRes.img_animupdown);
                            txtClose.setTextColor(pressColor);
                        }
                    }
                    // The bounds are stored in parent coordinates, from the view's position at
                    // press time. Later touch points are shifted by getLeft and getTop into the
                    // same space. For example, with a button spanning left 100 to right 200, a
                    // touch at x 50 tests 150 and is inside, while x -10 tests 90 and is outside.
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    // Zoom and rotate buttons also react to the press itself.
                    if (btn != btnCrop && btn != btnFlipH && btn != btnFlipV && btn != btnClose) {
                        held = true;
                        // Sends the press so the listener sees it. The matching ACTION_UP follows
                        // on release, or as soon as the finger leaves the bounds.
                        onToolAction(id, MotionEvent.ACTION_DOWN);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || !rect.contains(v.getLeft() + (int) event.getX(), v.getTop()
                        + (int) event.getY())) {
                    // The outside test runs for MOVE and UP alike, ahead of the ACTION_UP branch.
                    // Moving back inside after leaving does not restore the highlight, since only
                    // ACTION_DOWN sets it.
                    btn.setBackgroundColor(activity.getResources().getColor(ColorRes.bg_tran));
                    // held makes the stop one-shot: once a move outside has sent ACTION_UP,
                    // further outside moves and the final release send nothing more.
                    if (held) {
                        held = false;
                        onToolAction(id, MotionEvent.ACTION_UP);
                    }
                    if (mode == LayoutStyle.NEW_UI) {
                        resetIcon(btn);
                    }
                    // Returning false passes the event to the view's own onTouchEvent instead of
                    // consuming it.
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btn.setBackgroundColor(activity.getResources().getColor(ColorRes.bg_tran));
                    held = false;
                    // Crop, flips and close fire here. For zoom and rotate this is the stop that
                    // matches the ACTION_DOWN sent on press.
                    onToolAction(id, MotionEvent.ACTION_UP);
                    if (mode == LayoutStyle.NEW_UI) {
                        resetIcon(btn);
                    }
                }
                // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this
                // listener. Moves inside the bounds are consumed without any action.
                return true;
            }

            // Restores the normal drawable and title colour for btn. Close uses the same drawable
            // in both states, so only its title colour changes.
            private void resetIcon(View btn) {
                int color = CommonUtils.getColorCompat(activity, ColorRes.color_tab_title_new);

                if (btn == btnCrop) {
                    iconCrop.setBackgroundResource(DrawableRes.ic_crop_selector);
                    txtCrop.setTextColor(color);
                } else if (btn == btnFlipH) {
                    iconFlipH.setBackgroundResource(DrawableRes.ic_flip_h_selector);
                    txtFlipH.setTextColor(color);
                } else if (btn == btnFlipV) {
                    iconFlipV.setBackgroundResource(DrawableRes.ic_flip_v_selector);
                    txtFlipV.setTextColor(color);
                } else if (btn == btnZoomIn) {
                    iconZoomIn.setBackgroundResource(DrawableRes.ic_zoom_in_selector);
                    txtZoomIn.setTextColor(color);
                } else if (btn == btnZoomOut) {
                    iconZoomOut.setBackgroundResource(DrawableRes.ic_zoom_out_selector);
                    txtZoomOut.setTextColor(color);
                } else if (btn == btnRotateL) {
                    iconRotateL.setBackgroundResource(DrawableRes.ic_rotate_l_selector);
                    txtRotateL.setTextColor(color);
                } else if (btn == btnRotateR) {
                    iconRotateR.setBackgroundResource(DrawableRes.ic_rotate_r_selector);
                    txtRotateR.setTextColor(color);
                } else if (btn == btnClose) {
                    iconClose.setBackgroundResource(DrawableRes.img_animupdown);
                    txtClose.setTextColor(color);
                }
            }
        });
    }

    /**
     * Uses the same press, bounds and held logic as attachNewTouchListener. It differs only in the
     * colours and drawables for the pressed and restored looks.
     */
    public final void attachOldTouchListener(final View btn) {
        btn.setOnTouchListener(new View.OnTouchListener() {
            // Bounds of the button when it was pressed.
            Rect rect;
            // Whether a zoom or rotate started on press has not been stopped yet.
            boolean held;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int id = v.getId();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mode == LayoutStyle.NORMAL) {
                        btn.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorRes.bg_button_bottom_selected));
                    } else {
                        btn.setBackgroundColor(CommonUtils.getColorCompat(activity, ColorRes.bg_button_bottom_selected_video));

                        int pressColor = CommonUtils.getColorCompat(activity, ColorRes.color_tab_title_press);

                        if (btn == btnCrop) {
                            iconCrop.setBackgroundResource(DrawableRes.libphotoeditor_icon_crop);
                            txtCrop.setTextColor(pressColor);
                        } else if (btn == btnFlipH) {
                            iconFlipH.setBackgroundResource(DrawableRes.libphotoeditor_icon_flip_h);
                            txtFlipH.setTextColor(pressColor);
                        } else if (btn == btnFlipV) {
                            iconFlipV.setBackgroundResource(DrawableRes.libphotoeditor_icon_flip_v);
                            txtFlipV.setTextColor(pressColor);
                        } else if (btn == btnZoomIn) {
                            iconZoomIn.setBackgroundResource(DrawableRes.libphotoeditor_icon_zoom_in);
                            txtZoomIn.setTextColor(pressColor);
                        } else if (btn == btnZoomOut) {
                            iconZoomOut.setBackgroundResource(DrawableRes.libphotoeditor_icon_zoom_out);
                            txtZoomOut.setTextColor(pressColor);
                        } else if (btn == btnRotateL) {
                            iconRotateL.setBackgroundResource(DrawableRes.libphotoeditor_icon_rotate_l);
                            txtRotateL.setTextColor(pressColor);
                        } else if (btn == btnRotateR) {
                            iconRotateR.setBackgroundResource(DrawableRes.libphotoeditor_icon_rotate_r);
                            txtRotateR.setTextColor(pressColor);
                        } else if (btn == btnClose) {
                            iconClose.setBackgroundResource(DrawableRes.libphotoeditor_icon_close);
                            txtClose.setTextColor(pressColor);
                        }
                    }
                    // The same parent-coordinate bounds as in the new-style listener, checked
                    // against later events shifted by getLeft and getTop.
                    rect = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    // Zoom and rotate buttons also react to the press itself.
                    if (btn != btnCrop && btn != btnFlipH && btn != btnFlipV && btn != btnClose) {
                        held = true;
                        onToolAction(id, MotionEvent.ACTION_DOWN);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || !rect.contains(v.getLeft() + (int) event.getX(), v.getTop()
                        + (int) event.getY())) {
                    btn.setBackgroundColor(activity.getResources().getColor(ColorRes.bg_tran));
                    // As in the new-style listener, a zoom or rotate gets exactly one ACTION_UP
                    // even if several events land outside.
                    if (held) {
                        held = false;
                        onToolAction(id, MotionEvent.ACTION_UP);
                    }
                    if (mode == LayoutStyle.NEW_UI) {
                        resetIcon(btn);
                    }
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btn.setBackgroundColor(activity.getResources().getColor(ColorRes.bg_tran));
                    held = false;
                    onToolAction(id, MotionEvent.ACTION_UP);
                    if (mode == LayoutStyle.NEW_UI) {
                        resetIcon(btn);
                    }
                }
                return true;
            }

            // Restores the video-variant drawables and the color_tab_title colour. It runs only in
            // NEW_UI mode, even though the pressed look is applied in every mode other than
            // NORMAL.
            private void resetIcon(View btn) {
                int color = CommonUtils.getColorCompat(activity, ColorRes.color_tab_title);

                if (btn == btnCrop) {
                    iconCrop.setBackgroundResource(DrawableRes.libphotoeditor_icon_crop_video);
                    txtCrop.setTextColor(color);
                } else if (btn == btnFlipH) {
                    iconFlipH.setBackgroundResource(DrawableRes.libphotoeditor_icon_flip_h_video);
                    txtFlipH.setTextColor(color);
                } else if (btn == btnFlipV) {
                    iconFlipV.setBackgroundResource(DrawableRes.libphotoeditor_icon_flip_v_video);
                    txtFlipV.setTextColor(color);
                } else if (btn == btnZoomIn) {
                    iconZoomIn.setBackgroundResource(DrawableRes.libphotoeditor_icon_zoom_in_video);
                    txtZoomIn.setTextColor(color);
                } else if (btn == btnZoomOut) {
                    iconZoomOut.setBackgroundResource(DrawableRes.libphotoeditor_icon_zoom_out_video);
                    txtZoomOut.setTextColor(color);
                } else if (btn == btnRotateL) {
                    iconRotateL.setBackgroundResource(DrawableRes.libphotoeditor_icon_rotate_l_video);
                    txtRotateL.setTextColor(color);
                } else if (btn == btnRotateR) {
                    iconRotateR.setBackgroundResource(DrawableRes.libphotoeditor_icon_rotate_r_video);
                    txtRotateR.setTextColor(color);
                } else if (btn == btnClose) {
                    iconClose.setBackgroundResource(DrawableRes.libphotoeditor_icon_close_video);
                    txtClose.setTextColor(color);
                }
            }
        });
    }

    /**
     * INVISIBLE and GONE both count as hidden. layoutTools must already be bound.
     */
    public boolean isToolsVisible() {
        return layoutTools.getVisibility() == View.VISIBLE;
    }

    /**
     * Crop, flips and close react only to ACTION_UP, so they ignore any ACTION_DOWN. Zoom and
     * rotate pass the action code through unchanged: pressing and releasing zoom in calls
     * onZoomIn(ACTION_DOWN) and then onZoomIn(ACTION_UP). An id that matches no button is ignored.
     */
    public void onToolAction(int viewId, int actionId) {
        if (viewId == ViewIds.btnCrop) {
            if (actionId == MotionEvent.ACTION_UP) {
                listener.onCrop();
            }
        } else if (viewId == ViewIds.btnFlipH) {
            if (actionId == MotionEvent.ACTION_UP) {
                listener.onFlipH();
            }
        } else if (viewId == ViewIds.btnFlipV) {
            if (actionId == MotionEvent.ACTION_UP) {
                listener.onFlipV();
            }
        } else if (viewId == ViewIds.btnZoomIn) {
            listener.onZoomIn(actionId);
        } else if (viewId == ViewIds.btnZoomOut) {
            listener.onZoomOut(actionId);
        } else if (viewId == ViewIds.btnRotateL) {
            listener.onRotateLeft(actionId);
        } else if (viewId == ViewIds.btnRotateR) {
            listener.onRotateRight(actionId);
        } else if (viewId == ViewIds.btnClose) {
            if (actionId == MotionEvent.ACTION_UP) {
                // Hides the bar without animation. The value 1 for show has no effect, because
                // show is read only for VISIBLE. If the bar was showing, onVisibilityChanged is
                // sent with GONE.
                setToolsVisibility(View.GONE, false, 1);
            }
        }
    }
}
