/*
 * Image-loading listener that keeps every callback of its base listener unchanged.
 */
package app.editor;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageViewHolder extends SimpleImageLoadingListener {
  public ImageViewHolder(ImageView imageView) {
  }
}
