/*
 * Carries the nine crop view settings between CropFragment and its activity: pushOptionsToActivity
 * fills it from the view, applyOptions writes it back.
 */
package app.crop;

import android.util.Pair;

import com.libs.crop.CropImageView;

public final class CropOptions {
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.CENTER_INSIDE;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    /**
     * applyOptions passes first, then second, to setAspectRatio.
     */
    public Pair<Integer, Integer> aspectRatio = new Pair<Integer,Integer>(1,1);
    public boolean fixedAspectRatio;
    public boolean showCropOverlay;
    public boolean showProgressBar;
    public boolean autoZoomEnabled;
    public int maxZoom;
}
