/*
 * Abstract base for the music tab binding. It takes nine views in a fixed order and stores only
 * the fifth argument, linearLayout4, which MusicTabsBinding fills from slot 9, as rootLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MusicTabsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public MusicTabsLayoutBinding(Object obj, View view, int i, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, LinearLayout linearLayout4, TabLayout tabLayout, TextView textView, TextView textView2, ViewPager viewPager) {
        super(obj, view, i);
        this.rootLayout = linearLayout4;
    }
}
