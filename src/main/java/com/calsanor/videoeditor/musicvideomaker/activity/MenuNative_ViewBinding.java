/*
 * Fills the view fields of a MenuNative object from an inflated layout. Each assignment looks up
 * one resource id under the given source view and casts the match to the widget class the field
 * expects. All the work happens in the constructor, in one pass from top to bottom. Every lookup
 * is required, so a missing id or a view of another class raises an exception and stops binding at
 * that field. The binder keeps no reference to its target, and its unbind method leaves the fields
 * as they are.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

public class MenuNative_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread after source has been inflated, because each lookup searches the
   * live view hierarchy under source.
   */
  @UiThread
  public MenuNative_ViewBinding(MenuNative target, View source) {
    // Fields are set one by one in this order; if a later lookup throws, the fields above it
    // already hold views and the rest stay untouched.
    target.btnTriggerAd = Utils.findRequiredViewAsType(source, R.id.linear_trigger_ad_menu, "field 'btnTriggerAd'", LinearLayout.class);
    target.imgTriggerAd = Utils.findRequiredViewAsType(source, R.id.image_trigger_ad, "field 'imgTriggerAd'", ImageView.class);
    target.lnPolicy = Utils.findRequiredViewAsType(source, R.id.lnPolicy, "field 'lnPolicy'", LinearLayout.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layoutPhoto, "field 'layoutPhoto'", FrameLayout.class);
    target.imvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.image_header_title, "field 'imvHeaderTitle'", ImageView.class);
    target.layoutAds = Utils.findRequiredViewAsType(source, R.id.layout_menu_ads, "field 'layoutAds'", LinearLayout.class);
    target.imageTop = Utils.findRequiredViewAsType(source, R.id.image_top, "field 'imageTop'", ImageView.class);
    target.lnMenu = Utils.findRequiredViewAsType(source, R.id.lnMenu, "field 'lnMenu'", LinearLayout.class);
    target.rootButton = Utils.findRequiredViewAsType(source, R.id.root_button, "field 'rootButton'", LinearLayout.class);
    target.bottomShare = Utils.findRequiredViewAsType(source, R.id.linear_bottom_share, "field 'bottomShare'", LinearLayout.class);
    target.linearRate = Utils.findRequiredViewAsType(source, R.id.linear_rate_app, "field 'linearRate'", LinearLayout.class);
    // The field named linerFeedback takes the view with id linear_support_us; lnFeedBack further
    // down is a different view.
    target.linerFeedback = Utils.findRequiredViewAsType(source, R.id.linear_support_us, "field 'linerFeedback'", LinearLayout.class);
    target.linearMore = Utils.findRequiredViewAsType(source, R.id.linear_more_app, "field 'linearMore'", LinearLayout.class);
    target.linearPickPhoto = Utils.findRequiredViewAsType(source, R.id.linear_pick_photo, "field 'linearPickPhoto'", LinearLayout.class);
    target.linearMyVideo = Utils.findRequiredViewAsType(source, R.id.linear_my_video, "field 'linearMyVideo'", LinearLayout.class);
    target.lnRate = Utils.findRequiredViewAsType(source, R.id.lnRate, "field 'lnRate'", LinearLayout.class);
    target.lnShare = Utils.findRequiredViewAsType(source, R.id.lnShare, "field 'lnShare'", LinearLayout.class);
    target.lnFeedBack = Utils.findRequiredViewAsType(source, R.id.lnFeedBack, "field 'lnFeedBack'", LinearLayout.class);
    target.lnMoreApp = Utils.findRequiredViewAsType(source, R.id.lnMoreApp, "field 'lnMoreApp'", LinearLayout.class);
    target.imvRate = Utils.findRequiredViewAsType(source, R.id.imvRate, "field 'imvRate'", ImageView.class);
    target.imvShare = Utils.findRequiredViewAsType(source, R.id.imvShare, "field 'imvShare'", ImageView.class);
    target.imvFeedBack = Utils.findRequiredViewAsType(source, R.id.imvFeedBack, "field 'imvFeedBack'", ImageView.class);
    target.imvMoreApp = Utils.findRequiredViewAsType(source, R.id.imvMoreApp, "field 'imvMoreApp'", ImageView.class);
    target.imvCamera = Utils.findRequiredViewAsType(source, R.id.imvCamera, "field 'imvCamera'", ImageView.class);
    target.imvMyVideo = Utils.findRequiredViewAsType(source, R.id.imvMyVideo, "field 'imvMyVideo'", ImageView.class);
    target.imvRateBottom = Utils.findRequiredViewAsType(source, R.id.imvRateBottom, "field 'imvRateBottom'", ImageView.class);
    target.imvPolicy = Utils.findRequiredViewAsType(source, R.id.imv_policy, "field 'imvPolicy'", ImageView.class);
    // The quoted text passed to each lookup is used only to build the exception message that names
    // the failing field.
    target.imvAdsCatface = Utils.findRequiredViewAsType(source, R.id.imvAdsCatface, "field 'imvAdsCatface'", ImageView.class);
  }

  /**
   * Does nothing: with no stored target there is nothing to clear, and the views bound above stay
   * referenced by the target.
   */
  @Override
  public void unbind() {
  }
}
