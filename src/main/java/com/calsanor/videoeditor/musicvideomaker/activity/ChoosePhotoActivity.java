/*
 * Lets the user pick between minPhotos and maxPhotos images from the device's albums or from a new
 * camera shot, then makes square, scaled JPEG copies and opens VideoEditorActivity with both path
 * lists. Photos are queried page by page on an io thread through PhotoRepository, with loadOffset
 * as the page counter and allPhotos as the one list behind the grid; the album list gets an "All"
 * row that pages through every photo. Grid taps add to selectedPhotos and selectedCount, taps in
 * the selected strip remove from them, and updateSelectionUi redraws the counter and the next
 * button from selectedCount. Pressing next copies the selected paths into pickedPaths, and
 * processSelectedPhotos rotates, crops and scales each one into sortedPaths, then shows a
 * full-screen ad before the editor starts. A camera shot is written to a fixed file, rewritten
 * upright, and added to the selection; a refused camera permission leads to an app settings dialog
 * and a new check on resume.
 */
package com.calsanor.videoeditor.musicvideomaker.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;

import app.ads.base.BaseAdActivity;
import app.adapter.AlbumPhotoAdapter;
import app.adapter.PhotoListAdapter;
import app.adapter.PhotoPickAdapter;
import app.databinding2.PickPhotosLayoutBinding;
import app.support.PermissionUtils;
import support.PhotoRepository;
import app.dialog.DialogHelper;
import app.util2.AppUtils;

