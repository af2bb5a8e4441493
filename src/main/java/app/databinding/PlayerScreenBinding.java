/*
 * Binds the player screen: a FrameLayout root over 86 mapped views, with no data variables.
 * mapBindings fills an 87-slot array, putting the root in slot 0 and slots 1 to 86 from sViewIds.
 * The array constructor casts every slot and passes all 87 views to DetailScreenBinding in that
 * class's parameter order, which differs from slot order. Once the root tag is cleared and the
 * binding is attached to the root, invalidateAll marks it dirty. From then on, hasPendingBindings,
 * invalidateAll and executeBindings share the dirtyFlags word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlayerScreenBinding extends DetailScreenBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots are given by position in this list,
   * from 1 upward, and the constructor relies on these exact numbers.
   */
  @Nullable
  public static final SparseIntArray sViewIds = new SparseIntArray();
  static {
    // Slot 1 feeds relativeLayout1, the 45th superclass argument.
    sViewIds.put(app.res.ViewIds.playerRelativeLayout1, 1);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout10, 2);
    // Slot 3 is passed as linearLayout2, the second argument.
    sViewIds.put(app.res.ViewIds.playerLinearLayout2, 3);
    sViewIds.put(app.res.ViewIds.playerImageView19, 4);
    // Slot 5 becomes textView1, the 68th argument.
    sViewIds.put(app.res.ViewIds.playerTextView1, 5);
    sViewIds.put(app.res.ViewIds.playerTextView16, 6);
    sViewIds.put(app.res.ViewIds.playerLinearLayout14, 7);
    sViewIds.put(app.res.ViewIds.playerImageView21, 8);
    sViewIds.put(app.res.ViewIds.playerLinearLayout8, 9);
    sViewIds.put(app.res.ViewIds.playerImageView20, 10);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout8, 11);
    // The two seek bars are at slots 12 and 46 and are passed as seekBar1 and seekBar2, the 66th
    // and 67th arguments.
    sViewIds.put(app.res.ViewIds.playerSeekBar1, 12);
    sViewIds.put(app.res.ViewIds.playerTextView3, 13);
    sViewIds.put(app.res.ViewIds.playerLinearLayout20, 14);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout9, 15);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout2, 16);
    sViewIds.put(app.res.ViewIds.playerLinearLayout21, 17);
    sViewIds.put(app.res.ViewIds.playerLinearLayout5, 18);
    sViewIds.put(app.res.ViewIds.playerImageView8, 19);
    sViewIds.put(app.res.ViewIds.playerTextView5, 20);
    sViewIds.put(app.res.ViewIds.playerLinearLayout4, 21);
    sViewIds.put(app.res.ViewIds.playerImageView7, 22);
    sViewIds.put(app.res.ViewIds.playerTextView4, 23);
    sViewIds.put(app.res.ViewIds.playerLinearLayout15, 24);
    sViewIds.put(app.res.ViewIds.playerImageView15, 25);
    sViewIds.put(app.res.ViewIds.playerTextView14, 26);
    sViewIds.put(app.res.ViewIds.playerLinearLayout9, 27);
    sViewIds.put(app.res.ViewIds.playerImageView10, 28);
    sViewIds.put(app.res.ViewIds.playerTextView9, 29);
    sViewIds.put(app.res.ViewIds.playerLinearLayout16, 30);
    sViewIds.put(app.res.ViewIds.playerImageView16, 31);
    sViewIds.put(app.res.ViewIds.playerTextView15, 32);
    // Slots 33 to 35 hold relativeLayout4, relativeLayout6 and relativeLayout5. They are passed as
    // arguments 51, 55 and 54, which is superclass order, not table order.
    sViewIds.put(app.res.ViewIds.playerRelativeLayout4, 33);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout6, 34);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout5, 35);
    sViewIds.put(app.res.ViewIds.playerLinearLayout3, 36);
    sViewIds.put(app.res.ViewIds.playerLinearLayout24, 37);
    sViewIds.put(app.res.ViewIds.playerImageView6, 38);
    sViewIds.put(app.res.ViewIds.playerImageView5, 39);
    // Slots 40 to 43 are imageView1 to imageView4, arguments 6 to 9; imageView5 comes from slot 39
    // as the 10th.
    sViewIds.put(app.res.ViewIds.playerImageView1, 40);
    sViewIds.put(app.res.ViewIds.playerImageView2, 41);
    sViewIds.put(app.res.ViewIds.playerImageView3, 42);
    sViewIds.put(app.res.ViewIds.playerImageView4, 43);
    sViewIds.put(app.res.ViewIds.playerLinearLayout25, 44);
    sViewIds.put(app.res.ViewIds.playerLinearLayout26, 45);
    sViewIds.put(app.res.ViewIds.playerSeekBar2, 46);
    sViewIds.put(app.res.ViewIds.playerTextView2, 47);
    sViewIds.put(app.res.ViewIds.playerLinearLayout23, 48);
    sViewIds.put(app.res.ViewIds.playerLinearLayout6, 49);
    // Slot 50 is cast to AppCompatImageView and passed as appCompatImageView3, the 30th argument.
    sViewIds.put(app.res.ViewIds.playerAppCompatImageView3, 50);
    sViewIds.put(app.res.ViewIds.playerTextView7, 51);
    sViewIds.put(app.res.ViewIds.playerLinearLayout7, 52);
    sViewIds.put(app.res.ViewIds.playerImageView9, 53);
    sViewIds.put(app.res.ViewIds.playerTextView8, 54);
    sViewIds.put(app.res.ViewIds.playerLinearLayout11, 55);
    sViewIds.put(app.res.ViewIds.playerImageView12, 56);
    sViewIds.put(app.res.ViewIds.playerTextView11, 57);
    sViewIds.put(app.res.ViewIds.playerLinearLayout10, 58);
    sViewIds.put(app.res.ViewIds.playerImageView11, 59);
    sViewIds.put(app.res.ViewIds.playerTextView10, 60);
    sViewIds.put(app.res.ViewIds.playerLinearLayout17, 61);
    sViewIds.put(app.res.ViewIds.playerImageView17, 62);
    sViewIds.put(app.res.ViewIds.playerTextView18, 63);
    sViewIds.put(app.res.ViewIds.playerLinearLayout18, 64);
    sViewIds.put(app.res.ViewIds.playerImageView18, 65);
    sViewIds.put(app.res.ViewIds.playerTextView19, 66);
    sViewIds.put(app.res.ViewIds.playerLinearLayout12, 67);
    sViewIds.put(app.res.ViewIds.playerImageView13, 68);
    sViewIds.put(app.res.ViewIds.playerTextView12, 69);
    sViewIds.put(app.res.ViewIds.playerLinearLayout13, 70);
    sViewIds.put(app.res.ViewIds.playerImageView14, 71);
    sViewIds.put(app.res.ViewIds.playerTextView13, 72);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout7, 73);
    sViewIds.put(app.res.ViewIds.playerTextView17, 74);
    // Slot 75 is the only HorizontalScrollView and is passed as scrollView, the 52nd argument.
    sViewIds.put(app.res.ViewIds.playerScrollView, 75);
    sViewIds.put(app.res.ViewIds.playerLinearLayout22, 76);
    // Slot 77 is passed first of all, as linearLayout1, though it comes near the end of this
    // table.
    sViewIds.put(app.res.ViewIds.playerLinearLayout1, 77);
    sViewIds.put(app.res.ViewIds.playerAppCompatImageView1, 78);
    sViewIds.put(app.res.ViewIds.playerTextView6, 79);
    sViewIds.put(app.res.ViewIds.playerAppCompatImageView2, 80);
    sViewIds.put(app.res.ViewIds.playerRelativeLayout3, 81);
    // Slot 82 is passed between textView2 and textView3, as the 70th argument, matching where
    // relativeLayout11 sits in the superclass list.
    sViewIds.put(app.res.ViewIds.playerRelativeLayout11, 82);
    sViewIds.put(app.res.ViewIds.playerImageView22, 83);
    sViewIds.put(app.res.ViewIds.playerLinearLayout19, 84);
    sViewIds.put(app.res.ViewIds.playerLinearLayout27, 85);
    // Slot 86 is the last and highest, which is why the array has 87 entries. A new id at slot 87
    // would need a size of 88 and a matching constructor argument.
    sViewIds.put(app.res.ViewIds.playerProgressBar, 86);
  }

  public PlayerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The constructor indexes up to bindings[86], so the array must hold 87 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewIds));
  }
  public PlayerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow DetailScreenBinding's parameter list, not slot order. bindings[77]
    // (playerLinearLayout1) comes first. bindings[0], the root, is the 27th and lands in
    // rootLayout. bindings[66] (playerTextView19) is the 87th and last. Each cast must match the
    // view's class, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[77]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[41]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.LinearLayout) bindings[49]
        , (android.widget.ImageView) bindings[38]
        , (android.widget.LinearLayout) bindings[52]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[58]
        , (android.widget.LinearLayout) bindings[55]
        , (AppCompatImageView) bindings[78]
        , (android.widget.LinearLayout) bindings[67]
        , (android.widget.LinearLayout) bindings[70]
        , (android.widget.LinearLayout) bindings[7]
        , (AppCompatImageView) bindings[80]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.LinearLayout) bindings[61]
        , (android.widget.LinearLayout) bindings[64]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[19]
        , (AppCompatImageView) bindings[50]
        , (android.widget.ImageView) bindings[53]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.ImageView) bindings[59]
        , (android.widget.ImageView) bindings[56]
        , (android.widget.ImageView) bindings[68]
        , (android.widget.ImageView) bindings[71]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[62]
        , (android.widget.ImageView) bindings[65]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[83]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[84]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[81]
        , (android.widget.RelativeLayout) bindings[33]
        , (android.widget.HorizontalScrollView) bindings[75]
        , (android.widget.LinearLayout) bindings[76]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.RelativeLayout) bindings[34]
        , (android.widget.RelativeLayout) bindings[73]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[48]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[37]
        , (android.widget.LinearLayout) bindings[44]
        , (android.widget.LinearLayout) bindings[45]
        , (android.widget.LinearLayout) bindings[85]
        , (android.widget.ProgressBar) bindings[86]
        , (android.widget.SeekBar) bindings[12]
        , (android.widget.SeekBar) bindings[46]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[47]
        , (android.widget.RelativeLayout) bindings[82]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[79]
        , (android.widget.TextView) bindings[51]
        , (android.widget.TextView) bindings[54]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[60]
        , (android.widget.TextView) bindings[57]
        , (android.widget.TextView) bindings[69]
        , (android.widget.TextView) bindings[72]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[74]
        , (android.widget.TextView) bindings[63]
        , (android.widget.TextView) bindings[66]
        );
    // rootLayout here is the DetailScreenBinding field filled from bindings[0].
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones field default with 1; either way, hasPendingBindings reports true
    // until executeBindings clears it.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Reads under the same lock that executeBindings and invalidateAll use, so a flag set on
        // another thread is seen here.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value means pending. requestRebind, called outside the lock, schedules the
        // work that ends in executeBindings.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the count passed to super is 0), so there is no change
    // to react to, and false asks for no rebind.
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id without storing anything; executeBindings reads no variables.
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
