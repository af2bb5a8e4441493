/*
 * Fills LoadingActivity's three ImageView fields from the inflated view by id, where
 * findRequiredViewAsType throws if a view is missing or of the wrong type, and clears the fields
 * again on unbind.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class LoadingActivity_ViewBinding implements Unbinder {
    public LoadingActivity target;

    @UiThread
    public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
        this.target = target;

        target.logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logo'", ImageView.class);
        target.imvTitle = Utils.findRequiredViewAsType(source, R.id.imv_title, "field 'imvTitle'", ImageView.class);
        target.imvCamera = Utils.findRequiredViewAsType(source, R.id.imv_camera, "field 'imvCamera'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoadingActivity target = this.target;
        // Nulling target first makes any later unbind call skip clearing the fields.
        this.target = null;
        if (target != null) {
            target.logo = null;
            target.imvTitle = null;
            target.imvCamera = null;
        }
    }

}
