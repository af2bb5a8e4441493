/*
 * Binds a fourteen-view playback layout with a RelativeLayout root and no data variables.
 * mapBindings fills slots 1 to 13 from sViewIds and puts the root in slot 0. The array constructor
 * casts each slot and passes it to ContentLayoutBinding, which stores the root and the frame
 * layout. Rebind state is a single dirtyFlags word, read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlaybackControlsBinding extends ContentLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // Slots are numbered by position in this table, not by view name, and the constructor picks
    // each one by number. For example, playbackImageView1 is slot 12 and becomes the superclass's
    // imageView1 argument.
    sViewIds.put(app.res.ViewIds.playbackFrameLayout, 1);
    sViewIds.put(app.res.ViewIds.playbackLinearLayout3, 2);
    sViewIds.put(app.res.ViewIds.playbackImageView4, 3);
    sViewIds.put(app.res.ViewIds.playbackImageView3, 4);
    sViewIds.put(app.res.ViewIds.playbackScrollView, 5);
    sViewIds.put(app.res.ViewIds.playbackLinearLayout5, 6);
    sViewIds.put(app.res.ViewIds.playbackLinearLayout1, 7);
    sViewIds.put(app.res.ViewIds.playbackLinearLayout2, 8);
    sViewIds.put(app.res.ViewIds.playbackImageView5, 9);
    sViewIds.put(app.res.ViewIds.playbackTextView, 10);
    sViewIds.put(app.res.ViewIds.playbackImageView2, 11);
    sViewIds.put(app.res.ViewIds.playbackImageView1, 12);
    sViewIds.put(app.res.ViewIds.playbackLinearLayout4, 13);
  }

  public PlaybackControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the 13 mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewIds));
  }
  public PlaybackControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the ContentLayoutBinding parameters. bindings[0] lands in rootLayout as
    // the seventh argument, and bindings[1] (playbackFrameLayout) lands in frameLayout as the
    // eighth. A view whose class doesn't match its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.HorizontalScrollView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // rootLayout is the superclass field set from bindings[0], so this line only works after super
    // has returned.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  // No bound variables: only the dirty flag is cleared.
  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
}
