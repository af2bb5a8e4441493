/*
 * Runs the slideshow editor. initData reads the photo lists from the Intent and renders a first
 * preview. Each tool either opens one menu container through openMenu, after showFullAd, or starts
 * another screen. Menu fragments and the photo editor send choices back through onEffectSelected,
 * onSortConfirmed, onDurationChanged and onActivityResult. These store the choices in the public
 * fields and call refreshPreview when the rendered clip would change, while borders and filters
 * are shown as images over the preview instead. getEditorChoices snapshots the fields for both
 * preview and export.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.view.CustomDuration;
import com.calsanor.videoeditor.musicvideomaker.fragment.EffectFragment;
import com.calsanor.videoeditor.musicvideomaker.fragment.FilterFragment;
import com.calsanor.videoeditor.musicvideomaker.fragment.MusicFragment;
import com.calsanor.videoeditor.musicvideomaker.fragment.SortFragment;
import com.calsanor.videoeditor.musicvideomaker.fragment.ThemeFragment;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import java.util.ArrayList;

import app.activity.MusicButtonListener;
import app.render.VideoRenderer;
import config.AdConfig;
import app.ads.base.BaseAdActivity;
import app.databinding2.VideoEditorBinding;
import app.dialogs.SaveDialog;
import app.dialogs.SaveDialogListener;
import app.effect.EffectListener;
import app.effect.EffectType;
import app.effect.model.EffectData;
import libs.photoeditor.ui.activity.PhotoEditorActivity;
import listener.DurationListener;

/**
 * The editor hub: the prepared photos, a preview over which the border and filter are shown, and
 * the tool bar whose menus (1 theme and filter, 2 duration, 3 music, 4 effect, 5 photo editor,
 * 6 sort) open one at a time after the full ad. It keeps the user's choices for the export.
 */
public class VideoEditorActivity extends BaseAdActivity<VideoEditorBinding> implements EffectListener, SortFragment.OnSortActionListener, DurationListener {
    /**
     * Request code for openPhotoEditor; onActivityResult takes paths back only for this code with
     * RESULT_OK.
     */
    public static final int REQUEST_PHOTO_EDITOR = 120;
    /**
     * Menu numbers as passed to openMenu and getContainer. MENU_NONE and MENU_EDITOR have no
     * container, so asking openMenu for either only closes the open menu.
     */
    public static final int MENU_NONE = 0, MENU_THEME = 1, MENU_DURATION = 2, MENU_MUSIC = 3, MENU_EFFECT = 4, MENU_EDITOR = 5, MENU_SORT = 6;

    // Bound by VideoEditorActivity_ViewBinding.
    public RelativeLayout rootHeader;
    public FrameLayout rootVideo;
    public LinearLayout containerToolBar;
    public LinearLayout rootToolBar;
    public FrameLayout containerFragment;
    public LinearLayout themeFragment;
    public LinearLayout musicFragment;
    public LinearLayout musicDuration;
    public LinearLayout effectFragment;
    public ImageView buttonBack;
    public LinearLayout layoutButtonSave;
    public ImageView iconCheck;
    public UniversalVideoView videoViewEditor;
    public UniversalMediaController mMediaController;
    public LinearLayout buttonTheme;
    public LinearLayout buttonDuration;
    public LinearLayout buttonMusic;
    public LinearLayout buttonEffect;
    public LinearLayout buttonEditor;
    public View divideTheme;
    public View divideDuration;
    public View divideMusic;
    public View divideEffect;
    public View divideEditor;
    public ImageView btnDuration;
    public TextView textDuration;
    public TextView textEditor;
    public TextView textEffect;
    public TextView textMusic;
    public TextView textTheme;
    public ImageView btnTheme;
    public ImageView btnMusic;
    public ImageView btnEffect;
    public ImageView btnEditor;
    public ImageView btnSort;
    public ImageView imageOverlayBorder;
    public ImageView imageFilter;
    public RelativeLayout layoutSeekBar;
    public TextView txtAlpha;
    public SeekBar seekBarAlpha;
    public CustomDuration bubbleSeekBar;
    public ImageView imgIcDuration;
    public ImageView imgIcDurationEnd;
    public LinearLayout layoutAd;
    public FrameLayout fragmentSort;
    public TextView txtHeaderName;
    public HorizontalScrollView horizontalScrollViewEdit;
    public LinearLayout buttonToolSort;
    public RelativeLayout linearTopVideoBack;

