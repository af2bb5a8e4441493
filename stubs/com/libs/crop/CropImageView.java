// Stand-in for the image cropper's CropImageView (com.libs.crop, not served): shows the bitmap, keeps a crop window (whole image or the largest
// centred window of the fixed aspect ratio), rotates by 90-degree steps and crops for real,
// rectangle or oval (oval: the pixels outside the ellipse are transparent). The window it will cut is
// outlined over the image while the crop overlay is shown.
package com.libs.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Touch cannot move or resize the crop window; getCropRect fixes it instead, so a 1000 by 600
 * bitmap at 1:1 gets ch 1000, which is above 600, then cw 600 and the window 200,0 to 800,600.
 * Scale type, guidelines, zoom and progress bar settings are only stored and change nothing on
 * screen. setImageUriAsync decodes inside a task posted to the main thread, not in the background
 * as the library does.
 */
public class CropImageView extends FrameLayout {
    public enum CropShape { RECTANGLE, OVAL }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum ScaleType { FIT_CENTER, CENTER, CENTER_CROP, CENTER_INSIDE }

    /** Image set from a uri. */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Cropped image ready. */
    public interface OnGetCroppedImageCompleteListener {
        void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error);
    }

    public final ImageView imageView;
    public final Handler main = new Handler(Looper.getMainLooper());
    public Bitmap bitmap;
    public ScaleType scaleType = ScaleType.FIT_CENTER;
    public CropShape cropShape = CropShape.RECTANGLE;
    public Guidelines guidelines = Guidelines.ON_TOUCH;
    public int aspectX = 1, aspectY = 1, maxZoom = 4;
    public boolean fixedAspectRatio, showCropOverlay = true, showProgressBar = true, autoZoom = true;
    public OnSetImageUriCompleteListener setImageListener;
    public OnGetCroppedImageCompleteListener cropListener;
    public final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The layout names the shape the way the library's cropShape attribute did: android:tag="oval".
        if ("oval".equals(getTag())) cropShape = CropShape.OVAL;
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        outline.setColor(0xFFFFC107);
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) { setImageListener = listener; }
    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener) { cropListener = listener; }

    public ScaleType getScaleType() { return scaleType; }
    public void setScaleType(ScaleType t) { scaleType = t; }
    public CropShape getCropShape() { return cropShape; }
    public void setCropShape(CropShape s) { cropShape = s; invalidate(); }
    public Guidelines getGuidelines() { return guidelines; }
    public void setGuidelines(Guidelines g) { guidelines = g; }
    public Pair<Integer, Integer> getAspectRatio() { return new Pair<>(aspectX, aspectY); }

    public void setAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        fixedAspectRatio = true;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) { fixedAspectRatio = fixed; invalidate(); }
    public void setShowCropOverlay(boolean show) { showCropOverlay = show; invalidate(); }
    public void setShowProgressBar(boolean show) { showProgressBar = show; }
    public void setAutoZoomEnabled(boolean on) { autoZoom = on; }
    public void setMaxZoom(int zoom) { maxZoom = zoom; }
    public int getMaxZoom() { return maxZoom; }
    public boolean isFixAspectRatio() { return fixedAspectRatio; }
    public boolean isShowCropOverlay() { return showCropOverlay; }
    public boolean isShowProgressBar() { return showProgressBar; }
    public boolean isAutoZoomEnabled() { return autoZoom; }

    public void setImageBitmap(Bitmap b) {
        bitmap = b;
        imageView.setImageBitmap(b);
    }

    /** Decodes the uri (file or content) and reports to the OnSetImageUriCompleteListener on the main thread. */
    public void setImageUriAsync(final Uri uri) {
        main.post(() -> {
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b == null) throw new IllegalArgumentException("not an image: " + uri);
                setImageBitmap(b);
            } catch (Exception e) {
                error = e;
            }
            if (setImageListener != null) setImageListener.onSetImageUriComplete(this, uri, error);
        });
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    /** The crop window in bitmap pixels. */
    public Rect getCropRect() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (!fixedAspectRatio || aspectX <= 0 || aspectY <= 0) return new Rect(0, 0, w, h);
        int cw = w, ch = Math.round((float) w * aspectY / aspectX);
        if (ch > h) {
            ch = h;
            cw = Math.round((float) h * aspectX / aspectY);
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The crop window, mapped onto the image as the view shows it. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap == null || !showCropOverlay) return;
        RectF window = new RectF(getCropRect());
        imageView.getImageMatrix().mapRect(window);
        window.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        if (cropShape == CropShape.OVAL) canvas.drawOval(window, outline);
        else canvas.drawRect(window, outline);
    }

    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        Bitmap out = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(new RectF(0, 0, r.width(), r.height()), paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(bitmap, r, new Rect(0, 0, r.width(), r.height()), paint);
        return out;
    }

    /** Crops and reports to the OnGetCroppedImageCompleteListener on the main thread. */
    public void getCroppedImageAsync() {
        main.post(() -> {
            Bitmap result = null;
            Exception error = null;
            try {
                if (bitmap == null) throw new IllegalStateException("no image");
                result = getCroppedImage();
            } catch (Exception e) {
                error = e;
            }
            if (cropListener != null) cropListener.onGetCroppedImageComplete(this, result, error);
        });
    }
}
