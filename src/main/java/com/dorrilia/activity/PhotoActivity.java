/*
 * Lets the user browse device photos by album, sort them, and choose and reorder a set of photos
 * whose file paths are returned to the calling activity. Photo pages and the album list come from
 * MediaScanner on an io scheduler and are merged into shared lists on the UI thread. Those lists
 * feed a three-column photo grid and a folder list. Tapping a thumbnail appends to selectedPhotos,
 * which drives the preview grid, the counter text and panel visibility, and dragging in the
 * preview reorders that same list. The select button returns the paths once at least REQUEST_MIN
 * photos are chosen, and onCreate builds every adapter before the first load can touch them.
 */
package com.dorrilia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import app.ui.list.GalleryAdapter;
import app.ui.list.RemovableImageAdapter;
import app.ui.list.ThumbnailAdapter;
import base.BaseActivity;
import dialog.ExitDialog;
import dialog.ExitDialogListener;
import disposal.CancelHandle;
import drag.DragCallback;
import drag.DragHelperCallback;
import drag.DragTouchHelper;
import drag.ExpandAnimation;
import drag.ItemRemovedCallback;
import drag.SpacingHelper;
import app.resources.ImageFormats;
import gallery.R;
import listener.RemoveListener;
import load.CropLoadListener;
import load.CropLoadResult;
import load.ImagePickCallback;
import load.LoadCallback;
import app.media.MediaScanner;
import model.Album;
import model.MediaItem;
import pipeline.ResultObserver;
import pipeline.Source;
import scheduling.WorkSchedulers;
import util.FileUtils;
import utils.ToastUtils;
import util.UiDispatcher;

/**
 * Passes itself as `this` to its thumbnail adapter, preview adapter and drag helper callback, so
 * pick, remove and drag events come back into the activity's shared lists.
 */
public class PhotoActivity extends BaseActivity implements ImagePickCallback, ItemRemovedCallback, DragCallback {


    public ImageView menuBtn, moreBtn, expandBtn, sortToggleBtn;
    public LinearLayout headerLayout, folderPanelLayout, previewPanelLayout, selectBtn;
    public RecyclerView folderRecyclerView, previewRecyclerView, photoRecyclerView;
    public ThumbnailAdapter photoAdapter;
    public GalleryAdapter folderAdapter;
    /**
     * Collects each CropLoadResult handed to the CropLoadListener of every UiDispatcher.loadData
     * call in this class; onCreate creates it before the first load starts.
     */
    public ArrayList<CropLoadResult> pendingTasks;
    /**
     * The list the photo grid shows. A folder pick replaces it with a copy of that album's images,
     * and while the all-photos album is shown, loadMorePhotos appends further pages to it.
     */
    public ArrayList<MediaItem> folderAllPhotos = new ArrayList<>();
    /**
     * Index of the next page to ask MediaScanner.queryPage for; each load increments it in
     * onComplete, so page 0 is requested first, then 1, and so on.
     */
    public int page = 0;
    public RemovableImageAdapter previewAdapter;
    public DragTouchHelper itemTouchHelper;
    public TextView folderTitleText, tvCount, tvMax;
    /**
     * allAlbums and displayedAlbums receive the same albums in the same order, but they are
     * separate lists: loads hand allAlbums to the folder adapter, while applyFolderSort sorts and
     * then shows displayedAlbums.
     */
    public final ArrayList<Album> allAlbums = new ArrayList<>();
    public final ArrayList<Album> displayedAlbums = new ArrayList<>();
    public Animation shakeAnim;
    /**
     * Stays true until the folder load completes; while it is true, opening the folder panel also
     * shows the loading indicator.
     */
    public boolean isLoading = true;
    /**
     * Read by the photo comparators at compare time and flipped by the sort toggle button; the
     * folder comparators do not read it.
     */
    public boolean isAscending = true;

    public TextView emptyTip;

