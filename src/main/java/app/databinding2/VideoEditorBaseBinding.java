/*
 * Abstract binding base for the video editor screen that keeps six of the seventeen views its
 * constructor receives: durationLayout, borderView, sortContainer, seekBarLayout, themeContainer,
 * and the toolBoxContainer argument stored as effectContainer. The other views, including the
 * video view, media controller and seek bar, are accepted and not stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calsanor.videoeditor.musicvideomaker.activity.view.CustomDuration;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public abstract class VideoEditorBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout durationLayout;
    @NonNull
    public final View borderView;
    @NonNull
    public final FrameLayout effectContainer;
    @NonNull
    public final FrameLayout sortContainer;
    /**
     * Fields are chosen by parameter position: toolBoxContainer, not effectLayout, becomes
     * effectContainer, so callers must pass views in exactly this order.
     */
    public VideoEditorBaseBinding(Object bindingComponent, View root, int localFieldCount, CustomDuration seekBar, LinearLayout seekBarLayout, LinearLayout effectLayout, LinearLayout musicContainer, LinearLayout musicDuration, FrameLayout themeContainer, LinearLayout themeLayout, ImageView filterImage, ImageView overlayBorderImage, ImageView durationIcon, ImageView durationEndIcon, LinearLayout durationLayout, View borderView, UniversalMediaController mediaController, FrameLayout toolBoxContainer, FrameLayout sortContainer, UniversalVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.durationLayout = durationLayout;
        this.borderView = borderView;
        this.effectContainer = toolBoxContainer;
        this.sortContainer = sortContainer;
        this.seekBarLayout = seekBarLayout;
        this.themeContainer = themeContainer;
    }
    /**
     * Declared after the constructor but still blank finals, each assigned exactly once there.
     */
    @NonNull
    public final LinearLayout seekBarLayout;
    @NonNull
    public final FrameLayout themeContainer;
}
