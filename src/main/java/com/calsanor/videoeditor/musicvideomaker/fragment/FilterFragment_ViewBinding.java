/*
 * Looks up recycler_list_border in the inflated view and stores it in the filter fragment's
 * mRecyclerView, failing if the view is missing or of another type; unbind leaves the field
 * unchanged.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class FilterFragment_ViewBinding implements Unbinder {

  @UiThread
  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_border, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
