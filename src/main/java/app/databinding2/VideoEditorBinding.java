/*
 * Binds the video editor layout: a LinearLayout root, two views in slots 1 and 2 that
 * sViewsWithIds does not list, and fifteen views found by id in slots 3 to 17, with no included
 * layouts. The array constructor passes all seventeen non-root slots to VideoEditorBaseBinding,
 * clears the tags of the three views not found by id and invalidates. mDirtyFlags alone records
 * pending work, guarded by the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calsanor.videoeditor.musicvideomaker.activity.view.CustomDuration;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoEditorBinding extends VideoEditorBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings later sets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // No included layouts, so mapBindings relies on the id table and on view tags only.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids mapped to their index in the bindings array
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.layoutSeekBar, 3);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.video_view_editor, 4);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.image_filter, 5);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.image_overlay_border, 6);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.media_controller, 7);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.toolbox_container_fragment, 8);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.fragment_music_container, 9);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.fragment_music_duration, 10);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.img_ic_duration, 11);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.BubbleSeekBar, 12);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.img_ic_duration_end, 13);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.fragment_effect, 14);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.fragment_theme, 15);
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.fragment_sort, 16);
        // Slot 17 is the highest, which is why mapBindings is asked for 18 slots.
        sViewsWithIds.put(com.calsanor.videoeditor.musicvideomaker.R.id.layoutAd, 17);
    }

    public VideoEditorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public VideoEditorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base keeps slot 17 as durationLayout, 3 as borderView, 8 as effectContainer, 1 as
        // sortContainer, 2 as seekBarLayout and 16 as themeContainer. For example, slot 8, mapped
        // from toolbox_container_fragment, reaches effectContainer through the toolBoxContainer
        // parameter.
        super(bindingComponent,
                root,
                0,
                (CustomDuration) bindings[12],
                (android.widget.LinearLayout) bindings[2],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[10],
                (FrameLayout) bindings[16],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[13],
                (android.widget.LinearLayout) bindings[17],
                (android.view.View) bindings[3],
                (UniversalMediaController) bindings[7],
                (FrameLayout) bindings[8],
                (FrameLayout) bindings[1],
                (UniversalVideoView) bindings[4]);

        // Slots 0, 1 and 2 are absent from sViewsWithIds, so they were located by tag; these three
        // calls clear seekBarLayout (slot 2), the root and sortContainer (slot 1).
        this.seekBarLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortContainer.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for a rebind, which later runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so the
            // check sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set and none is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; no view is updated here.
            mDirtyFlags = 0;
        }
    }

}
