/*
 * Abstract binding base for the video list screen that keeps seven views as public final fields:
 * shimmer layout, recommended image and container, header layout, native ad container, rate-us
 * layout and visible ad container. Each is assigned once in the constructor, so subclasses can
 * read them as soon as the super call returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class VideoListBaseBinding extends ViewDataBinding {

    /**
     * Taken from the recommendedImage parameter, which VideoListBinding fills with slot 9.
     */
    @NonNull
    public final ImageView recommendedImage;

    @NonNull
    public final FrameLayout recommendedContainer;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout nativeAdContainer;

    @NonNull
    public final LinearLayout rateUsLayout;

    @NonNull
    public final RelativeLayout adVisibleContainer;
    /**
     * rateUsRoot is stored as rateUsLayout, and adVisibleContainer is stored as adVisibleContainer. The
     * other view arguments are accepted and dropped. Order must match VideoListBinding's casts,
     * because many arguments share a type.
     */
    public VideoListBaseBinding(Object bindingComponent, View root, int localFieldCount,ShimmerFrameLayout shimmerLayout,ImageView iconPlay,ImageView imageThumbVideoSaved,ImageView imgAdsCatface,ImageView recommendedImage,LinearLayout layoutAdSaveBottom,ImageView layoutPhotoRateUs,FrameLayout recommendedContainer,LinearLayout rateUsRoot,LinearLayout headerLayout,LinearLayout nativeAdContainer,ContentLoadingProgressBar loadingListVideo,LinearLayout rootLayout,RecyclerView recyclerListVideo,RelativeLayout relativeRootThumbVideo,RelativeLayout adChilContainer,RelativeLayout adContainer,RelativeLayout adVisibleContainer,TextView textSavePath) {
        super(bindingComponent, root, localFieldCount);
        // Parameters such as iconPlay, recyclerListVideo and textSavePath reach no field.
        this.shimmerLayout = shimmerLayout;
        this.recommendedImage = recommendedImage;
        this.recommendedContainer = recommendedContainer;
        this.headerLayout = headerLayout;
        this.nativeAdContainer = nativeAdContainer;
        this.rateUsLayout = rateUsRoot;
        this.adVisibleContainer = adVisibleContainer;
    }
    /**
     * Declared after the constructor; as a blank final it is still assigned exactly once there,
     * before VideoListBinding clears its tag.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
}
