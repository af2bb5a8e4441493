/*
 * Looks up recycler_list_effect in the inflated view and stores it in the fragment's
 * mRecyclerView, failing if the view is missing or of another type; unbind leaves the field as it
 * is.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class EffectFragment_ViewBinding implements Unbinder {

  @UiThread
  public EffectFragment_ViewBinding(EffectFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_effect, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