    @Override
    public void onItemRemoved(int position) {
        // Positions outside selectedPhotos are ignored; otherwise the preview adapter is told that
        // the row at that position is gone.
        if (selectedPhotos == null || position < 0 || position >= selectedPhotos.size()) return;
        previewAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Gives a 70 ms buzz as feedback before the helper starts dragging the row.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(70);
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // Both positions must fall inside the selection, otherwise false is returned and nothing
        // moves.
        if (selectedPhotos != null && selectedPhotos.size() != 0
                && fromPosition >= 0 && fromPosition < selectedPhotos.size()
                && toPosition >= 0 && toPosition < selectedPhotos.size()) {
            // Moves one item by swapping neighbours step by step. For 1 to 3, swap(1,2) then
            // swap(2,3) carries the item to index 3 and shifts the old items at 2 and 3 down to 1
            // and 2, which matches notifyItemMoved.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(selectedPhotos, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(selectedPhotos, i, i - 1);
                }
            }
            // The list is reordered first so the adapter's rows agree with selectedPhotos; that
            // order is the order returned by the select button.
            previewAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the platform rejects the
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo);
        headerLayout = findViewById(R.id.headerLayout);
        folderListIcon = findViewById(R.id.folderToggleIcon);
        folderRecyclerView = findViewById(R.id.folderRecyclerView);
        photoRecyclerView = findViewById(R.id.photoRecyclerView);
        folderTitleText = findViewById(R.id.folderTitleText);
        folderPanelLayout = findViewById(R.id.packagePanel);
        previewRecyclerView = findViewById(R.id.previewRecyclerView);
        previewPanelLayout = findViewById(R.id.previewPanel);
        tvCount = findViewById(R.id.tvCount);
        folderTitleText = findViewById(R.id.folderTitleText);
        tvMax = findViewById(R.id.tvMax);
        emptyTip = findViewById(R.id.tvEmptyTip);
        menuBtn = findViewById(R.id.menuBtn);
        moreBtn = findViewById(R.id.moreBtn);
        selectBtn = findViewById(R.id.btnSelect);
        expandBtn = findViewById(R.id.expandBtn);
        sortToggleBtn = findViewById(R.id.sortToggleBtn);
        // Sizes are passed as plain numbers to FileUtils.setViewSize, which applies them to each
        // button.
        FileUtils.setViewSize(moreBtn, 60);
        FileUtils.setViewSize(menuBtn, 100);
        FileUtils.setViewSize(folderListIcon, 40);
        FileUtils.setViewSize(sortToggleBtn, 64);
        // onViewTouch has a branch for the id of each of these six views.
        UiDispatcher.get().registerClick(expandBtn, this);
        UiDispatcher.get().registerClick(moreBtn, this);
        UiDispatcher.get().registerClick(selectBtn, this);
        UiDispatcher.get().registerClick(menuBtn, this);
        UiDispatcher.get().registerClick(headerLayout, this);
        UiDispatcher.get().registerClick(sortToggleBtn, this);
        // The preview list starts collapsed at COLLAPSED_HEIGHT; setExpanded later animates
        // between this height and expandedHeight.
        ViewGroup.LayoutParams params = previewRecyclerView.getLayoutParams();
        params.height = COLLAPSED_HEIGHT;
        previewRecyclerView.setLayoutParams(params);
        emptyTip.setText(getResources().getString(R.string.empty_selection_tip));
        // expandedHeight must be known before any expand. The three adapters are built before
        // loadInitialData because loaded data goes straight into photoAdapter and folderAdapter.
        initExpandedHeight();
        pendingTasks = new ArrayList<>();
        initFolderRecyclerView();
        initPreviewRecyclerView();
        initPhotoRecyclerView();
        loadInitialData();
        // This also creates shakeAnim, which addSelect replays when the second photo is chosen.
        animateExpandButton();
    }

    /**
     * Mirrors whether the preview panel was last expanded; onViewTouch flips it after each
     * setExpanded call.
     */
    public boolean expanded = false;
    /**
     * Height in pixels, since it is assigned directly to LayoutParams.height.
     */
    private static final int COLLAPSED_HEIGHT = 330;
    public int expandedHeight;
    public ImageView folderListIcon;
    /**
     * Cap on the number of selected photos, enforced both in the thumbnail click handler and in
     * addSelect.
     */
    private static final int REQUEST_MAX = 60;
    /**
     * The select button returns a result only when at least this many paths are chosen.
     */
    public int REQUEST_MIN = 3;

    /**
     * Half the screen height, so a 1920-pixel display gives 960. If the metrics report 0, the
     * height falls back to 800.
     */
    public final void initExpandedHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        if (screenHeight != 0) {
            expandedHeight = screenHeight / 2;
        } else {
            expandedHeight = 800;
        }
    }

    /**
     * Runs loadPhotos and loadFolders from the dispatcher's onBackground callback and hides the
     * loading indicator in onFinished; each load result is also kept in pendingTasks.
     */
    public final void loadInitialData() {
        UiDispatcher.get().loadData(new LoadCallback() {
            @Override
            public void onBackground(boolean lazyComplete) {
                loadPhotos();
                loadFolders();
            }

            @Override
            public void onFinished() {
                UiDispatcher.get().hideLoading();
            }
        }, new CropLoadListener() {
            @Override
            public void onLoad(CropLoadResult result) {
                pendingTasks.add(result);
            }
        });
    }

    /**
     * Keeps the loaded animation in shakeAnim so addSelect can start it again on the same button.
     */
    public final void animateExpandButton() {
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.anim_expand);
        expandBtn.startAnimation(shakeAnim);
    }

    public final void initFolderRecyclerView() {
        folderAdapter = new GalleryAdapter(this);
        // Shows albums as a vertical, non-reversed list.
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        folderRecyclerView.setHasFixedSize(true);
        folderRecyclerView.setLayoutManager(lm);
        folderRecyclerView.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Album album, int position) {
                // Picking an album closes the panel, shows its name as the title and replaces the
                // grid's contents with that album.
                hidePackagePanel();
                folderTitleText.setText(album.getAlbumName());
                // A fresh list is assigned to folderAllPhotos and filled from the album. Later
                // sorts then reorder this copy, not the album's own list, and the all-photos album
                // keeps the list it was built with.
                ArrayList<MediaItem> imgs = new ArrayList<>();
                folderAllPhotos = imgs;
                imgs.addAll(album.getImages());
                photoAdapter.setData(folderAllPhotos, true);
                // Jumps near the top of the new contents.
                photoRecyclerView.scrollToPosition(1);
            }
        });
    }

    public final void initPreviewRecyclerView() {
        // Lays the preview out as a grid of 4 through SpacingHelper.
        SpacingHelper.setupGrid(this, 4, previewRecyclerView);
        previewRecyclerView.setHasFixedSize(true);
        previewAdapter = new RemovableImageAdapter(this, this, true);
        previewRecyclerView.setAdapter(previewAdapter);
        previewAdapter.setRemoveListener(new RemoveListener() {
            @Override
            public void onItemRemoved(int count) {
                PhotoActivity.this.updateCountText(count);
            }
        });
        // Long-press dragging and swiping are turned off on this helper, so drags here begin when
        // onStartDrag calls startDrag.
        itemTouchHelper = new DragTouchHelper(new DragHelperCallback(this));
        itemTouchHelper.setLongPressDragEnabled(false);
        itemTouchHelper.setSwipeEnabled(false);
        itemTouchHelper.attachToRecyclerView(previewRecyclerView);
    }

    public final void showExitDialog() {
        // Confirming closes the picker without a result; cancelling does nothing and keeps the
        // selection.
        ExitDialog exitDialog = new ExitDialog(PhotoActivity.this, new ExitDialogListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open folder panel. With photos chosen it asks before leaving, and
        // with none it simply finishes.
        if (folderPanelLayout.getVisibility() == View.VISIBLE) {
            hidePackagePanel();
        } else if (selectedPhotos.size() > 0) {
            showExitDialog();
        } else {
            finish();
        }
    }

    /**
     * Sets RESULT_OK with the chosen paths under the key "KEY_DATA_RESULT", then finishes.
     */
    public final void returnResult(ArrayList<String> datas) {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        intent.putStringArrayListExtra("KEY_DATA_RESULT", datas);
        finish();
    }

    /**
     * Returns the paths in the same order as the given items, so the caller receives the preview's
     * drag order.
     */
    public final ArrayList<String> toPathList(ArrayList<MediaItem> items) {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            paths.add(items.get(i).getPath());
        }
        return paths;
    }

    /**
     * The chosen photos in preview order: addSelect appends to it, onMove reorders it, and it is
     * the list handed to previewAdapter.
     */
    public final ArrayList<MediaItem> selectedPhotos = new ArrayList<>();

    /**
     * Fetches the first page of photos, appends it to folderAllPhotos, shows it, and adds the
     * all-photos album built on that same list.
     */
    public final void loadPhotos() {
        UiDispatcher.get().showLoading(this);
        // The argument to Source.just is evaluated right here on the calling thread, before
        // subscribeOn applies, so queryPage runs with the current value of page.
        Source.just(MediaScanner.queryPage(this, page))
                .subscribeOn(WorkSchedulers.io())
                .subscribe(new ResultObserver<ArrayList<MediaItem>>() {
                    @Override
                    public void onSubscribe(@NonNull CancelHandle handle) {
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<MediaItem> items) {
                        // The page arrives on the io thread; the lists and adapters change on the
                        // UI thread only.
                        runOnUiThread(() -> {
                            folderAllPhotos.addAll(items);
                            photoAdapter.setData(folderAllPhotos, true);
                            addAllPhotosAlbum();
                        });
                    }

                    @Override
                    public void onComplete() {
                        UiDispatcher.get().hideLoading();
                        // Advancing page only after a load completes means the next request asks
                        // for the following page.
                        page++;
                    }
                });
    }

    // Adds the pseudo album that holds every loaded photo.
    public final void addAllPhotosAlbum() {
        // Wraps the live folderAllPhotos list, so pages appended later by loadMorePhotos also
        // appear in this album while the grid still uses that list.
        Album album = new Album("null", getResources().getString(R.string.all_photos), folderAllPhotos, 0);
        allAlbums.add(album);
        displayedAlbums.add(album);
        folderAdapter.setData(allAlbums, false);
    }

    /**
     * Same flow as loadPhotos, but it only appends the next page to the grid's list and passes
     * false to setData; it adds no album.
     */
    public final void loadMorePhotos() {
        UiDispatcher.get().showLoading(this);
        Source.just(MediaScanner.queryPage(this, page))
                .subscribeOn(WorkSchedulers.io())
                .subscribe(new ResultObserver<ArrayList<MediaItem>>() {
                    @Override
                    public void onSubscribe(@NonNull CancelHandle handle) {
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<MediaItem> items) {
                        runOnUiThread(() -> {
                            folderAllPhotos.addAll(items);
                            photoAdapter.setData(folderAllPhotos, false);
                        });
                    }

                    @Override
                    public void onComplete() {
                        UiDispatcher.get().hideLoading();
                        page++;
                    }
                });
    }

    public final void initPhotoRecyclerView() {
        photoAdapter = new ThumbnailAdapter(this);
        // Three thumbnails per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        photoRecyclerView.setAdapter(photoAdapter);
        photoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the grid cannot scroll further down,
                // meaning the last row is visible.
                if (!recyclerView.canScrollVertically(1)) {
                    // 到底了
                    if (folderTitleText.getText().toString().equals(PhotoActivity.this.getString(R.string.all_photos))) {
                        // 当前显示的是 ALL 文件夹
                        loadMorePhotos();
                    }
                }
            }
        });
        photoAdapter.setOnItemClickListener(new ThumbnailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MediaItem item, int position) {
                // At REQUEST_MAX the tap only shows a toast that names the limit; otherwise the
                // photo is appended.
                if (selectedPhotos.size() >= REQUEST_MAX) {
                    ToastUtils.show(String.format(getResources().getString(R.string.max_selection_reached), REQUEST_MAX));
                    return;
                } else {
                    addSelect(item);
                }
            }
        });
    }


    /**
     * Appends a photo to the selection, shows the preview panel in place of the empty tip on the
     * first pick, and refreshes the counter and preview grid.
     */
    public final void addSelect(MediaItem path) {
        // Repeats the cap check so direct callers cannot exceed REQUEST_MAX.
        if (selectedPhotos.size() >= REQUEST_MAX) return;
        if (emptyTip.getVisibility() == View.VISIBLE) {
            emptyTip.setVisibility(View.GONE);
            previewPanelLayout.setVisibility(View.VISIBLE);
        }
        selectedPhotos.add(path);
        updateCountText();
        previewAdapter.setData(selectedPhotos);
        if (selectedPhotos.size() > 0) {
            tvCount.setVisibility(View.VISIBLE);
        }
        // Runs once per climb through two selections: reaching exactly 2 replays the shake on the
        // expand button and shows tvMax.
        if (selectedPhotos.size() == 2) {
            expandBtn.startAnimation(shakeAnim);
            tvMax.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads every album on the io scheduler and appends the results to both album lists on the UI
     * thread.
     */
    public final ArrayList<Album> loadFolders() {
        Source.just(MediaScanner.loadAllAlbums(this))
                .subscribeOn(WorkSchedulers.io())
                .subscribe(new ResultObserver<ArrayList<Album>>() {
                    @Override
                    public void onSubscribe(@NonNull CancelHandle handle) {

                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Album> list) {
                        runOnUiThread(() -> {
                            allAlbums.addAll(list);
                            displayedAlbums.addAll(list);
                            // The folder adapter is only given a non-empty list.
                            if (allAlbums != null && allAlbums.size() > 0) {
                                folderAdapter.setData(allAlbums, true);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Clears the flag that makes the header show a loading indicator while
                        // albums are still arriving.
                        isLoading = false;
                        UiDispatcher.get().hideLoading();
                    }
                });
        // Returns the live allAlbums list, which onNext's posted runnable fills.
        return allAlbums;
    }

    /**
     * Refreshes the buttons and counter from a count reported by the preview adapter rather than
     * from selectedPhotos.
     */
    public final void updateCountText(int count) {
        if (count > 0) {
            expandBtn.setVisibility(View.VISIBLE);
        } else {
            expandBtn.setVisibility(View.GONE);
        }
        // With one or zero photos, tvMax is hidden and the expand button's shake is stopped.
        if (count > 1) {
            tvMax.setVisibility(View.VISIBLE);
        } else {
            expandBtn.clearAnimation();
            tvMax.setVisibility(View.GONE);
        }
        // The selected_count string is formatted with the count first and REQUEST_MAX second.
        String text = String.format(getResources().getString(R.string.selected_count), count, REQUEST_MAX);
        SpannableString sp = new SpannableString(text);
        // Colors characters 1, 2 and 3 of the formatted text, since the span runs from index 1 up
        // to, but not including, 4.
        sp.setSpan(new ForegroundColorSpan(
                        FileUtils.getColor(this, R.color.accentColor)),
                1, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (tvCount != null) {
            tvCount.setText(sp);
        }
    }

    /**
     * Rebuilds the counter text from the current selectedPhotos size and syncs button and tip
     * visibility with it.
     */
    public final void updateCountText() {
        String template = getResources().getString(R.string.selected_count);
        String text = String.format(template, selectedPhotos.size(), REQUEST_MAX);
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(
                        FileUtils.getColor(this, R.color.accentColor)),
                1, 4,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (tvCount != null) {
            tvCount.setText(sp);
        }
        // With no photos, the expand button, the select button and the counter are all hidden.
        if (selectedPhotos.size() > 0) {
            expandBtn.setVisibility(View.VISIBLE);
        } else {
            expandBtn.setVisibility(View.GONE);
            selectBtn.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
            if (selectedPhotos.size() > 1) {
                tvMax.setVisibility(View.VISIBLE);
            }
        }
        // The empty tip returns only when the selection is empty and the tip is currently hidden.
        if (emptyTip.getVisibility() == View.GONE) {
            if (selectedPhotos.size() == 0) {
                emptyTip.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void hidePackagePanel() {
        // The panel is set to GONE before the hide animation plays; the toggle icon is rotated to
        // 180 to mark the closed state.
        folderPanelLayout.setVisibility(View.GONE);
        Animation animHide = AnimationUtils.loadAnimation(this, R.anim.anim_hide);
        folderPanelLayout.startAnimation(animHide);
        folderListIcon.setRotation(180);
    }

    // Counts the files in the directory whose names end with a known image extension.
    public final long countImages(File dir) {
        // Returns 0 for a null or missing directory. Only regular files directly inside it count,
        // not subdirectories, and names are matched case-sensitively.
        long count = 0;
        if (dir == null) return 0;
        if (!dir.exists()) return 0;
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    boolean skip = false;
                    // A file counts when its name ends with any entry in ImageFormats.extensions;
                    // the loop stops at the first match, so each file adds at most one.
                    for (String format : ImageFormats.extensions) {
                        if (file.getName().endsWith(format)) {
                            skip = true;
                            break;
                        }
                    }
                    if (skip) count++;
                }
            }
        }
        return count;
    }

    /**
     * The last chosen sort: 0 by name, 1 by size, 2 by date. It starts at 2, and the sort toggle
     * re-applies it.
     */
    public int sortMode = 2;

    @Override
    public void onViewTouch(View view, MotionEvent event) {
        // Each registered view is told apart by its id.
        if (view.getId() == R.id.expandBtn) {
            if (expanded) {
                setExpanded(false);
                expanded = false;
            } else {
                setExpanded(true);
                expanded = true;
            }
        } else if (view.getId() == R.id.menuBtn) {
            // With the folder panel closed, the menu button behaves like Back; with it open, it
            // hides the panel at once without an animation.
            if (folderPanelLayout.getVisibility() == View.GONE) {
                onBackPressed();
            } else {
                folderPanelLayout.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.btnSelect) {
            // Paths are built in selection order and returned only when there are at least
            // REQUEST_MIN of them; otherwise a warning toast is shown.
            ArrayList<String> datas = toPathList(selectedPhotos);
            if (datas.size() >= REQUEST_MIN) {
                returnResult(datas);
            } else {
                ToastUtils.show(getResources().getString(R.string.min_selection_warning));
            }
        } else if (view.getId() == R.id.moreBtn) {
            showPopup(view);
        } else if (view.getId() == R.id.headerLayout) {
            // If albums are still loading, the loading indicator is shown before the panel opens.
            if (isLoading) UiDispatcher.get().showLoading(this);
            togglePackagePanel();
        } else if (view.getId() == R.id.sortToggleBtn) {
            // Flips the direction, swaps the icon to match, and re-runs the current sort mode.
            if (isAscending == false) {
                sortToggleBtn.setImageResource(R.drawable.ic_sort_ascending);
                isAscending = true;
            } else {
                sortToggleBtn.setImageResource(R.drawable.ic_sort_descending);
                isAscending = false;
            }
            applySort(sortMode);
        }
    }


    /**
     * Shows the folder panel with anim_show and turns the icon to 0 when it is hidden; otherwise
     * it hides the panel.
     */
    public final void togglePackagePanel() {
        if (folderPanelLayout.getVisibility() == View.VISIBLE) {
            hidePackagePanel();
        } else {
            folderPanelLayout.setVisibility(View.VISIBLE);
            Animation animShow = AnimationUtils.loadAnimation(this, R.anim.anim_show);
            folderPanelLayout.startAnimation(animShow);
            folderListIcon.setRotation(0);
        }
    }

    /**
     * Remembers the mode, then sorts photos when the folder panel is hidden and albums when it is
     * shown.
     */
    public final void applySort(int mode) {
        sortMode = mode;
        if (folderPanelLayout.getVisibility() == View.GONE) {
            applyPhotoSort(mode);
        } else {
            applyFolderSort(mode);
        }
    }

    public final void applyFolderSort(final int mode) {
        // With no albums loaded, nothing is sorted and no loading indicator appears.
        if (allAlbums == null || allAlbums.isEmpty()) return;
        UiDispatcher.get().showLoading(this);
        UiDispatcher.get().loadData(new LoadCallback() {
            @Override
            public void onBackground(boolean lazyComplete) {
                // Sorts displayedAlbums while holding that list as a lock, with way 0 so size mode
                // compares image counts.
                synchronized (displayedAlbums) {
                    sortFolders(mode, displayedAlbums, 0);
                }
            }

            @Override
            public void onFinished() {
                // The adapter is then given displayedAlbums, which from here on is the list the
                // folder panel shows.
                folderAdapter.setData(displayedAlbums, true);
                UiDispatcher.get().hideLoading();
                folderRecyclerView.scrollToPosition(1);
            }
        }, new CropLoadListener() {
            @Override
            public void onLoad(CropLoadResult result) {
                pendingTasks.add(result);
            }
        });
    }

    public final void applyPhotoSort(final int mode) {
        // An empty photo list returns early, before the loading indicator is shown.
        if (folderAllPhotos == null || folderAllPhotos.isEmpty()) return;
        UiDispatcher.get().showLoading(this);
        UiDispatcher.get().loadData(new LoadCallback() {
            @Override
            public void onBackground(boolean lazyComplete) {
                // Sorts folderAllPhotos in place while holding it as a lock. Way 0 makes size mode
                // use each item's getSize.
                synchronized (folderAllPhotos) {
                    sortPhotos(mode, folderAllPhotos, 0);
                }
            }

            @Override
            public void onFinished() {
                // The grid is refreshed with the sorted list only after the background step
                // finishes.
                photoAdapter.setData(folderAllPhotos, true);
                UiDispatcher.get().hideLoading();
                photoRecyclerView.scrollToPosition(1);
            }
        }, new CropLoadListener() {
            @Override
            public void onLoad(CropLoadResult result) {
                pendingTasks.add(result);
            }
        });
    }

    public PopupWindow popup;

    /**
     * Builds a new drop-down sort menu below the anchor on every call and stores it in popup for
     * the item handlers to dismiss.
     */
    public void showPopup(View anchor) {
        View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.folder_menu_by_folder, null);
        popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // close it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        LinearLayout menuFileSize = popupView.findViewById(R.id.menuFileSize);
        LinearLayout menuDate = popupView.findViewById(R.id.menuDate);
        LinearLayout menuName = popupView.findViewById(R.id.menuName);
        TextView menuUseSize = popupView.findViewById(R.id.menuUseSize);
        // The three menu rows map to sort modes 0 (name), 1 (size) and 2 (date); each applies its
        // mode and then closes the popup.
        menuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySort(0);
                popup.dismiss();
            }
        });
        menuFileSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySort(1);
                popup.dismiss();
            }
        });
        menuDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySort(2);
                popup.dismiss();
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup.dismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }

    /**
     * Sorts albums in place with FileUtils.sort. Modes other than 0, 1 and 2 leave the list
     * unchanged, and isAscending has no effect here.
     */
    public final void sortFolders(final int mode, ArrayList<Album> dest, int way) {
        if (dest == null || dest.size() <= 0) return;
        Comparator<Album> comparator = null;
        switch (mode) {
            case 0:
                comparator = new Comparator<Album>() {
                    @Override
                    public int compare(Album i, Album j) {
                        // Compares album names alphabetically, ignoring case.
                        return i.getAlbumName().compareToIgnoreCase(j.getAlbumName());
                    }
                };
                break;
            case 1:
                comparator = new Comparator<Album>() {
                    @Override
                    public int compare(Album lhs, Album rhs) {
                        File file1 = new File(lhs.getAlbumPath());
                        File file2 = new File(rhs.getAlbumPath());
                        // A path that no longer exists, such as the all-photos album's, sorts first.
                        if (!file1.exists()) return file2.exists() ? -1 : 0;
                        if (!file2.exists()) return 1;
                        long i;
                        // Way 0 compares how many image files each album directory holds; any
                        // other way compares File.length of the directory path. Larger values sort
                        // first, so 12 images come before 5.
                        if (way == 0) {
                            i = countImages(file1);
                        } else {
                            i = file1.length();
                        }
                        long j;
                        if (way == 0) {
                            j = countImages(file2);
                        } else {
                            j = file2.length();
                        }
                        if (i > j) return -1;
                        else if (i < j) return 1;
                        return 0;
                    }
                };
                break;
            case 2:
                comparator = new Comparator<Album>() {
                    @Override
                    public int compare(Album lhs, Album rhs) {
                        File file1 = new File(lhs.getAlbumPath());
                        File file2 = new File(rhs.getAlbumPath());
                        if (!file1.exists()) return file2.exists() ? -1 : 0;
                        if (!file2.exists()) return 1;
                        // A later lastModified time sorts first, so the newest directory leads.
                        if (file1.lastModified() > file2.lastModified()) return -1;
                        else if (file1.lastModified() < file2.lastModified()) return 1;
                        return 0;
                    }
                };
                break;
        }
        if (comparator != null) {
            FileUtils.sort(dest, comparator);
        }
    }

    /**
     * Sorts photos in place with FileUtils.sort; isAscending is read on each comparison. Modes
     * other than 0, 1 and 2 leave the list unchanged.
     */
    public final void sortPhotos(final int mode, ArrayList<MediaItem> dest, int way) {
        if (dest == null || dest.size() <= 0) return;
        Comparator<MediaItem> comparator = null;
        switch (mode) {
            case 0:
                comparator = new Comparator<MediaItem>() {
                    @Override
                    public int compare(MediaItem i, MediaItem j) {
                        // When isAscending is true names run A to Z, ignoring case; otherwise Z to
                        // A.
                        if (isAscending == true) {
                            return i.getName().compareToIgnoreCase(j.getName());
                        } else {
                            return j.getName().compareToIgnoreCase(i.getName());
                        }
                    }
                };
                break;
            case 1:
                comparator = new Comparator<MediaItem>() {
                    @Override
                    public int compare(MediaItem lhs, MediaItem rhs) {
                        File file1 = new File(lhs.getPath());
                        File file2 = new File(rhs.getPath());
                        // A photo whose file is missing compares equal to any other photo.
                        if (!file1.exists()) return 0;
                        if (!file2.exists()) return 0;
                        long i;
                        // Way 0 takes the size stored on the item; any other way reads the file's
                        // length from disk.
                        if (way == 0) {
                            i = lhs.getSize();
                        } else {
                            i = file1.length();
                        }
                        long j;
                        if (way == 0) {
                            j = rhs.getSize();
                        } else {
                            j = file2.length();
                        }
                        // When isAscending is true, the larger size comes first: 900 before 300.
                        // When it is false, the smaller size comes first.
                        if (isAscending == true) {
                            if (i > j) return -1;
                            else if (i < j) return 1;
                        } else {
                            if (i < j) return -1;
                            else if (i > j) return 1;
                        }
                        return 0;
                    }
                };
                break;
            case 2:
                comparator = new Comparator<MediaItem>() {
                    @Override
                    public int compare(MediaItem lhs, MediaItem rhs) {
                        File file1 = new File(lhs.getPath());
                        File file2 = new File(rhs.getPath());
                        if (!file1.exists()) return 0;
                        if (!file2.exists()) return 0;
                        // When isAscending is true, the later modification time comes first; when
                        // it is false, the earlier one does.
                        if (isAscending == true) {
                            if (file1.lastModified() > file2.lastModified()) return -1;
                            else if (file1.lastModified() < file2.lastModified()) return 1;
                        } else {
                            if (file1.lastModified() < file2.lastModified()) return -1;
                            else if (file1.lastModified() > file2.lastModified()) return 1;
                        }

                        return 0;
                    }
                };
                break;
        }
        if (comparator != null) {
            FileUtils.sort(dest, comparator);
        }
    }


    /**
     * Animates the preview panel between COLLAPSED_HEIGHT and expandedHeight over 500 ms with an
     * accelerating curve and turns the expand button to show the state; callers update the
     * expanded flag themselves.
     */
    public final void setExpanded(boolean expand) {
        ViewGroup.LayoutParams params = previewRecyclerView.getLayoutParams();
        if (expand) {
            Animation expandAnim = new ExpandAnimation(previewPanelLayout, COLLAPSED_HEIGHT, expandedHeight);
            expandAnim.setInterpolator(new AccelerateInterpolator());
            expandAnim.setDuration(500);
            previewPanelLayout.setAnimation(expandAnim);
            previewPanelLayout.startAnimation(expandAnim);
            expandAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Writes the expanded height into the preview list's layout params object when
                    // the animation begins.
                    params.height = expandedHeight;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A rotation of 180 marks the expanded state, and the collapse path turns it
                    // back to 0.
                    expandBtn.setRotation(180);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            // Reapplies the preview list's current layout params before the collapse animation is
            // created.
            previewRecyclerView.setLayoutParams(params);
            Animation expandAnim = new ExpandAnimation(previewPanelLayout, expandedHeight, COLLAPSED_HEIGHT);
            expandAnim.setInterpolator(new AccelerateInterpolator());
            expandAnim.setDuration(500);
            expandAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    expandBtn.setRotation(0);
                    // After collapsing, the params object's height goes back to COLLAPSED_HEIGHT,
                    // the value onCreate started with.
                    params.height = COLLAPSED_HEIGHT;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            previewPanelLayout.setAnimation(expandAnim);
            previewPanelLayout.startAnimation(expandAnim);
        }
    }
}
