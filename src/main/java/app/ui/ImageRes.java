package app.ui;

import com.calsanor.videoeditor.musicvideomaker.R;

/**
 * Image resource ids that the image-loading helpers use as placeholder and error image.
 */
public final class ImageRes {
    public static final int mylibsutil_bg_null = R.drawable.mylibsutil_bg_null;
}
