/*
 * Fills the five view fields of a SortFragment by id from the given root, casting each to its
 * declared widget type; a missing id or a wrong type fails at once, with the quoted field name in
 * the message.
 */
package com.calsanor.videoeditor.musicvideomaker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class SortFragment_ViewBinding implements Unbinder {
    @UiThread
    public SortFragment_ViewBinding(SortFragment target, View source) {
        target.recyclerListSort = Utils.findRequiredViewAsType(source, R.id.recycler_list_sort, "field 'recyclerListSort'", RecyclerView.class);
        target.btnSaveSort = Utils.findRequiredViewAsType(source, R.id.btn_save_sort, "field 'btnSaveSort'", TextView.class);
        target.btnBackSort = Utils.findRequiredViewAsType(source, R.id.btnBackSort, "field 'btnBackSort'", ImageView.class);
        target.btnHideSort = Utils.findRequiredViewAsType(source, R.id.btn_hide_sort, "field 'btnHideSort'", LinearLayout.class);
        target.icBtnHideSort = Utils.findRequiredViewAsType(source, R.id.ic_btn_hide_sort, "field 'icBtnHideSort'", ImageView.class);
    }

    /**
     * Nothing is released: the fragment's fields keep their views, and this class set no
     * listeners.
     */
    @Override
    public void unbind() {
    }
}
