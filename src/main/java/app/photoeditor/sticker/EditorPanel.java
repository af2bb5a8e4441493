/*
 * Hosts the editor's tool area: three EffectListView lists (border, filter, background) and a
 * BorderToolPanel share the parent layout, and this panel decides which of them is shown.
 * selectType hides every sub-panel without animation, records the type in currentType and shows
 * the matching list before fading the whole layout in. close does the same hiding, clears
 * currentType, fades out and tells the activity. Tapping the bare layout dismisses it without
 * animation through onClick, and all whole-layout visibility changes are deferred through
 * UiHelper.postAction.
 */
package app.photoeditor.sticker;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.core.AnimationIds;
import app.ui.style.LayoutStyle;
import app.photoeditor.ui.listener.EditorPanelListener;
import app.photoeditor.ui.listener.EffectSelectListener;
import app.callback.BaseAdListener;
import app.ui.UiHelper;
import libs.photoeditor.ui.activity.PhotoEditorActivity;

/**
 * 编辑器面板
 */
public class EditorPanel implements View.OnClickListener {
    public PhotoEditorActivity activity;
    public RelativeLayout layout;
    public EffectListView borderPanel, backgroundPanel, filterPanel;
    public BorderToolPanel toolPanel;

    public LayoutStyle mode = LayoutStyle.NORMAL;
    public EditorPanelListener listener;
    /**
     * Holds the last type passed to selectType; close and a tap on the bare layout reset it to
     * null.
     */
    public ToolType currentType = null;

    public EditorPanel(PhotoEditorActivity activity, RelativeLayout parentLayout, LayoutStyle mode, boolean showLabel) {
        this.mode = mode;
        this.activity = activity;
        // Unlike BorderToolPanel, this panel does not look up a child view: the given parent is
        // itself the layout it shows, hides and listens on.
        layout = parentLayout;

        // 点击空白处关闭面板
        layout.setOnClickListener(this);
        // 边框
        borderPanel = new EffectListView(activity, parentLayout, "file:///android_asset/border", "border", ".png", ToolType.BORDER, this.mode, showLabel);
        // 滤镜
        filterPanel = new EffectListView(activity, parentLayout, "file:///android_asset/filter", "filter", ".png", ToolType.FILTER, this.mode, showLabel);
        // 背景
        backgroundPanel = new EffectListView(activity, parentLayout, "file:///android_asset/background", "background", ".jpg", ToolType.BACKGROUND, this.mode, showLabel);
        // 边框工具
        toolPanel = new BorderToolPanel(activity, parentLayout, showLabel);
    }

    public static RelativeLayout getLayout(EditorPanel panel) {
        return panel.layout;
    }

    public static PhotoEditorActivity getActivity(EditorPanel panel) {
        return panel.activity;
    }

    public static EditorPanelListener getListener(EditorPanel panel) {
        return panel.listener;
    }

    public EffectListView getFilterPanel() {
        return filterPanel;
    }

    /**
     * Hides only when b is false, which is what selectType and close pass, and sends all four
     * sub-panels to GONE without animation. A null b throws when it is unboxed.
     */
    public void hideSubPanels(Boolean b) {
        if (!b) {
            borderPanel.setContentVisible(View.GONE, false);
            backgroundPanel.setContentVisible(View.GONE, false);
            filterPanel.setContentVisible(View.GONE, false);
            toolPanel.setVisibility2(View.GONE, false);
        }
    }

    public boolean isVisible() {
        return layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Only cancels the border list's pending load; no visibility changes here.
     */
    public void hideBorder() {
        if (null != borderPanel) {
            borderPanel.cancelLoad();
        }
    }

    public void resetPanels() {
        borderPanel.updateSelection();
        filterPanel.updateSelection();
        backgroundPanel.updateSelection();
    }

    public void setItems(EffectSelectListener borderItems, EffectSelectListener filterItems, EffectSelectListener backgroundItems) {
        borderPanel.setListener(borderItems);
        filterPanel.setListener(filterItems);
        backgroundPanel.setListener(backgroundItems);
    }

    public void setListener(EditorPanelListener listener) {
        this.listener = listener;
    }

    /**
     * There is no same-visibility check, so showing an already visible panel replays the fade-in.
     * onPanelClosed is called here only on an animated hide; the unanimated hide in onClick calls
     * it itself.
     */
    public void setVisibility3(final int vsb, final boolean showAni) {
        UiHelper.getInstance().postAction(new BaseAdListener() {
            @Override public void onClosed() {
                getLayout(EditorPanel.this).setVisibility(vsb);
                if (showAni) {
                    if (vsb == View.VISIBLE) {
                        final Animation in = AnimationUtils.loadAnimation(getActivity(EditorPanel.this), AnimationIds.libphotoeditor_fade_in);
                        getLayout(EditorPanel.this).startAnimation(in);
                    } else if (vsb == View.GONE) {
                        final Animation out = AnimationUtils.loadAnimation(getActivity(EditorPanel.this), AnimationIds.libphotoeditor_fade_out);
                        getLayout(EditorPanel.this).startAnimation(out);

                        if (null != getListener(EditorPanel.this)) {
                            getListener(EditorPanel.this).onPanelClosed();
                        }
                    }
                }
            }
        });
    }

    public void showType(ToolType type) {
        if (type == null) {
            return;
        }

        // BORDER shows only the border list. BACKGROUND shows the background list together with
        // the border tool panel and tells the selected sticker, if any, that the tool is shown.
        // STICKER matches no branch, so only the outer layout fades in.
        if (type == ToolType.BORDER) {// 边框
            borderPanel.setContentVisible(View.VISIBLE, true);
        } else if (type == ToolType.BACKGROUND) {
            backgroundPanel.setContentVisible(View.VISIBLE, true);
            toolPanel.setVisibility2(View.VISIBLE, true);
            if (null != activity.stickerTool) {
                StickerSlot selectedSticker = activity.stickerTool.getSelected();
                if (null != selectedSticker) {
                    selectedSticker.onBorderToolShown();
                }
            }
        } else if (type == ToolType.FILTER) {// 滤镜
            filterPanel.setContentVisible(View.VISIBLE, true);
        }
        setVisibility3(View.VISIBLE, true);
    }

    public void selectType(ToolType type) {
        hideSubPanels(false);
        currentType = type;
        showType(currentType);
    }

    public void close() {
        hideSubPanels(false);
        currentType = null;
        setVisibility3(View.GONE, true);
        activity.onEditorPanelClosed();
    }

    @Override
    public void onClick(View v) {
        // Only a tap on the layout itself counts. The listener must be set by then because it is
        // called here without a null check; the activity is told the panel was dismissed and then
        // asked to refresh.
        if (layout.getId() == v.getId()) {
            currentType = null;
            setVisibility3(View.GONE, false);

            activity.onEditorPanelDismissed();
            listener.onPanelClosed();
            activity.refreshEditor();
        }
    }

    public enum ToolType {
        BORDER,
        FILTER,
        BACKGROUND,
        STICKER,
    }
}
