/*
 * Generated-style view binding for MyVideoAdapterInSaved.ViewHolder. It looks up the four row
 * views in the inflated item layout by resource id and assigns them to the holder's public fields.
 * Unbinding does nothing because the binding keeps no references of its own.
 */
package com.calsanor.videoeditor.musicvideomaker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class MyVideoAdapterInSaved$ViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public MyVideoAdapterInSaved$ViewHolder_ViewBinding(MyVideoAdapterInSaved.ViewHolder target,
      View source) {
    // Each lookup fails right away if the id is absent or the view has another class, and the
    // quoted field name appears in the error message.
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.text_save_video_duration, "field 'txtDuration'", TextView.class);
    target.thumbVideo = Utils.findRequiredViewAsType(source, R.id.thumbVideo, "field 'thumbVideo'", ImageView.class);
    target.bgClick = Utils.findRequiredViewAsType(source, R.id.bgClick, "field 'bgClick'", ImageView.class);
    target.layoutThumbVideo = Utils.findRequiredViewAsType(source, R.id.linear_video_thumb, "field 'layoutThumbVideo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // No references are held to release.
  }
}
