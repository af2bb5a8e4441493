/*
 * Binds the music tab screen. Nine ids map to slots 1 to 9, and mapBindings fills a ten-slot array
 * with the root at 0. The second constructor casts the slots into parent arguments and keeps the
 * root LinearLayout here. The layout binds no data, so executeBindings does nothing but clear the
 * dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.google.android.material.tabs.TabLayout;

public class MusicTabsBinding extends MusicTabsLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tabs_music, 1);
        sViewsWithIds.put(R.id.btnBack_music, 2);
        sViewsWithIds.put(R.id.image_back, 3);
        sViewsWithIds.put(R.id.Tutorial_online, 4);
        sViewsWithIds.put(R.id.txt_music_online, 5);
        sViewsWithIds.put(R.id.Tutorial_offline, 6);
        sViewsWithIds.put(R.id.txt_music_offline, 7);
        sViewsWithIds.put(R.id.viewpager_tab_music, 8);
        sViewsWithIds.put(R.id.rll_activity_splash__bannerAdContainer, 9);
    }

    public MusicTabsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules a pass that calls executeBindings, which here only clears the
        // flags.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public MusicTabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the parent's parameter order, not slot order: 6, 4, 2, 3, 9, 1, 7,
        // 5, 8. The parent stores slot 9 (rll_activity_splash__bannerAdContainer) as rootLayout,
        // while the view at slot 0 is kept here as mboundView0.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[6], (LinearLayout) objArr[4], (LinearLayout) objArr[2], (ImageView) objArr[3], (LinearLayout) objArr[9], (TabLayout) objArr[1], (TextView) objArr[7], (TextView) objArr[5], (ViewPager) objArr[8]);
        // All bits stay set until invalidateAll() below resets the flags to 1.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clears the tag mapBindings used on the root view; setRootTag then puts this binding on
        // it.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
