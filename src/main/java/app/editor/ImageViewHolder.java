package app.editor;

import android.widget.ImageView;

import holders.ViewHolderBase;

public class ImageViewHolder extends ViewHolderBase {
  /**
   * This class adds no state of its own to ViewHolderBase.
   */
  public ImageViewHolder(ImageView imageView) {
  }
}
