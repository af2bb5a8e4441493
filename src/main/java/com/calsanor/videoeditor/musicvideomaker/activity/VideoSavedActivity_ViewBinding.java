/*
 * Binds the views of a saved-video screen's layout to fields of a VideoSavedActivity, and later
 * clears them. The constructor looks up each view by resource id under the given root view and
 * assigns it, cast to its declared type, to the matching field of the target. unbind then nulls
 * each of those fields and drops its own reference to the target. The constructor's binding has to
 * happen before unbind, and unbind works only once per instance, because a second call finds the
 * target already cleared and throws.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;

/**
 * Implementing Unbinder lets whoever holds this object release the bindings through unbind without
 * knowing the activity type.
 */
public class VideoSavedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; it is non-null from the constructor until unbind, and its
   * being null is what marks the bindings as cleared.
   */
  public VideoSavedActivity target;

  /**
   * Runs on the main thread because it reads from the live view hierarchy under source.
   */
  @UiThread
  public VideoSavedActivity_ViewBinding(VideoSavedActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the given class; a missing
    // view makes the call throw, with the quoted text naming the field in the message.
    target.mLayoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad_save_bottom, "field 'mLayoutAd'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btnHome, "field 'btnHome'", TextView.class);
    target.textAd = Utils.findRequiredViewAsType(source, R.id.text_ad_top, "field 'textAd'", TextView.class);
    target.textFilePath = Utils.findRequiredViewAsType(source, R.id.text_save_path, "field 'textFilePath'", TextView.class);
    target.layoutThumbVideo = Utils.findRequiredViewAsType(source, R.id.relative_root_thumb_video, "field 'layoutThumbVideo'", RelativeLayout.class);
    target.imgThumbVideo = Utils.findRequiredViewAsType(source, R.id.image_thumb_video_saved, "field 'imgThumbVideo'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.iconPlay, "field 'iconPlay'", ImageView.class);
    target.lnInfo = Utils.findRequiredViewAsType(source, R.id.lnInfo, "field 'lnInfo'", LinearLayout.class);
    // The eight FrameLayout share buttons follow, and their eight ImageView icons are bound after
    // them in a different order; order does not matter since each assignment is independent.
    target.layoutHorizontalButtonShare = Utils.findRequiredViewAsType(source, R.id.layoutHorizontalButtonShare, "field 'layoutHorizontalButtonShare'", HorizontalScrollView.class);
    target.btnShareFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareFacebook, "field 'btnShareFacebook'", FrameLayout.class);
    target.btnShareInstagram = Utils.findRequiredViewAsType(source, R.id.btnShareInstagram, "field 'btnShareInstagram'", FrameLayout.class);
    target.btnShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.btnShareMessageDefault, "field 'btnShareMessageDefault'", FrameLayout.class);
    target.btnShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.btnShareGooglePlus, "field 'btnShareGooglePlus'", FrameLayout.class);
    target.btnShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.btnShareMessageFacebook, "field 'btnShareMessageFacebook'", FrameLayout.class);
    target.btnShareMessageMore = Utils.findRequiredViewAsType(source, R.id.btnShareMessageMore, "field 'btnShareMessageMore'", FrameLayout.class);
    target.btnShareYoutube = Utils.findRequiredViewAsType(source, R.id.btnShareYoutube, "field 'btnShareYoutube'", FrameLayout.class);
    target.btnShareTwitter = Utils.findRequiredViewAsType(source, R.id.btnShareTwitter, "field 'btnShareTwitter'", FrameLayout.class);
    target.iconShareTwitter = Utils.findRequiredViewAsType(source, R.id.iconShareTwitter, "field 'iconShareTwitter'", ImageView.class);
    target.iconShareYoutube = Utils.findRequiredViewAsType(source, R.id.iconShareYoutube, "field 'iconShareYoutube'", ImageView.class);
    target.iconShareFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareFacebook, "field 'iconShareFacebook'", ImageView.class);
    target.iconShareInstagram = Utils.findRequiredViewAsType(source, R.id.iconShareInstagram, "field 'iconShareInstagram'", ImageView.class);
    target.iconShareMessageDefault = Utils.findRequiredViewAsType(source, R.id.iconShareMessageDefault, "field 'iconShareMessageDefault'", ImageView.class);
    target.iconShareGooglePlus = Utils.findRequiredViewAsType(source, R.id.iconShareGooglePlus, "field 'iconShareGooglePlus'", ImageView.class);
    target.iconShareMessageFacebook = Utils.findRequiredViewAsType(source, R.id.iconShareMessageFacebook, "field 'iconShareMessageFacebook'", ImageView.class);
    target.iconShareMessageMore = Utils.findRequiredViewAsType(source, R.id.iconShareMessageMore, "field 'iconShareMessageMore'", ImageView.class);
    // Both list and progress bar are looked up by their ids, so a layout that lacks either one
    // fails here, not later when the list loads.
    target.listVideo = Utils.findRequiredViewAsType(source, R.id.recycler_list_video, "field 'listVideo'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_list_video, "field 'progressBar'", ContentLoadingProgressBar.class);
    target.layoutPhotoRecommended = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRecommended, "field 'layoutPhotoRecommended'", FrameLayout.class);
    target.layoutAdRecommendedSave = Utils.findRequiredViewAsType(source, R.id.layoutAdRecommendedSave, "field 'layoutAdRecommendedSave'", LinearLayout.class);
    target.layoutRate = Utils.findRequiredViewAsType(source, R.id.linear_root_rate_us, "field 'layoutRate'", LinearLayout.class);
    // The field name and the id differ here, as they do for several other fields; only the id
    // decides which view is bound.
    target.photoRate = Utils.findRequiredViewAsType(source, R.id.layoutPhotoRateUs, "field 'photoRate'", ImageView.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imvBack'", ImageView.class);
    target.imgAdsCatface = Utils.findRequiredViewAsType(source, R.id.imgAdsCatface, "field 'imgAdsCatface'", ImageView.class);
    // This is the last of the 35 lookups, and unbind clears exactly these same 35 fields.
    target.imgRecommended = Utils.findRequiredViewAsType(source, R.id.img_recommended, "field 'imgRecommended'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the parent's fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled at once while the clearing below still has the
    // activity to work on.
    VideoSavedActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields so any later call hits the guard above.
    this.target = null;

    // Each view field is set to null so the activity no longer keeps references to the views once
    // unbound.
    target.mLayoutAd = null;
    target.btnBack = null;
    target.btnHome = null;
    target.textAd = null;
    target.textFilePath = null;
    target.layoutThumbVideo = null;
    target.imgThumbVideo = null;
    target.iconPlay = null;
    target.lnInfo = null;
    target.layoutHorizontalButtonShare = null;
    target.btnShareFacebook = null;
    target.btnShareInstagram = null;
    target.btnShareMessageDefault = null;
    target.btnShareGooglePlus = null;
    target.btnShareMessageFacebook = null;
    target.btnShareMessageMore = null;
    target.btnShareYoutube = null;
    target.btnShareTwitter = null;
    target.iconShareTwitter = null;
    target.iconShareYoutube = null;
    target.iconShareFacebook = null;
    target.iconShareInstagram = null;
    target.iconShareMessageDefault = null;
    target.iconShareGooglePlus = null;
    target.iconShareMessageFacebook = null;
    target.iconShareMessageMore = null;
    target.listVideo = null;
    target.progressBar = null;
    target.layoutPhotoRecommended = null;
    target.layoutAdRecommendedSave = null;
    target.layoutRate = null;
    target.photoRate = null;
    target.imvBack = null;
    target.imgAdsCatface = null;
    target.imgRecommended = null;
  }
}
