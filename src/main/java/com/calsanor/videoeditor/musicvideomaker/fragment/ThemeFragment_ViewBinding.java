/*
 * Finds the required RecyclerView by id under the given root and stores it in the ThemeFragment's
 * mRecyclerView field; unbind releases nothing.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class ThemeFragment_ViewBinding implements Unbinder {
    @UiThread
    public ThemeFragment_ViewBinding(ThemeFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list_border, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
