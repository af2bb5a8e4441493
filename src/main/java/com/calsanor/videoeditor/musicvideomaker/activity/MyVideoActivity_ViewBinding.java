/*
 * Binds the saved-video screen's title, list, back button, empty-state layout and back icon into a
 * MyVideoActivity. The constructor records the target so that unbind can later null out each field
 * it assigned.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class MyVideoActivity_ViewBinding implements Unbinder {
  public MyVideoActivity target;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target, View source) {
    this.target = target;

    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_action_bar_title_common, "field 'titleText'", TextView.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.recycler_list_video_saved, "field 'videoList'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.linear_root_btn_back, "field 'backButton'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.linear_root_video_empty, "field 'emptyLayout'", LinearLayout.class);
    // The activity keeps no field for the ad container; the lookup only checks that it exists.
    Utils.findRequiredViewAsType(source, R.id.linear_ad_empty_video, "field 'layoutAd'", LinearLayout.class);
    target.backImage = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'backImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyVideoActivity target = this.target;
    // A second call finds the target already null and throws, so unbind can succeed only once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five assigned fields are reset; the ad container was never stored, so it needs no
    // clearing.
    target.titleText = null;
    target.videoList = null;
    target.backButton = null;
    target.emptyLayout = null;
    target.backImage = null;
  }
}
