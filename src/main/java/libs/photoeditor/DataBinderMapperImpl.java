/*
 * Resolves data-binding objects for six layouts. A layout resource id becomes a case number, the
 * view's tag is checked against the one expected tag string, and the matching binding class is
 * built around the view. Two static tables support this: one maps layout ids to case numbers, and
 * one maps tag strings back to layout ids. collectDependencies reports the base adapters mapper as
 * the only dependency.
 */
package libs.photoeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import app.databinding.PlaybackControlsBinding;
import app.databinding.LoadingDialogBinding;
import app.databinding.CardConstraintBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.RelativeContainerBinding;
import app.databinding.LinearContainerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout ids to case numbers 1 through 6; an unknown id returns SparseIntArray's default
     * of 0, which getDataBinder treats as no match.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(6);

    static {
        layoutIdLookup.put(LayoutIds.activity_crop, 1);
        layoutIdLookup.put(LayoutIds.dialog_loading, 2);
        layoutIdLookup.put(LayoutIds.item_shimmer_ads_150dp_new, 3);
        layoutIdLookup.put(LayoutIds.libphotoeditor_activity_main_video_new, 4);
        layoutIdLookup.put(LayoutIds.shimmer_native_100_layout, 5);
        layoutIdLookup.put(LayoutIds.shimmer_native_300_layout, 6);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> res = new ArrayList<>(1);
        // A new base adapters mapper instance is created on every call.
        res.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return res;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag;
        // For LayoutIds.dialog_loading this yields 2, so the view must carry the tag
        // layout/dialog_loading_0 and a LoadingDialogBinding is returned.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            tag = view.getTag();
            // A view for a known layout must have a tag; an untagged view throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag string written in its own branch; any other tag
            // throws IllegalArgumentException naming the tag that was received.
            switch (localizedLayoutId) {
                case 1:
                    if (!"layout/activity_crop_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
                    }
                    return new PlaybackControlsBinding(bindingComponent, view);
                case 2:
                    if (!"layout/dialog_loading_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                    }
                    return new LoadingDialogBinding(bindingComponent, view);
                case 3:
                    if (!"layout/item_shimmer_ads_150dp_new_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_shimmer_ads_150dp_new is invalid. Received: " + tag);
                    }
                    return new CardConstraintBinding(bindingComponent, view);
                case 4:
                    if (!"layout/libphotoeditor_activity_main_video_new_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for libphotoeditor_activity_main_video_new is invalid. Received: " + tag);
                    }
                    return new PlayerScreenBinding(bindingComponent, view);
                case 5:
                    if (!"layout/shimmer_native_100_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for shimmer_native_100_layout is invalid. Received: " + tag);
                    }
                    return new RelativeContainerBinding(bindingComponent, view);
                case 6:
                    if (!"layout/shimmer_native_300_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for shimmer_native_300_layout is invalid. Received: " + tag);
                    }
                    return new LinearContainerBinding(bindingComponent, view);
            }
        }
        // Reached only for layout ids missing from layoutIdLookup, since every known case either
        // returns or throws.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No binding is ever built here. Null comes back for a null or empty array, an unknown
        // layout or a tagged first view, and an untagged first view of a known layout makes the
        // method throw.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, _all; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        // Maps a tag string back to its layout id; a null or unknown tag yields 0 rather than
        // unboxing a null Integer.
        Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Being a nested holder class, this table is built on the first convertBrIdToString call.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Holds the same six layouts as layoutIdLookup, keyed by their expected tag strings.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        static {
            sKeys.put("layout/activity_crop_0", LayoutIds.activity_crop);
            sKeys.put("layout/dialog_loading_0", LayoutIds.dialog_loading);
            sKeys.put("layout/item_shimmer_ads_150dp_new_0", LayoutIds.item_shimmer_ads_150dp_new);
            sKeys.put("layout/libphotoeditor_activity_main_video_new_0", LayoutIds.libphotoeditor_activity_main_video_new);
            sKeys.put("layout/shimmer_native_100_layout_0", LayoutIds.shimmer_native_100_layout);
            sKeys.put("layout/shimmer_native_300_layout_0", LayoutIds.shimmer_native_300_layout);
        }
    }
}
