/*
 * Controls a sliding effects menu that holds thumbnail panels for borders, filters and
 * backgrounds, plus an adjust panel. selectType hides every panel, records the chosen type, shows
 * the matching panel and slides the menu in. close, or a tap on the menu's own background, clears
 * the type and slides the menu out. Panel data and the menu listener come in through setPanelData
 * and setListener. Slide animations run through UiHelper.postAction.
 */
package app.editor;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.res.AnimRes;
import callbacks.MenuListener;
import callbacks.PanelData;
import app.ui.UiHelper;
import display.DisplayMode;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import app.callback.BaseAdListener;

public class EffectsMenu implements View.OnClickListener {

    public PhotoEditorActivity activity;
    public RelativeLayout container;

    /**
     * Each thumbnail panel reads from its own asset folder with its own file prefix and extension:
     * backgrounds use .jpg, the others .png.
     */
    public ThumbnailPanel borderPanel, backgroundPanel, filterPanel;
    public AdjustPanel adjustPanel;

    public MenuListener listener;

    public EffectType currentType = null;
    public DisplayMode layoutMode = DisplayMode.NORMAL;

    /**
     * all builds a fresh array in declaration order on each call, so callers may change it freely.
     */
    public enum EffectType {
        BORDER, FILTER, BACKGROUND, STICKER;

        public static EffectType[] all() {
            return new EffectType[]{BORDER, FILTER, BACKGROUND, STICKER};
        }
    }

    public EffectsMenu(final PhotoEditorActivity activity, RelativeLayout container, DisplayMode layoutMode, boolean newUI) {
        this.layoutMode = layoutMode;

        this.activity = activity;
        this.container = container;

        container.setOnClickListener(this);

        borderPanel = new ThumbnailPanel(activity, container, "file:///android_asset/border", "border", ".png", EffectsMenu.EffectType.BORDER, layoutMode, newUI);
        filterPanel = new ThumbnailPanel(activity, container, "file:///android_asset/filter", "filter", ".png", EffectsMenu.EffectType.FILTER, layoutMode, newUI);
        backgroundPanel = new ThumbnailPanel(activity, container, "file:///android_asset/background", "background", ".jpg", EffectsMenu.EffectType.BACKGROUND, layoutMode, newUI);
        // newUI is passed as the adjust panel's showLabel flag, so the percentage label exists
        // only in the new UI.
        adjustPanel = new AdjustPanel(activity, container, newUI);
    }

    public ThumbnailPanel getFilterPanel() {
        return filterPanel;
    }

    /**
     * Passing true makes this do nothing. Passing false hides the three thumbnail panels and the
     * adjust panel at once, without animation.
     */
    public void hidePanels(Boolean isHidingMenu) {
        if (isHidingMenu) {
            return;
        }

        borderPanel.setPanelVisible(View.GONE, false);
        backgroundPanel.setPanelVisible(View.GONE, false);
        filterPanel.setPanelVisible(View.GONE, false);
        adjustPanel.setVisibilityAnimated(View.GONE, false);
    }

    public boolean isVisible() {
        return container.getVisibility() == View.VISIBLE;
    }

    /**
     * Only the border panel's loading is cancelled; the filter and background panels are left as
     * they are.
     */
    public void refreshBorderPanel() {
        if (borderPanel != null) {
            borderPanel.cancelLoad();
        }
    }

    public void resetPanels() {
        borderPanel.selectItem();
        filterPanel.selectItem();
        backgroundPanel.selectItem();
    }

    public void setPanelData(PanelData mBorderPanelData, PanelData mFilterPanelData, PanelData mBackgroundPanelData) {
        borderPanel.setItemListener(mBorderPanelData);
        filterPanel.setItemListener(mFilterPanelData);
        backgroundPanel.setItemListener(mBackgroundPanelData);
    }

    public void setListener(MenuListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AdjustPanel, this applies the visibility even when it is unchanged.
     * listener.onMenuHidden is called only for an animated GONE, so hiding without animation does
     * not notify the listener.
     */
    public void setVisibilityAnimated(final int visibility, final boolean animate) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override
            public void onClosed() {
                container.setVisibility(visibility);

                if (animate) {
                    Animation anim = null;
                    if (visibility == View.VISIBLE) {
                        anim = AnimationUtils.loadAnimation(activity, AnimRes.slideIn);
                        container.startAnimation(anim);
                    } else if (visibility == View.GONE) {
                        anim = AnimationUtils.loadAnimation(activity, AnimRes.slideOut);
                        container.startAnimation(anim);
                        if (listener != null) listener.onMenuHidden();
                    }
                }
            }
        });
    }

    /**
     * BACKGROUND opens the background thumbnails with the adjust panel and clears the selection of the selected sticker. STICKER
     * opens no panel, but the menu still slides in.
     */
    public void showType(EffectType type) {
        if (type == null) {
            return;
        }

        if (type == EffectType.BORDER) {
            borderPanel.setPanelVisible(View.VISIBLE, true);
        } else if (type == EffectType.BACKGROUND) {
            backgroundPanel.setPanelVisible(View.VISIBLE, true);
            adjustPanel.setVisibilityAnimated(View.VISIBLE, true);

            if (activity.stickerPanel != null) {
                EditorState state = activity.stickerPanel.getSelectedSticker();

                if (state != null) {
                    state.clearSelection();
                }
            }
        } else if (type == EffectType.FILTER) {
            filterPanel.setPanelVisible(View.VISIBLE, true);
        }

        setVisibilityAnimated(View.VISIBLE, true);
    }

    /**
     * Hiding first ensures that only the panels for the new type are open. A null type still gets
     * recorded, but leaves every panel hidden and the menu as it was.
     */
    public void selectType(EffectType type) {
        hidePanels(false);
        this.currentType = type;
        showType(this.currentType);
    }

    /**
     * The listener is notified only through the animated hide; the activity then restores its
     * toolbar.
     */
    public void close() {
        hidePanels(false);
        this.currentType = null;
        setVisibilityAnimated(View.GONE, true);

        activity.restoreToolbar();
    }

    @Override
    public void onClick(View v) {
        // Only a click on a view with the container's id counts. The listener must be set by then,
        // since it is called without a null check, and that call sits between lockEditor and
        // unlockEditor.
        if (container.getId() == v.getId()) {
            this.currentType = null;
            setVisibilityAnimated(View.GONE, true);

            activity.lockEditor();
            listener.onMenuHidden();
            activity.unlockEditor();
        }
    }
}