import config.AdConfig;
import app.analytics.AnalyticsTracker;
import common.AppConfig;
import app.ads.StorageUtils;
import appopen.AppOpenAdHelper;
import nativead.NativeAdManager;
import io.reactivex.disposables.Disposable;
import model.Album;
import model.MediaItem;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import app.callback.AdTaskListener;
import app.callback.AdLoadTask;
import app.callback.TouchListener;
import app.callback.AdResultListener;
import app.ui.CommonUtils;
import utils.Logger;
import utils.ToastUtils;
import app.ui.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChoosePhotoActivity extends BaseAdActivity<PickPhotosLayoutBinding> implements TouchListener, PhotoListAdapter.OnPhotoClickListener, PhotoPickAdapter.OnPhotoPickListener {
    /**
     * Set once the app settings screen has been opened from the permission dialog; onResume then
     * replays the permission result until the camera permission is granted.
     */
    public boolean waitingForSettings = false;
    /**
     * Request code of the latest permission result, replayed by onResume; it starts at -1 and is 0
     * by the time waitingForSettings can be set.
     */
    public int lastPermissionRequest = -1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_photo;
    }

    @Override
    public void initViews() {

    }

    /**
     * Chooses between two key pairs depending on whether AdConfig reports ads as enabled.
     */
    @Override
    public String[] getFullAdKeys() {
        return AdConfig.getInstance().isEnabled()
                ? new String[]{
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_1"}
                : new String[]{
                "YOUR_AD_UNIT_ID_2",
                "YOUR_AD_UNIT_ID_1"};
    }

    /**
     * Counts selections in step with selectedPhotos: each add increments it and each removal
     * decrements it, and the max check and updateSelectionUi read this count, not the list size.
     */
    public int selectedCount = 0;
    public GridLayoutManager gridLayoutManager;
    public PhotoListAdapter gridAdapter;
    public PhotoPickAdapter selectedAdapter;
    /**
     * Upper bound checked in onPhotoClick and in the camera path; minPhotos is the lower bound
     * checked when next is pressed.
     */
    public int maxPhotos = 60;
    public int minPhotos = 3;
    public ArrayList<MediaItem> allPhotos = new ArrayList<>();
    public ArrayList<MediaItem> selectedPhotos = new ArrayList<>();
    /**
     * Paths of the scaled copies written by scaleAndSaveBitmaps, in the order of the picked paths
     * that decoded; cleared at the start of each processing run.
     */
    public ArrayList<String> sortedPaths = new ArrayList<>();

    /**
     * Original file paths of the selection, rebuilt from selectedPhotos each time next is pressed.
     */
    public ArrayList<String> pickedPaths = new ArrayList<>();
    public AdLoadTask pickTask;
    /**
     * Page index passed to the PhotoRepository queries; reset to 0 when a folder is chosen and
     * incremented only when a query completes.
     */
    public int loadOffset = 0;
    public ArrayList<Album> folders = new ArrayList<>();
    public AlbumPhotoAdapter folderAdapter;
    /**
     * Row of the chosen album; 0 means the "All" row, which pages with loadAllPhotos instead of
     * loadFolderPhotos.
     */
    public int folderPosition = 0;
    public String currentFolderPath = "";
    /**
     * Set when the user starts dragging the grid and cleared when a page load is triggered, so
     * each drag can start at most one load.
     */
    public boolean folderListVisible = false;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisiblePosition;
    /**
     * Holds the same list object as folders, because loadFolders returns folders itself.
     */
    public List<Album> albumList;
    /**
     * Absolute path of the file the camera app writes into; set by openCamera and read in
     * onActivityResult.
     */
    public String cameraImagePath;



    @Override
    public void initData() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The grid and album adapters must exist before loadAllPhotos, because its callbacks push
        // pages into gridAdapter and the "All" entry into folderAdapter.
        setupPhotoGrid();
        setupFolderList();

        loadAllPhotos();
        setupScrollListener();
        // The activity is passed as the TouchListener, and onTouch picks the action from the
        // touched view's id.
        UiHelper.getInstance().applyAlphaFeedback(binding.chooseFolderLayout, this);
        UiHelper.getInstance().applyAlphaFeedback(binding.backIcon, this);
        UiHelper.getInstance().applyAlphaFeedback(binding.cameraLayout, this);

        UiHelper.getInstance().applyAlphaFeedback(binding.nextButton, this);

        AppUtils.setScaledSize(binding.cameraIcon, 100, 100);
        AppUtils.setScaledSize(binding.backIcon, 64, 64);
        AppUtils.setScaledSize(binding.arrowIcon, 64, 64);


    }

    /**
     * Puts the "All" entry at row 0, whether or not the device's albums are already listed, and
     * hands the list to the adapter again, because the adapter keeps its own copy.
     */
    public final void addAllFolderItem() {
        // The check compares list identity, so a second call while row 0 already wraps this
        // allPhotos list adds nothing; clearing allPhotos later keeps the same object, so the
        // check still holds.
        if (!folders.isEmpty() && folders.get(0).getPhotos() == allPhotos) {
            return;
        }
        // The path of this entry is never used for loading, because selectFolder sends row 0 to
        // loadAllPhotos.
        Album albumAll = new Album("null", getResources().getString(R.string.choose_photo_all), allPhotos);
        folders.add(0, albumAll);
        folderAdapter.setAlbums(folders);
    }
    /**
     * Reads the EXIF orientation of the file and turns the decoded bitmap to match; only the 90,
     * 180 and 270 degree values rotate, any other value or an IOException returns the bitmap
     * unchanged.
     */
    public final Bitmap rotateBitmapByExif(Bitmap bitmap, String photoPath) {
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                bitmap = UiHelper.getInstance().rotateBitmap(bitmap, 90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                bitmap = UiHelper.getInstance().rotateBitmap(bitmap, 180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                bitmap = UiHelper.getInstance().rotateBitmap(bitmap, 270);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Cuts the centred square from the longer side, so the scaled copies all share one aspect
     * ratio; a square or null bitmap is returned as is.
     */
    public final Bitmap cropToSquare(Bitmap bitmap) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            if (bitmap.getWidth() > bitmap.getHeight()) {
                // For example a 400x300 bitmap gives offset (400-300)/2 = 50, and the 300x300
                // square is taken from x = 50.
                int offset = (bitmap.getWidth() - bitmap.getHeight()) / 2;
                bitmap = Bitmap.createBitmap(bitmap, offset, 0, bitmap.getHeight(), bitmap.getHeight(), matrix, true);
            } else if (bitmap.getWidth() < bitmap.getHeight()) {
                int offset = (bitmap.getHeight() - bitmap.getWidth()) / 2;
                bitmap = Bitmap.createBitmap(bitmap, 0, offset, bitmap.getWidth(), bitmap.getWidth(), matrix, true);
            }
        }
        return bitmap;
    }



    /**
     * Starts the album query on an io thread and returns folders at once, before any album is
     * added; the albums arrive later on the UI thread and are appended after any entry already
     * present, such as the "All" row.
     */
    public final ArrayList<Album> loadFolders() {
        Observable.fromCallable(() -> PhotoRepository.getAlbums(ChoosePhotoActivity.this))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ArrayList<Album>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed album query is only logged; the album list keeps whatever it
                        // already holds.
                        Logger.error("ChoosePhotoActivity", "load photos e = " + e);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<Album> albums) {
                        ChoosePhotoActivity.this.runOnUiThread(() -> {
                            folders.addAll(albums);
                            if (folders.size() > 0) {
                                folderAdapter.setAlbums((ArrayList) folders);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return folders;
    }

    /**
     * Arrow rotation 180 marks the closed state; toggleFolderList sets 0 when it opens the list.
     */
    public final void hideFolderList() {
        binding.albumContainer.setVisibility(View.GONE);
        binding.arrowIcon.setRotation(180);
    }

    /**
     * Builds the vertical album list, sends taps to selectFolder, and starts the album query from
     * the NativeAdManager listener with a loading view shown until onSuccess.
     */
    public final void setupFolderList() {
        new ArrayList<>();
        folderAdapter = new AlbumPhotoAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.albumPhotoList.setHasFixedSize(true);
        binding.albumPhotoList.setLayoutManager(layoutManager);
        binding.albumPhotoList.setAdapter(folderAdapter);
        folderAdapter.setOnItemClickListener((album, position) -> {
            selectFolder(album, position);
        });
        NativeAdManager.getInstance().loadAds(new NativeAdManager.AdLoadListener() {
            @Override
            public void onProcess() {
                ChoosePhotoActivity.this.runOnUiThread(() -> showLoading());
                // albumList receives the still-empty folders list here; it fills once the io query
                // posts its result.
                albumList = loadFolders();
            }

            private void showLoading() {
                binding.loadingAlbumLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                ChoosePhotoActivity.this.runOnUiThread(() -> hideLoadingAndShowAlbums());
            }

            private void hideLoadingAndShowAlbums() {
                binding.loadingAlbumLayout.setVisibility(View.GONE);
                // Hands the album list to the adapter again; by this point loadFolders may or may
                // not have added the queried albums, and its own onNext calls setAlbums again when
                // they arrive.
                folderAdapter.setAlbums((ArrayList) albumList);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Sets up the three-column photo grid, whose taps go to onPhotoClick, and the horizontal strip
     * of selected photos, whose taps go to onPhotoPicked.
     */
    public final void setupPhotoGrid() {
        gridAdapter = new PhotoListAdapter(this);
        gridAdapter.setListener(this);
        gridLayoutManager = new GridLayoutManager(this, 3);
        binding.photoList.setHasFixedSize(true);
        binding.photoList.setLayoutManager(gridLayoutManager);
        binding.photoList.setAdapter(gridAdapter);
        selectedAdapter = new PhotoPickAdapter(this, selectedPhotos);
        selectedAdapter.setListener(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.selectedPhotosList.setHasFixedSize(true);
        binding.selectedPhotosList.setLayoutManager(layoutManager2);
        binding.selectedPhotosList.setAdapter(selectedAdapter);
    }

    /**
     * Loads the next page when a downward scroll that began with a drag reaches the end of the
     * grid.
     */
    public final void setupScrollListener() {
        binding.photoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                    folderListVisible = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls count, so scrolling back up never starts a load.
                if (dy > 0) {
                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // Load the next page once the end of the grid is reached
                    if (folderListVisible && visibleItemCount + firstVisiblePosition == totalItemCount) {
                        folderListVisible = false;
                        // The page goes to the same source that filled the grid: row 0 pages
                        // through all photos, any other row pages through currentFolderPath.
                        if (folderPosition == 0) {
                            loadAllPhotos();
                        } else {
                            loadFolderPhotos(currentFolderPath);
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog, builds the scaled copies through UiHelper.runAsyncWithCallback, and
     * on completion either starts the ad and editor or shows an error toast.
     */
    public final void processSelectedPhotos(ArrayList<String> listIMG) {
        UiHelper.getInstance().showDownloadProgressWithMessage(this, getResources().getString(R.string.message_create_photo_for_video));
        final ArrayList<String> photoPaths = listIMG;

        // Keeps the task handed back by the async helper in pickTask.
        AdTaskListener cropLoadListener = new AdTaskListener() {
            @Override
            public void onTaskReady(AdLoadTask cropLoadResult) {
                pickTask = cropLoadResult;

            }
        };
        UiHelper.getInstance().runAsyncWithCallback(new AdResultListener(){
            @Override
            public void onResult(boolean bool) {
                try {
                    // Cleared first so a second press of next does not append to the copies of an
                    // earlier run.
                    sortedPaths.clear();
                    String path = StorageUtils.getStoragePath(ChoosePhotoActivity.this) + "/Temp/Image";
                    scaleAndSaveBitmaps(photoPaths, AppConfig.maxWidth, AppConfig.maxHeight, path, ".Image");
                } catch (Exception e) {
                    Logger.error("ChoosePhotoActivity", "startScaleBitmap e = " + e.toString());
                }
            }

            @Override
            public void onComplete() {
                UiHelper.getInstance().dismissDownloadProgress();
                // Both the picked list and the scaled output must be non-empty before the editor
                // starts.
                if (!photoPaths.isEmpty() && !sortedPaths.isEmpty()) {
                    // The editor starts from the ad callback, so it opens only after showFullAd
                    // reports back.
                    setFullAdEnabled(true);
                    showFullAd(closed ->
                            finishProcessing(photoPaths, closed)
                    );
                } else {
                    ToastUtils.show("Error when pick IMG. Please try again!");
                    AnalyticsTracker.logError("ChoosePhotoActivity", "PICK LIST IMG : ERROR");
                }
            }

            // The editor always starts; the app-open ad is asked for only when the callback
            // reports the full ad as closed.
            private void finishProcessing(ArrayList<String> currentPaths, boolean adClosed) {
                if (adClosed) {
                    AppOpenAdHelper.getInstance().showIfAvailable();
                }
                startVideoEditor(currentPaths);
            }
        },cropLoadListener);


    }

    /**
     * Maps the three EXIF rotation constants to 90, 180 and 270; every other value, including
     * normal and the flip values, gives 0.
     */
    public static int exifOrientationToDegrees(int i) {
        if (i == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        }
        if (i == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        }
        return i == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
    }

    /**
     * Switching albums restarts paging at 0 and empties the grid list before the first page of the
     * new source arrives.
     */
    private void selectFolder(Album album, int position) {
        loadOffset = 0;
        folderPosition = position;
        currentFolderPath = album.getPath();
        hideFolderList();
        binding.folderNameText.setText(album.getName());
        // allPhotos is also the list held by the "All" row, so clearing it here empties that row's
        // list as well; the grid shows only the pages loaded for the chosen album.
        allPhotos.clear();
        if (folderPosition == 0) {
            loadAllPhotos();
        } else {
            loadFolderPhotos(currentFolderPath);
        }
    }

    public final void loadAllPhotos() {
        // loadOffset is read on the calling thread here, and the query itself runs on io.
        final int offset = loadOffset;
        Observable.fromCallable(() -> PhotoRepository.getPhotos(ChoosePhotoActivity.this, offset))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ArrayList<MediaItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.error("ChoosePhotoActivity", "load photos e = " + e);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<MediaItem> photos) {
                        runOnUiThread(() -> addLoadedPhotos(photos));
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> finishLoadingPhotos());
                    }

                    // Appends the page to allPhotos and hands the whole list to the grid adapter
                    // again; an empty page changes nothing, so scrolling past the last page asks
                    // again and adds nothing.
                    private void addLoadedPhotos(ArrayList<MediaItem> photos) {
                        if (photos.size() > 0) {
                            allPhotos.addAll(photos);
                            gridAdapter.setItems(allPhotos);
                        }
                    }

                    // The "All" entry is added after the first page, once: choosing "All" again
                    // starts at loadOffset == 0 too. The offset moves forward only after a page
                    // finishes, so a scroll that fires before then asks for the same page again.
                    private void finishLoadingPhotos() {
                        if (loadOffset == 0) {
                            addAllFolderItem();
                        }
                        loadOffset++;
                        DialogHelper.getInstance().show(ChoosePhotoActivity.this);
                    }
                });
    }

    /**
     * Same paging as loadAllPhotos but limited to one folder path; it adds no "All" row and shows
     * no dialog when a page finishes.
     */
    public final void loadFolderPhotos(String path) {
        final int offset = loadOffset;
        Observable.fromCallable(() -> PhotoRepository.getPhotosInFolder(ChoosePhotoActivity.this, path, offset))
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ArrayList<MediaItem>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On an error onComplete is not called, so loadOffset stays put and the
                        // next scroll asks for the same page.
                        Logger.error("ChoosePhotoActivity", "load photos e = " + e);
                    }

                    @Override
                    public void onNext(@NonNull ArrayList<MediaItem> photos) {
                        runOnUiThread(() -> addLoadedPhotos(photos));
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> incrementOffset());
                    }

                    private void addLoadedPhotos(ArrayList<MediaItem> photos) {
                        if (photos.size() > 0) {
                            allPhotos.addAll(photos);
                            gridAdapter.setItems(allPhotos);
                        }
                    }

                    private void incrementOffset() {
                        loadOffset++;
                    }
                });
    }

    /**
     * Adds the tapped photo at the end of the selection and scrolls the strip to it; nothing stops
     * the same photo from being added more than once.
     */
    @Override
    public void onPhotoClick(MediaItem mediaItem, int position) {
        if (selectedCount < maxPhotos) {
            selectedPhotos.add(mediaItem);
            selectedAdapter.notifyItemInserted(selectedPhotos.size() - 1);
            binding.selectedPhotosList.scrollToPosition(selectedPhotos.size() - 1);
            selectedCount++;
            updateSelectionUi();
        } else {
            // With 60 already chosen, the tap only shows the limit toast.
            ToastUtils.show(getString(R.string.you_can_only_choose_up_to_number_photos, maxPhotos));
        }
    }

    /**
     * Dispatches by view id: next, back, the album chooser and the camera entry.
     */
    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.btn_pick_photos_next:
                // An empty selection gets the toast formatted with maxPhotos; one or two photos
                // get it formatted with minPhotos (3).
                if (selectedPhotos.size() <= 0) {
                    ToastUtils.show(getString(R.string.you_can_only_choose_up_to_number_photos, maxPhotos));
                } else if (selectedPhotos.size() < minPhotos) {
                    ToastUtils.show(getString(R.string.you_can_only_choose_up_to_number_photos, minPhotos));
                } else {
                    // pickedPaths is rebuilt from the selection order each time, and
                    // processSelectedPhotos keeps this same list object for its ad callback.
                    pickedPaths.clear();
                    Logger.debug("startScaleBitmap", "listPick1    " + selectedPhotos.size());
                    for (MediaItem src : selectedPhotos) {
                        pickedPaths.add(src.getPath());
                    }
                    Logger.debug("startScaleBitmap", "pathListSort1    " + pickedPaths.size());
                    processSelectedPhotos(pickedPaths);
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_choose_folder:
                toggleFolderList();
                break;
            case R.id.ll_choose_photo_from_camera:
                // Request code 0 here is the code onRequestPermissionsResult handles; the camera
                // opens at once only if the permission is already held.
                if (PermissionUtils.checkOrRequestPermission(this, 0, Manifest.permission.CAMERA)) {
                    openCamera();
                }
                break;
        }
    }

    public final void toggleFolderList() {
        if (binding.albumContainer.getVisibility() == View.VISIBLE) {
            hideFolderList();
        } else {
            binding.albumContainer.setVisibility(View.VISIBLE);
            binding.arrowIcon.setRotation(0);
        }
    }

    /**
     * Handles only the camera capture started by openCamera with request code 1, and only when the
     * result is -1, which is Activity.RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == -1) {
            NativeAdManager.getInstance().loadAds(new NativeAdManager.AdLoadListener() {
                @Override
                public void onProcess() {
                    // Rewrites the captured file so its pixels match the EXIF orientation, then
                    // saves it over the same path as JPEG at quality 100.
                    if (!CommonUtils.isBlank(cameraImagePath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(cameraImagePath);
                        File file = new File(cameraImagePath);
                        try {
                            // Tag "Orientation" with default 1 is the standard EXIF orientation
                            // field, read here through the androidx ExifInterface.
                            int attributeInt = new androidx.exifinterface.media.ExifInterface(file.getPath()).getAttributeInt("Orientation", 1);
                            int degrees = exifOrientationToDegrees(attributeInt);
                            Matrix matrix = new Matrix();
                            // The rotation is added whenever the orientation value is not 0; for
                            // values other than the three rotations, degrees is 0 and the matrix
                            // adds no turn.
                            if (attributeInt != 0.0f) {
                                matrix.preRotate((float) degrees);
                            }
                            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            try (FileOutputStream fileOutputStream = new FileOutputStream(cameraImagePath)) {
                                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A blank path is reported through a post to the main looper, because the
                        // toast has to be shown on the UI thread.
                        new Handler(Looper.getMainLooper()).post(() -> showError());
                    }
                }

                private void showError() {
                    ToastUtils.show(ChoosePhotoActivity.this.getResources().getString(R.string.pick_camera_error));
                }

                @Override
                public void onSuccess() {
                    ChoosePhotoActivity.this.runOnUiThread(() -> addCameraImage());
                }

                // Adds the rewritten camera file to the selection with the same limit as a grid
                // tap, but only if the file exists.
                private void addCameraImage() {
                    if (!CommonUtils.isBlank(cameraImagePath)) {
                        File file = new File(cameraImagePath);
                        if (selectedCount >= maxPhotos) {
                            ToastUtils.show(ChoosePhotoActivity.this.getString(R.string.you_can_only_choose_up_to_number_photos, maxPhotos));
                        } else if (file.exists()) {
                            selectedPhotos.add(new MediaItem(file.getPath()));
                            selectedAdapter.notifyItemInserted(selectedPhotos.size() - 1);
                            binding.selectedPhotosList.scrollToPosition(selectedPhotos.size() - 1);
                            selectedCount++;
                            updateSelectionUi();
                        }
                    } else {
                        ToastUtils.show(ChoosePhotoActivity.this.getResources().getString(R.string.pick_camera_error));
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Back first closes an open album list, and only finishes the activity when the list is
     * already hidden.
     */
    @Override
    public void onBackPressed() {
        if (binding.albumContainer.getVisibility() == View.VISIBLE) {
            hideFolderList();
        } else {
            finish();
        }
    }

    /**
     * Prepares an empty Temp folder under the app's files directory, points the capture intent at
     * a FileProvider uri for a fixed file name, and starts the camera for request code 1.
     */
    public final void openCamera() {
        try {
            File tempDir = new File(getFilesDir(), "Temp");
            // Deleting the folder first means only the newest capture is ever in it.
            AppUtils.deleteRecursively(tempDir);
            CommonUtils.createDirectory(tempDir.getAbsolutePath());
            File cameraImage = new File(tempDir, "imageFromCamera.jpg");
            cameraImagePath = cameraImage.getAbsolutePath();

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = FileProvider.getUriForFile(this, "com.calsanor.videoeditor.musicvideomaker.fileprovider", cameraImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            // Every activity that can handle the capture intent is granted read and write access
            // to the uri, so whichever camera app the user picks can write the file.
            List<ResolveInfo> cameraActivities = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : cameraActivities) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            startActivityForResult(intent, 1);
        } catch (Exception e) {
            // Any failure here is printed and no camera is started.
            e.printStackTrace();
        }
    }

    /**
     * Called after a refused camera permission: when the system says no rationale should be shown,
     * the app settings dialog opens; otherwise the permission is asked for again with an
     * explanation.
     */
    public final void requestCameraPermission() {
        if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showCameraPermissionDialog(true);
        } else {
            PermissionUtils.requestPermissionWithDialog(this, Manifest.permission.CAMERA, 0, true);
        }
    }

    /**
     * The positive button opens the app settings page and sets waitingForSettings; if no activity
     * can show that page and z is true, the activity finishes. The negative button does nothing.
     */
    public void showCameraPermissionDialog(final boolean z) {
        PermissionUtils.showPermissionSettingsDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    PermissionUtils.openAppSettings(ChoosePhotoActivity.this, ChoosePhotoActivity.this.getPackageName());
                    waitingForSettings = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    if (z) {
                        ChoosePhotoActivity.this.finish();
                    }
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        lastPermissionRequest = requestCode;
        // Request code 0 matches checkOrRequestPermission in onTouch. waitingForSettings is
        // cleared only once the permission is granted, so each resume after a denial asks again.
        if (requestCode == 0) {
            if (PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                openCamera();
                waitingForSettings = false;
            } else {
                requestCameraPermission();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The replay passes empty arrays because onRequestPermissionsResult reads the permission
        // state itself instead of the result arrays.
        if (waitingForSettings) {
            onRequestPermissionsResult(lastPermissionRequest, new String[0], new int[0]);
        }
    }

    /**
     * Removes the photo at the tapped position from the selection and lowers the count so the
     * limits and the counter text stay in step.
     */
    @Override
    public void onPhotoPicked(MediaItem mediaItem, int position) {
        selectedPhotos.remove(position);
        selectedCount--;
        updateSelectionUi();
    }

    /**
     * Zero selections switch the next button to its off background, hide the strip and show the
     * hint; any other count shows the strip and the photos_selected text with the count.
     */
    public final void updateSelectionUi() {
        if (selectedCount == 0) {
            binding.nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_click_off));
            binding.selectedPhotosList.setVisibility(View.GONE);
            binding.infoText.setVisibility(View.VISIBLE);
            binding.numImageText.setText(getText(R.string.txt_tap_to_select));
        } else {
            binding.nextButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_click));
            binding.selectedPhotosList.setVisibility(View.VISIBLE);
            binding.infoText.setVisibility(View.GONE);
            binding.numImageText.setText(getString(R.string.photos_selected, selectedCount));
        }
    }

    /**
     * For each path: decode at full size, rotate by EXIF, crop the centred square, scale to the
     * given bounds, and save it as prefix + (i + 1) + ".jpg" under outputPath, adding the output
     * path to sortedPaths.
     */
    public final void scaleAndSaveBitmaps(ArrayList<String> paths, int maxWidth, int maxHeight, String outputPath, final String outputPrefix) throws Exception, OutOfMemoryError {
        String outputFilePath;
        Logger.debug("startScaleBitmap", "1    " + paths.size());

        // An empty list throws, which processSelectedPhotos catches and logs.
        if (paths.size() == 0) {
            throw new Exception("pathList size != 0");
        }

        // Create output directory if it doesn't exist
        File outputDir = new File(outputPath);
        CommonUtils.createDirectory(outputDir.getPath());
        if (!outputDir.isDirectory()) {
            outputDir.mkdirs();
        }

        // Kept as a float so the progress division below is not truncated to 0 by integer
        // division.
        float listSize = paths.size();

        for (int i = 0; i < listSize; i++) {
            String imagePath = paths.get(i);
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inScaled = false;
            Bitmap bitmap = null;
            try {
                // A file that cannot be decoded, or that runs out of memory while decoding,
                // rotating or scaling, leaves bitmap null and is skipped, so sortedPaths can be
                // shorter than paths and the file numbers can have gaps.
                Bitmap squareBitmap = cropToSquare(rotateBitmapByExif(BitmapFactory.decodeFile(imagePath, decodeOptions), imagePath));
                bitmap = UiHelper.getInstance().scaleBitmap(squareBitmap, maxHeight, maxWidth);

            } catch (OutOfMemoryError outOfMemoryError) {}

            if (bitmap != null) {
                // Numbering uses the input position, so with prefix ".Image" the first picked
                // photo becomes ".Image1.jpg" even when an earlier one was skipped.
                outputFilePath = outputPath + "/" + outputPrefix + (i + 1) + ".jpg";
                AppUtils.saveBitmapAsJpeg(bitmap, outputFilePath);
                sortedPaths.add(outputFilePath);
                Log.d("jdoe", "1" + outputFilePath);
            }

            // Progress is reported before the step is counted: with 4 paths it goes 0, 25, 50 and
            // 75.
            int progress = (int) ((i / listSize) * 100);
            UiHelper.getInstance().updateDownloadProgress(progress);
        }

        Log.d("jdoe", "2" + AppConfig.logTag);
    }

    /**
     * Expects both pathList and sortedPaths to be non-empty, which the onComplete check in
     * processSelectedPhotos ensures, since both lists are read at index 0 for logging.
     */
    public final void startVideoEditor(ArrayList<String> pathList) {
        Logger.debug("nextToVideoEditor", " " + pathList.size());
        Logger.debug("nextToVideoEditor", " " + pathList.get(0));
        Intent intent = new Intent(this, VideoEditorActivity.class);
        intent.putStringArrayListExtra("LIST_IMG_PICK", pathList); // raw picks (original paths)
        intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_SORT", sortedPaths); // scaled copies
        Logger.debug("nextToVideoEditor", "pathListSort " + sortedPaths.size());
        Logger.debug("nextToVideoEditor", "pathListSort " + sortedPaths.get(0));
        startActivity(intent);
    }
}