    /**
     * The open menu's number and its container view, MENU_NONE and null when none is open.
     * openMenu sets both together and hides menuContainer before it opens another.
     */
    public int currentMenu = MENU_NONE;
    public View menuContainer;
    public EffectFragment effectTool;
    /**
     * One renderer for the activity, shared by refreshPreview and exportVideo and cancelled in
     * onDestroy.
     */
    public final VideoRenderer renderer = new VideoRenderer(this);

    // The editor's choices (see getEditorChoices).
    public ArrayList<String> pickedPaths = new ArrayList<>();
    /**
     * The slideshow's photo order. The Intent, sort and the photo editor replace this list rather
     * than change it in place, and getEditorChoices copies it.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Seconds each photo is shown. bubbleSeekBar starts at tick secondsPerPhoto - 2, so the
     * default of 2 seconds is tick 0.
     */
    public int secondsPerPhoto = 2;
    public String borderPath;
    public String filterPath;
    /**
     * Filter opacity in percent, 0 to 100 as seekBarAlpha's max sets; the default 50 gives the
     * filter image an alpha of 0.5.
     */
    public int filterOpacity = 50;
    /**
     * The effect clip's path, null for the NONE item. Unlike the border and the filter, it changes
     * the rendered preview.
     */
    public String effectPath;
    // Music, set by ADD_AUDIO/REMOVE_AUDIO from the music menu (MusicFragment, the music issue).
    public String musicPath;
    public String musicName;
    public int musicStart;
    public int musicEnd;
    public int musicDurationSeconds;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_editor;
    }

    @Override
    public String[] getFullAdKeys() {
        // Returns two full-ad keys; which pair depends on AdConfig's enabled flag.
        return AdConfig.getInstance().isEnabled()
                ? new String[]{
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_1"}
                : new String[]{
                "YOUR_AD_UNIT_ID_2",
                "YOUR_AD_UNIT_ID_1"};
    }

    @Override
    public void initViews() {
        // Binds every view field above, so it must run before any line here that uses them.
        ButterKnife.bind(this);
        txtHeaderName.setText(R.string.editor_title);
        bubbleSeekBar.setOnDurationListener(this);
        videoViewEditor.setMediaController(mMediaController);
        // A max of 100 makes the bar's progress the filter opacity in percent.
        seekBarAlpha.setMax(100);
        seekBarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, whether from the user or from setProgress, goes through
                // setFilterOpacity; fromUser is not checked.
                setFilterOpacity(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Each extra replaces the default empty list only when present, so a missing extra leaves
        // an empty list rather than null.
        if (intent.getStringArrayListExtra("LIST_IMG_PICK") != null) {
            pickedPaths = intent.getStringArrayListExtra("LIST_IMG_PICK");
        }
        if (intent.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT") != null) {
            imagePaths = intent.getStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT");
        }
        // The ruler's tick i stands for i + 2 seconds.
        bubbleSeekBar.setDuration(secondsPerPhoto - 2);
        seekBarAlpha.setProgress(filterOpacity);
        // setProgress fires the listener only when the value changes, so this direct call makes
        // sure label and alpha match filterOpacity either way.
        setFilterOpacity(filterOpacity);
        // Renders the first preview from the lists just read.
        refreshPreview();
    }

    /**
     * Returns the open menu's number, MENU_NONE when no menu is open.
     */
    public static int getCurrentMenu(VideoEditorActivity activity) {
        return activity.currentMenu;
    }

    public static View getMenuContainer(VideoEditorActivity activity) {
        return activity.menuContainer;
    }

    /**
     * Closes the open menu (menuContainer, number currentMenu) and opens menu index with its
     * button marked (its divide line shown). Asking again for the open menu closes it, unless
     * reload is set: then the menu is built anew and stays open.
     */
    public static void openMenu(VideoEditorActivity activity, View button, int index, int currentMenu, View menuContainer, boolean reload) {
        // Hides the open menu first in every case; if the same menu is asked for again without
        // reload, it stays hidden.
        if (menuContainer != null) {
            menuContainer.setVisibility(View.GONE);
        }
        View[] tools = {activity.buttonTheme, activity.buttonDuration, activity.buttonMusic, activity.buttonEffect, activity.buttonEditor, activity.buttonToolSort};
        View[] marks = {activity.divideTheme, activity.divideDuration, activity.divideMusic, activity.divideEffect, activity.divideEditor, null};
        View container = activity.getContainer(index);
        // Example: with theme (1) open, tapping theme gives index 1 == currentMenu with reload
        // false, so open is false and the menu closes; tapping duration (2) opens that menu
        // instead. Sort is always asked for with reload true, so it reopens rather than closes.
        boolean open = container != null && (index != currentMenu || reload);
        for (int i = 0; i < tools.length; i++) {
            // Only the pressed button is marked, and only while its menu opens; closing clears
            // every mark. Sort has no divide line, hence its null mark.
            boolean selected = open && tools[i] == button;
            tools[i].setSelected(selected);
            if (marks[i] != null) {
                marks[i].setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // closeMenu always lands here, since MENU_NONE has no container.
        if (!open) {
            activity.currentMenu = MENU_NONE;
            activity.menuContainer = null;
            return;
        }
        container.setVisibility(View.VISIBLE);
        activity.currentMenu = index;
        activity.menuContainer = container;
        // Builds the menu's fragments; reload is passed on so the Effect menu can be rebuilt.
        activity.fillMenu(index, reload);
    }

    public final View getContainer(int index) {
        switch (index) {
            case MENU_THEME:
                return themeFragment;
            case MENU_DURATION:
                return musicDuration;
            case MENU_MUSIC:
                return musicFragment;
            case MENU_EFFECT:
                return effectFragment;
            case MENU_SORT:
                return fragmentSort;
            default:
                return null;
        }
    }

    /**
     * Adds a menu's fragments the first time it opens; Sort gets a new one each time, over a copy
     * of the photo order, so that cancel leaves the editor's order alone.
     */
    public final void fillMenu(int index, boolean reload) {
        // findFragment checks the container so that reopening the theme menu does not stack
        // another pair; both fragments go into the same container.
        if (index == MENU_THEME && findFragment(R.id.fragment_theme) == null) {
            addFragment(new ThemeFragment(), R.id.fragment_theme, false);
            addFragment(new FilterFragment(), R.id.fragment_theme, false);
        } else if (index == MENU_EFFECT && (effectTool == null || reload)) {
            effectTool = new EffectFragment();
            // commitAllowingStateLoss lets the change go through even after the activity's state
            // is saved, where commit would throw; the change may then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_effect, effectTool).commitAllowingStateLoss();
        } else if (index == MENU_SORT) {
            // The copy lets SortFragment reorder freely; only onSortConfirmed copies its result
            // back into imagePaths.
            SortFragment sortFragment = SortFragment.newInstance(new ArrayList<>(imagePaths), this);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_sort, sortFragment).commitAllowingStateLoss();
        } else if (index == MENU_MUSIC && findFragment(R.id.fragment_music_container) == null) {
            addFragment(new MusicFragment(), R.id.fragment_music_container, false);
        }
    }

    public final Fragment findFragment(int containerId) {
        return getSupportFragmentManager().findFragmentById(containerId);
    }

    public final void closeMenu() {
        // Passing MENU_NONE makes openMenu hide menuContainer, clear every mark and reset both
        // menu fields.
        openMenu(this, null, MENU_NONE, currentMenu, menuContainer, false);
    }

    public void onClick(View view) {
        int id = view.getId();
        // Back and save act at once. Every tool waits for showFullAd's callback and ignores
        // whether the ad was shown.
        if (id == R.id.linear_top_video_back) {
            showSaveDialog();
        } else if (id == R.id.linear_button_save) {
            exportVideo();
        } else if (id == R.id.button_tool_music) {
            showFullAd(shown -> new MusicButtonListener(this).onClosed());
        } else if (id == R.id.button_tool_editor) {
            showFullAd(shown -> openPhotoEditor());
        } else {
            // Any id not matched above, the sort button included, opens the Sort menu.
            final int index = id == R.id.button_tool_theme ? MENU_THEME
                    : id == R.id.button_tool_duration ? MENU_DURATION
                    : id == R.id.button_tool_effect ? MENU_EFFECT : MENU_SORT;
            // currentMenu and menuContainer are read when the callback runs, not when the button
            // is tapped.
            showFullAd(shown -> openMenu(this, view, index, currentMenu, menuContainer, index == MENU_SORT));
        }
    }

    /**
     * The photo editor edits the slideshow's photos and hands the list back.
     */
    public final void openPhotoEditor() {
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        // Sends a copy, so the editor's list stays as it was until a result arrives.
        intent.putStringArrayListExtra(PhotoEditorActivity.EXTRA_PATHS, new ArrayList<>(imagePaths));
        startActivityForResult(intent, REQUEST_PHOTO_EDITOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything else, such as a cancelled editor or a result without the list, keeps the
        // current photos.
        if (requestCode == REQUEST_PHOTO_EDITOR && resultCode == RESULT_OK && data != null
                && data.getStringArrayListExtra(PhotoEditorActivity.EXTRA_PATHS) != null) {
            imagePaths = data.getStringArrayListExtra(PhotoEditorActivity.EXTRA_PATHS);
            refreshPreview();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving happens only through the dialog: onDiscard calls finish
        // and onSave exports.
        showSaveDialog();
    }

    public final void showSaveDialog() {
        new SaveDialog(this, false, new SaveDialogListener() {
            @Override
            public void onSave() {
                exportVideo();
            }

            @Override
            public void onDiscard() {
                finish();
            }
        }).show();
    }

    @Override
    public void onSortConfirmed(ArrayList<String> updatedPaths) {
        // Copies the sorted list, then closes the menu and renders the new order.
        imagePaths = new ArrayList<>(updatedPaths);
        closeMenu();
        refreshPreview();
    }

    @Override
    public void onSortCancelled() {
        // Cancel only closes the menu: SortFragment was given a copy, so imagePaths is unchanged.
        closeMenu();
    }

    /**
     * The sort grid is shown over the preview while expanded.
     */
    @Override
    public void onHideToggled(boolean hide) {
        rootVideo.setVisibility(hide ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDurationChanged(int seconds) {
        // Renders again, since each photo's time changes the clip.
        secondsPerPhoto = seconds;
        refreshPreview();
    }

    @Override
    public void onEffectSelected(EffectType effectType, Object data) {
        switch (effectType) {
            case ADD_OVERLAY_BORDER:
                // Borders and filters only change overlay images, so no new preview is rendered
                // for them.
                borderPath = showOverlay(imageOverlayBorder, (String) data);
                break;
            case ADD_FILTER:
                filterPath = showOverlay(imageFilter, (String) data);
                // The opacity bar is shown only while a filter is on.
                layoutSeekBar.setVisibility(filterPath == null ? View.GONE : View.VISIBLE);
                break;
            case ADD_EFFECT:
                EffectData effect = (EffectData) data;
                String title = effect.getTitle();
                // The NONE item clears the effect. A downloadable title takes the file path
                // effectTool gives for it, and any other title takes the item's own path.
                // effectTool is the fragment fillMenu built for the Effect menu.
                effectPath = title.equals("NONE") ? null
                        : effectTool.isDownloadable(title) ? effectTool.getEffectFilePath(title) : effect.getPath();
                refreshPreview();
                break;
            case ADD_AUDIO:
                // The music menu hands over MusicActivity's result (code 103).
                Intent music = (Intent) data;
                musicPath = music.getStringExtra("path");
                musicName = music.getStringExtra("name");
                // Missing int extras read as 0.
                musicStart = music.getIntExtra("start", 0);
                musicEnd = music.getIntExtra("end", 0);
                musicDurationSeconds = music.getIntExtra("duration", 0);
                break;
            case REMOVE_AUDIO:
                // Clears every music field, so getEditorChoices carries no music.
                musicPath = null;
                musicName = null;
                musicStart = musicEnd = musicDurationSeconds = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Shows the picked image over the preview and returns its path; a "none" item clears it and
     * gives null.
     */
    public final String showOverlay(ImageView view, String path) {
        // A path with "none" anywhere in it counts as the none item, such as an asset named
        // none.png.
        if (path == null || path.contains("none")) {
            // clear cancels any load still pending into the view, so a slow earlier load cannot
            // appear after the clear.
            Glide.with(this).clear(view);
            view.setImageDrawable(null);
            return null;
        }
        Glide.with(this).load(path).into(view);
        return path;
    }

    public final void setFilterOpacity(int percent) {
        // Example: 50 stores 50, shows "50%" and gives the filter image an alpha of 0.5.
        filterOpacity = percent;
        txtAlpha.setText(percent + "%");
        imageFilter.setAlpha(percent / 100f);
    }

    /**
     * Plays a rendered preview of the slideshow in the preview area.
     */
    public void showPreview(String videoPath) {
        videoViewEditor.setVideoPath(videoPath);
        videoViewEditor.start();
    }

    /**
     * Called whenever the photos, their time or the effect clip change: the renderer makes a short
     * preview of getEditorChoices() and hands it to showPreview.
     */
    public void refreshPreview() {
        // Called from initData, onActivityResult, onSortConfirmed, onDurationChanged and the
        // effect choice; the rendered clip comes back through showPreview.
        renderer.preview(getEditorChoices(), this::showPreview);
    }

    /**
     * Save: the renderer renders getEditorChoices() into the mp4, then opens VideoSavedActivity.
     */
    public void exportVideo() {
        // Reached from the save button and from the save dialog's onSave.
        renderer.save(getEditorChoices());
    }

    /**
     * What the export renders, as chosen so far.
     */
    public EditorChoices getEditorChoices() {
        EditorChoices choices = new EditorChoices();
        // The list is copied, so the renderer gets a list of its own.
        choices.photos = new ArrayList<>(imagePaths);
        choices.secondsPerPhoto = secondsPerPhoto;
        choices.borderPath = borderPath;
        choices.filterPath = filterPath;
        choices.filterOpacity = filterOpacity;
        choices.effectPath = effectPath;
        choices.musicPath = musicPath;
        choices.musicStart = musicStart;
        choices.musicEnd = musicEnd;
        return choices;
    }

    /**
     * Paths are files, or file:///android_asset/... for the bundled border, filter and effect
     * clip; null means none. Opacity is a percentage; music start and end are seconds.
     */
    public static class EditorChoices {
        public ArrayList<String> photos;
        public int secondsPerPhoto;
        public String borderPath;
        public String filterPath;
        public int filterOpacity;
        public String effectPath;
        public String musicPath;
        public int musicStart;
        public int musicEnd;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview only while it is playing.
        if (videoViewEditor.isPlaying()) {
            videoViewEditor.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the renderer's work before the video view and the activity are torn down.
        renderer.cancel();
        videoViewEditor.stopPlayback();
        super.onDestroy();
    }
}
