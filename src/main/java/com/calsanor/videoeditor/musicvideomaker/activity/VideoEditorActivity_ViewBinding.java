/*
 * Connects the editor screen's layout to VideoEditorActivity: the constructor looks up each
 * required view under source, casts it to the field's widget class and stores it on the target.
 * Eight of the views are also tool or navigation buttons. For those, the raw view is kept in a
 * matching field of this binder and given a debouncing click listener that forwards to the
 * activity's single onClick(View). Lookups run in source order, and a missing id or wrong widget
 * class throws and halts binding. The unbind method leaves fields and listeners in place.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.view.CustomDuration;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoEditorActivity_ViewBinding implements Unbinder {
  /**
   * Recorded by the constructor; unbind does not read it.
   */
  public VideoEditorActivity target;

  /**
   * Each field ending in View holds the exact view that received a click listener, assigned right
   * after its cast succeeds; a field stays null if binding threw before reaching its button.
   */
  public View linearTopVideoBackView;

  public View buttonSortView;

  public View buttonEditorView;

  public View buttonEffectView;

  public View buttonMusicView;

  public View buttonDurationView;

  public View buttonThemeView;

  public View buttonSaveView;

  /**
   * Must run on the UI thread after the layout is inflated; every listener below captures the
   * target parameter, so clicks reach the activity directly rather than through this.target.
   */
  @UiThread
  public VideoEditorActivity_ViewBinding(VideoEditorActivity target, View source) {
    this.target = target;

    target.rootHeader = Utils.findRequiredViewAsType(source, R.id.root_header_video_editor, "field 'rootHeader'", RelativeLayout.class);
    target.rootVideo = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'rootVideo'", FrameLayout.class);
    target.containerToolBar = Utils.findRequiredViewAsType(source, R.id.container_tool_bar, "field 'containerToolBar'", LinearLayout.class);
    target.rootToolBar = Utils.findRequiredViewAsType(source, R.id.root_tool_bar, "field 'rootToolBar'", LinearLayout.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.toolbox_container_fragment, "field 'containerFragment'", FrameLayout.class);
    target.themeFragment = Utils.findRequiredViewAsType(source, R.id.fragment_theme, "field 'themeFragment'", LinearLayout.class);
    target.musicFragment = Utils.findRequiredViewAsType(source, R.id.fragment_music_container, "field 'musicFragment'", LinearLayout.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.fragment_music_duration, "field 'musicDuration'", LinearLayout.class);
    target.effectFragment = Utils.findRequiredViewAsType(source, R.id.fragment_effect, "field 'effectFragment'", LinearLayout.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    // One local is reused for every clickable view: it is fetched untyped first so the same object
    // can be cast for the target's field and also wired to a listener.
    View view;
    // The description names both the field and onClick so that a missing-view exception reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.linear_button_save, "field 'layoutButtonSave' and method 'onClick'");
    // castView throws if the found view is not a LinearLayout, before any listener is attached.
    target.layoutButtonSave = Utils.castView(view, R.id.linear_button_save, "field 'layoutButtonSave'", LinearLayout.class);
    buttonSaveView = view;
    // ButterKnife's debouncing listener drops further clicks, on this or any other debounced view,
    // until the main thread re-enables it on its next pass, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every button forwards here with the clicked view, so onClick must tell the tools apart
        // by that view's id.
        target.onClick(clickedView);
      }
    });
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.image_button_save, "field 'iconCheck'", ImageView.class);
    // UniversalVideoView and its media controller come from the universalvideoview library; both
    // must exist in the layout under these ids.
    target.videoViewEditor = Utils.findRequiredViewAsType(source, R.id.video_view_editor, "field 'videoViewEditor'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    // The theme, duration, music, effect and editor buttons repeat the save button's pattern; only
    // the id, the target field and the binder field differ.
    view = Utils.findRequiredView(source, R.id.button_tool_theme, "field 'buttonTheme' and method 'onClick'");
    target.buttonTheme = Utils.castView(view, R.id.button_tool_theme, "field 'buttonTheme'", LinearLayout.class);
    buttonThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tool_duration, "field 'buttonDuration' and method 'onClick'");
    target.buttonDuration = Utils.castView(view, R.id.button_tool_duration, "field 'buttonDuration'", LinearLayout.class);
    buttonDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tool_music, "field 'buttonMusic' and method 'onClick'");
    target.buttonMusic = Utils.castView(view, R.id.button_tool_music, "field 'buttonMusic'", LinearLayout.class);
    buttonMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tool_effect, "field 'buttonEffect' and method 'onClick'");
    target.buttonEffect = Utils.castView(view, R.id.button_tool_effect, "field 'buttonEffect'", LinearLayout.class);
    buttonEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_tool_editor, "field 'buttonEditor' and method 'onClick'");
    target.buttonEditor = Utils.castView(view, R.id.button_tool_editor, "field 'buttonEditor'", LinearLayout.class);
    buttonEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Divider views are bound as plain View with no cast, so a widget of any class under these ids
    // is accepted.
    target.divideTheme = Utils.findRequiredView(source, R.id.view_divide_theme, "field 'divideTheme'");
    target.divideDuration = Utils.findRequiredView(source, R.id.view_divide_duration, "field 'divideDuration'");
    target.divideMusic = Utils.findRequiredView(source, R.id.view_divide_music, "field 'divideMusic'");
    target.divideEffect = Utils.findRequiredView(source, R.id.view_divide_effect, "field 'divideEffect'");
    target.divideEditor = Utils.findRequiredView(source, R.id.view_divide_editor, "field 'divideEditor'");
    target.btnDuration = Utils.findRequiredViewAsType(source, R.id.image_btn_duration, "field 'btnDuration'", ImageView.class);
    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_title_duration, "field 'textDuration'", TextView.class);
    target.textEditor = Utils.findRequiredViewAsType(source, R.id.text_title_editor, "field 'textEditor'", TextView.class);
    target.textEffect = Utils.findRequiredViewAsType(source, R.id.text_title_effect, "field 'textEffect'", TextView.class);
    target.textMusic = Utils.findRequiredViewAsType(source, R.id.text_title_music, "field 'textMusic'", TextView.class);
    target.textTheme = Utils.findRequiredViewAsType(source, R.id.text_title_theme, "field 'textTheme'", TextView.class);
    target.btnTheme = Utils.findRequiredViewAsType(source, R.id.image_btn_theme, "field 'btnTheme'", ImageView.class);
    target.btnMusic = Utils.findRequiredViewAsType(source, R.id.image_btn_music, "field 'btnMusic'", ImageView.class);
    target.btnEffect = Utils.findRequiredViewAsType(source, R.id.image_btn_effect, "field 'btnEffect'", ImageView.class);
    target.btnEditor = Utils.findRequiredViewAsType(source, R.id.image_btn_editor, "field 'btnEditor'", ImageView.class);
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.image_btn_sort, "field 'btnSort'", ImageView.class);
    target.imageOverlayBorder = Utils.findRequiredViewAsType(source, R.id.image_overlay_border, "field 'imageOverlayBorder'", ImageView.class);
    target.imageFilter = Utils.findRequiredViewAsType(source, R.id.image_filter, "field 'imageFilter'", ImageView.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layoutSeekBar, "field 'layoutSeekBar'", RelativeLayout.class);
    target.txtAlpha = Utils.findRequiredViewAsType(source, R.id.txtAlpha, "field 'txtAlpha'", TextView.class);
    target.seekBarAlpha = Utils.findRequiredViewAsType(source, R.id.seekBarAlpha, "field 'seekBarAlpha'", SeekBar.class);
    // The view with id BubbleSeekBar must be a CustomDuration from the project's view package, or
    // the cast fails.
    target.bubbleSeekBar = Utils.findRequiredViewAsType(source, R.id.BubbleSeekBar, "field 'bubbleSeekBar'", CustomDuration.class);
    target.imgIcDuration = Utils.findRequiredViewAsType(source, R.id.img_ic_duration, "field 'imgIcDuration'", ImageView.class);
    target.imgIcDurationEnd = Utils.findRequiredViewAsType(source, R.id.img_ic_duration_end, "field 'imgIcDurationEnd'", ImageView.class);
    // Unlike the ad container in the saved-video binding, this layoutAd is stored on the target.
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
    target.fragmentSort = Utils.findRequiredViewAsType(source, R.id.fragment_sort, "field 'fragmentSort'", FrameLayout.class);
    target.txtHeaderName = Utils.findRequiredViewAsType(source, R.id.txt_header_name, "field 'txtHeaderName'", TextView.class);
    target.horizontalScrollViewEdit = Utils.findRequiredViewAsType(source, R.id.HorizontalScrollView_edit, "field 'horizontalScrollViewEdit'", HorizontalScrollView.class);
    // The sort button is wired after the plain lookups above; if any of them throws, this button
    // and the back area get no listener.
    view = Utils.findRequiredView(source, R.id.button_tool_sort, "field 'buttonToolSort' and method 'onClick'");
    target.buttonToolSort = Utils.castView(view, R.id.button_tool_sort, "field 'buttonToolSort'", LinearLayout.class);
    buttonSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back area is cast to RelativeLayout rather than LinearLayout like the tool buttons, so
    // the layout's widget under this id must match.
    view = Utils.findRequiredView(source, R.id.linear_top_video_back, "field 'linearTopVideoBack' and method 'onClick'");
    target.linearTopVideoBack = Utils.castView(view, R.id.linear_top_video_back, "field 'linearTopVideoBack'", RelativeLayout.class);
    linearTopVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Does nothing: the target's fields, the views stored in this binder and their click listeners
   * all remain set after this call.
   */
  @Override
  public void unbind() {
  }
}
