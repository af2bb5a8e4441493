package app.crop;

import android.util.Pair;

import com.libs.crop.CropImageView;

/**
 * Mutable settings holder passed between CropFragment and CropActivity. aspectRatio must stay
 * non-null because applyOptions reads both halves.
 */
public final class CropOptions {
    public CropImageView.g_2 scaleType = CropImageView.g_2.CENTER_INSIDE;
    public CropImageView.b_2 cropShape = CropImageView.b_2.RECTANGLE;
    public CropImageView.c_2 guidelines = CropImageView.c_2.ON_TOUCH;
    public Pair<Integer, Integer> aspectRatio = new Pair<Integer,Integer>(1,1);
    public boolean fixedAspectRatio;
    public boolean showCropOverlay;
    public boolean showProgressBar;
    public boolean autoZoomEnabled;
    public int maxZoom;
}
