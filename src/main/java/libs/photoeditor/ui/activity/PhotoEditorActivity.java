/*
 * Edits a set of photos on a square engine scene sized to the screen width. Each photo gets a Page
 * of layers, built the first time it is shown and cached in pages, so switching back keeps its
 * edits unless they were discarded. initViews builds the views, scene and effect panels; initData
 * reads the paths, shows the starting photo and starts the scene. Toolbar, panel and sticker
 * callbacks edit the selected Page and clear saved. Saving captures the scene area to a PNG,
 * replaces that photo's path and publishes the result, and requestConfirmation guards both
 * switching photos and leaving while edits are unsaved.
 */
package libs.photoeditor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bazooka.networklibs.core.model.ListSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ads.base.BaseAdActivity;
import app.callback.BitmapCallback;
import app.config.ServerConfig;
import app.databinding.PlayerScreenBinding;
import app.editor.AdjustableImageLayer;
import app.editor.EditorState;
import app.editor.EditorToolbar;
import app.editor.EffectsMenu;
import app.editor.ImageLoadLayer;
import app.editor.StackBlur;
import app.editor.StickerLayer;
import app.editor.StickerPanel;
import app.editor.StorageSetup;
import app.editor.ThumbnailStrip;
import app.editor.gesture.MultiTouchHandler;
import app.res.AppConstants;
import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;
import app.ui.OnStickerClickListener;
import app.ui.StickerFragment;
import app.ui.StickerPaths;
import atlas.ImageBuffer;
import atlas.TextureFactory;
import callbacks.MenuListener;
import callbacks.PanelData;
import callbacks.PanelListener;
import capture.BitmapSaveTask;
import dialog.ActionDialog;
import dialog.DialogUtils;
import dialog.TextStyleDialog;
import display.DisplayMode;
import format.ImageFormat;
import listener.EditorActionListener;
import listener.StickerListener;
import paint.PaintShape;
import region.AssetTexture;
import scene.Scene;
import scene.SceneContext;
import scene.SceneView;
import screen.ScreenInfo;
import shape.ShapeBounds;
import sprite.ActionResult;
import texture.ColorSpace;
import touch.PointerEvent;

/**
 * The photo editor. It edits the photos handed in under EXTRA_PATHS: the strip selects one, and
 * its layers (photo, background, filter, frame, stickers and text) live on the engine scene.
 * Saving writes the edited photo under AppConstants.videoMakerPath; the result (RESULT_OK) carries
 * the list under EXTRA_PATHS with each saved photo's entry replaced by its new file.
 */
public class PhotoEditorActivity extends BaseAdActivity<PlayerScreenBinding> implements EditorActionListener,
        StickerListener, OnStickerClickListener, MenuListener {
    /** In and out: ArrayList&lt;String&gt; of photo paths. */
    public static final String EXTRA_PATHS = "photo_paths";
    /** In (optional): the index to open first. Out: the index of the last saved photo, or -1. */
    public static final String EXTRA_INDEX = "photo_index";
    /**
     * Request code of CropActivity, matched in onActivityResult.
     */
    public static final int REQUEST_CROP = 301;
    /** Server packs offered besides the ones in assets/stickers ("folder:count"); the sticker tab shows the first pack only. */
    public static final String[] SERVER_STICKER_PACKS = {"emoji:3"};

    public SceneContext sceneContext;
    public Scene scene;
    /**
     * Side of the square scene in pixels: the screen width measured in initViews.
     */
    public int sceneSize;
    /**
     * Working copy of the incoming paths; saving replaces a photo's entry with its new file.
     */
    public ArrayList<String> paths = new ArrayList<>();
    public String selectedPath;
    public View selectedView;
    /**
     * Index into both paths and pages of the photo now on the scene.
     */
    public int selectedIndex;
    /**
     * Stays -1 until a save succeeds, then holds the index of the last saved photo.
     */
    public int savedIndex = -1;
    /**
     * Set false by every edit of the shown photo. When true, the save icon is dimmed and
     * requestConfirmation skips its dialog.
     */
    public boolean saved = true;
    public boolean loading;
    /**
     * Number of lockEditor calls not yet matched by unlockEditor; touch stays locked while it is
     * above zero.
     */
    public int editorLocks;

    /** The selected photo's sticker and text layer. */
    public StickerLayer editorPanel;
    public StickerPanel stickerPanel;
    /**
     * One slot per path. A slot is null until that photo is first shown, and again after its
     * unsaved edits are discarded.
     */
    public final ArrayList<Page> pages = new ArrayList<>();
    public ThumbnailStrip thumbnailStrip;
    public EditorToolbar toolbar;
    public EffectsMenu effectsMenu;
    public FrameLayout surface;
    public SceneView sceneView;
    public View stickerContainer;
    /**
     * Starts at 1, so the slider changes opacity until another adjust button is chosen.
     */
    public int adjustMode = 1;
    /** Key of the sticker whose tap may open its actions (the second tap on a selected sticker). */
    public Object shownActionKey;
    /** True from a finger-down on the selected sticker until that finger moves, a second one comes or it lifts. */
    public boolean actionsPending;
    /**
     * Where pointer 0 went down, measured against touch slop to tell a tap from a drag.
     */
    public float downX, downY;
    /**
     * A single background thread for sticker downloads, shut down in onDestroy.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Posts download and save results back to the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MultiTouchHandler touchHandler = new MultiTouchHandler();

    /** Answer of requestConfirmation: true once the photo was saved. */
    public interface ConfirmCallback {
        void onResult(boolean saved);
    }

    /** The layers of one photo, bottom to top. */
    public static class Page {
        public ImageLoadLayer background, photo;
        public AdjustableImageLayer filter, frame;
        public StickerLayer stickers;
        /**
         * Unblurred background bitmap. Blur is always applied to this copy, and reset restores it.
         */
        public Bitmap backgroundSource;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.libphotoeditor_activity_main_video_new;
    }

    @Override
    public void initViews() {
        ScreenInfo.measureScreen(this);
        // The bound layout's own views carry no editor ids; the editor's content replaces them.
        for (int i = 0; i < binding.rootLayout.getChildCount(); i++) binding.rootLayout.getChildAt(i).setVisibility(View.GONE);
        // Inflated without attaching, then added, so it comes after the hidden children.
        View content = LayoutInflater.from(this).inflate(LayoutIds.photoEditorContent, binding.rootLayout, false);
        binding.rootLayout.addView(content);
        surface = content.findViewById(ViewIds.editorSurface);
        stickerContainer = content.findViewById(ViewIds.stickerContainer);
        sceneSize = ScreenInfo.widthPixels;
        // The surface becomes square: its height is set to the screen width.
        surface.getLayoutParams().height = sceneSize;
        sceneContext = new SceneContext(sceneSize, sceneSize);
        scene = new Scene(sceneSize, sceneSize, sceneContext);
        // The context and the scene refer to each other, so the scene is built first and then
        // handed to the context.
        sceneContext.setScene(scene);
        sceneView = new SceneView(this, sceneContext);
        surface.addView(sceneView);
        touchHandler.setListener(this::onSceneTouch);
        // The touch handler runs as an update handler of the scene context; touches reach it
        // through onSurfaceTouch.
        sceneContext.registerUpdateHandler(touchHandler);
        surface.setOnTouchListener(this::onSurfaceTouch);
        toolbar = new EditorToolbar(this, DisplayMode.NORMAL, false);
        toolbar.bindViews((LinearLayout) content.findViewById(ViewIds.toolbarRoot), 0);
        // The toolbar ignores its first visibility request; this one only initialises it.
        toolbar.setBarVisibility(View.VISIBLE, false, 1);
        effectsMenu = new EffectsMenu(this, (RelativeLayout) content.findViewById(ViewIds.effectsContainer), DisplayMode.NORMAL, false);
        effectsMenu.setListener(this);
        effectsMenu.setPanelData(panelData(0), panelData(1), panelData(2));
        // The adjust panel opens with the background thumbnails (EffectsMenu.showType), below them.
        effectsMenu.backgroundPanel.rootView.setId(View.generateViewId());
        ((RelativeLayout.LayoutParams) effectsMenu.adjustPanel.container.getLayoutParams()).addRule(RelativeLayout.BELOW, effectsMenu.backgroundPanel.rootView.getId());
        effectsMenu.adjustPanel.setListener(new PanelListener() {
            @Override
            public void onButtonClicked(int button) {
                // Stored for the next slider change; pressing a button by itself leaves the page
                // unchanged.
                adjustMode = button;
            }

            @Override
            public void onProgress(int progress) {
                // Each slider move applies the effect again to the selected page.
                applyAdjust(progress);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        ArrayList<String> in = intent.getStringArrayListExtra(EXTRA_PATHS);
        // With no paths there is nothing to edit, so the activity closes at once.
        if (in == null || in.isEmpty()) {
            finish();
            return;
        }
        paths.addAll(in);
        StorageSetup.ensureDirectories(this);
        // One null slot per path keeps pages.get and pages.set aligned with paths.
        for (int i = 0; i < paths.size(); i++) pages.add(null);
        // Thumbnails are a twelfth of the screen height: 2400 px gives 200 px.
        thumbnailStrip = new ThumbnailStrip(this, binding.rootLayout, paths, ScreenInfo.heightPixels / 12, DisplayMode.NORMAL, false);
        // The requested index is clamped into range. With 3 paths, -1 becomes 0 and 7 becomes 2.
        showPhoto(Math.min(Math.max(0, intent.getIntExtra(EXTRA_INDEX, 0)), paths.size() - 1));
        updateSavedState();
        // The scene starts only after the first page's layers are attached.
        sceneContext.start();
    }

    @Override
    public void onDestroy() {
        // Stops the scene and interrupts any sticker download still running on the worker.
        sceneContext.stop();
        worker.shutdownNow();
        super.onDestroy();
    }

    // ---- engine host -------------------------------------------------------------------------

    public Scene getScene() {
        return scene;
    }

    public SceneContext getSceneContext() {
        return sceneContext;
    }

    /**
     * The same scene context also serves as the texture manager and the ticker host.
     */
    public SceneContext getTextureManager() {
        return sceneContext;
    }

    public SceneContext getTickerHost() {
        return sceneContext;
    }

    public void removeEntity(entity.RectangleEntity entity) {
        entity.detachSelf();
    }

    /** A texture region from assets/&lt;folder&gt;&lt;name&gt;, kept in `textures` until unloaded. */
    public AssetTexture loadTexture(String folder, String name, int width, int height, ArrayList<ImageBuffer> textures) {
        Bitmap bitmap;
        // If the asset cannot be opened, a blank bitmap of the given size takes its place.
        try (InputStream in = getAssets().open(folder + name)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return bitmapRegion(bitmap, textures);
    }

    public AssetTexture bitmapRegion(final Bitmap bitmap, ArrayList<ImageBuffer> textures) {
        // The buffer matches the bitmap's size, and the region's paint shape draws the bitmap at
        // its origin.
        ImageBuffer buffer = new ImageBuffer(sceneContext, bitmap.getWidth(), bitmap.getHeight(), ImageFormat.RGBA_8888, ColorSpace.DEFAULT);
        AssetTexture region = TextureFactory.createRegion(buffer, new PaintShape(new ShapeBounds(bitmap.getWidth(), bitmap.getHeight())) {
            @Override
            public void draw(Canvas canvas) {
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
        }, 0, 0);
        // The buffer is loaded before the region is returned, so the region can be used at once.
        buffer.load();
        if (textures != null) textures.add(buffer);
        return region;
    }

    public boolean onSurfaceTouch(View view, MotionEvent event) {
        // A new gesture marks a tap as pending in the shared editor state before the handler sees
        // it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) EditorState.tapPending = true;
        touchHandler.handleMotionEvent(event);
        // Returning true consumes ACTION_DOWN, which is what keeps the rest of the gesture coming
        // to this surface.
        return true;
    }

    /** A finger-down on the selected sticker offers its actions once it lifts without moving (a tap). */
    public boolean onSceneTouch(PointerEvent event) {
        // A new first finger clears any earlier pending tap and records where it started.
        if (event.isDown() && event.getPointerId() == 0) {
            actionsPending = false;
            downX = event.getX();
            downY = event.getY();
        }
        // The tap checks below run only after the scene has handled the event.
        boolean handled = scene.onSceneTouchEvent(event);
        // Any of these means the gesture is not a tap: a second pointer, a cancel, or movement
        // beyond touch slop from the down point. With a slop of 24 px, a lift 18 px right and 24
        // px down is 30 px away and shows nothing.
        if (event.getPointerId() != 0 || event.getAction() == PointerEvent.ACTION_CANCEL
                || Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(this).getScaledTouchSlop()) {
            actionsPending = false;
        } else if (event.isUp() && actionsPending) {
            actionsPending = false;
            showStickerActions();
        }
        return handled;
    }

    // ---- photos ------------------------------------------------------------------------------

    /** Unsaved edits of the shown photo are saved, or dropped with its page, before another is shown. */
    public void onThumbnailSelected(View view, int index) {
        // Tapping the photo already shown does nothing once its page exists.
        if (index == selectedIndex && editorPanel != null) return;
        // Read before the dialog, because saving or discarding sets saved to true.
        final boolean edited = !saved;
        requestConfirmation(wasSaved -> {
            // selectedIndex still names the old photo here, so the discarded page is the one just
            // left; that photo reloads from its file when next shown.
            if (edited && !wasSaved) pages.set(selectedIndex, null);
            selectedView = view;
            thumbnailStrip.selectedView = view;
            showPhoto(index);
        });
    }

    /**
     * Builds the page's layers the first time a photo is shown and starts loading the photo from
     * its file. It then replaces the scene's children with that page's layers, bottom to top.
     */
    public void showPhoto(int index) {
        selectedIndex = index;
        selectedPath = paths.get(index);
        Page page = pages.get(index);
        if (page == null) {
            page = new Page();
            page.background = new ImageLoadLayer(this, 0, 0, sceneSize, sceneSize, sceneContext);
            page.photo = new ImageLoadLayer(this, 0, 0, sceneSize, sceneSize, sceneContext);
            page.filter = new AdjustableImageLayer(this, effectsMenu.filterPanel, 0, 0, sceneSize, sceneSize, sceneContext);
            page.frame = new AdjustableImageLayer(this, effectsMenu.borderPanel, 0, 0, sceneSize, sceneSize, sceneContext);
            page.stickers = new StickerLayer(this, 0, 0, sceneSize, sceneSize, sceneContext);
            // The delete button's texture is loaded before the button is created.
            page.stickers.loadDeleteButton();
            page.stickers.createDeleteButton();
            page.stickers.setListener(this);
            pages.set(index, page);
            loading = true;
            page.photo.loadImageWithCallback("file://" + selectedPath, null);
        }
        // Detaching first leaves only the selected page's layers on the scene.
        scene.detachChildren();
        scene.attachChild(page.background);
        scene.attachChild(page.photo);
        scene.attachChild(page.filter);
        scene.attachChild(page.frame);
        scene.attachChild(page.stickers);
        // Sticker and text actions now go to this page's layer.
        editorPanel = page.stickers;
    }

    public Page selectedPage() {
        return pages.get(selectedIndex);
    }

    // ---- toolbar -----------------------------------------------------------------------------

    @Override
    public void onCropClick() {
        Intent intent = new Intent(this, CropActivity.class);
        // The crop screen gets the current photo and the output folder; its result comes back in
        // onActivityResult under REQUEST_CROP.
        intent.putExtra("BUNDLE_KEY_URI_CROP", selectedPath);
        intent.putExtra("BUNDLE_KEY_PATH", AppConstants.videoMakerPath);
        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    public void onStickerClick() {
        // The sticker button toggles the container's visibility.
        boolean show = stickerContainer.getVisibility() != View.VISIBLE;
        stickerContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The sticker fragment is created once, for the first pack from stickerPacks, and kept for
        // later toggles. commitNowAllowingStateLoss applies it at once, even after state was
        // saved.
        if (show && getSupportFragmentManager().findFragmentById(ViewIds.stickerContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.stickerContainer, StickerFragment.newInstance(stickerPacks().get(0), android.R.color.transparent, AppConstants.backgroundColors))
                    .commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onFilterClick() {
        effectsMenu.selectType(EffectsMenu.EffectType.FILTER);
    }

    @Override
    public void onTextTouch(int action) {
        // Only action 1 opens the text dialog.
        if (action != 1) return;
        new TextStyleDialog(this, false, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // The styled text arrives as a bitmap and is added as a sticker to the selected
                // page's layer.
                editorPanel.addSticker(bitmap, 1);
            }
        }).show();
    }

    /** The tree holds no drawing tool, so the draw tab does nothing. */
    @Override
    public void onDrawTouch(int action) {
    }

    @Override
    public void onFrameTouch(int action) {
        if (action == 1) effectsMenu.selectType(EffectsMenu.EffectType.BORDER);
    }

    /** The effect tab opens the adjust panel: overlay opacity and background blur. */
    @Override
    public void onEffectTouch(int action) {
        if (action == 1) effectsMenu.selectType(EffectsMenu.EffectType.BACKGROUND);
    }

    @Override
    public void onToolbarVisibilityChanged(int visibility) {
        // The save tab hides the bar; the bar comes back once the photo is written.
        if (visibility == View.GONE) saveSelectedPhoto(() -> toolbar.setBarVisibility(View.VISIBLE, true, 1));
    }

    public void restoreToolbar() {
        toolbar.setBarVisibility(View.VISIBLE, true, 1);
    }

    @Override
    public void onMenuHidden() {
        restoreToolbar();
    }

    public void onThumbnailClicked() {
        EditorState.touchLocked = false;
    }

    public void lockEditor() {
        // Touch locks from the first lock onward.
        editorLocks++;
        EditorState.touchLocked = true;
    }

    public void unlockEditor() {
        // Unlocks never take the count below zero, and touch unlocks only when the count reaches
        // zero, so two locks need two unlocks.
        if (editorLocks > 0) editorLocks--;
        EditorState.touchLocked = editorLocks > 0;
    }

    public void prepareEditor() {
        EditorState.touchLocked = false;
    }

    public void updateUi() {
        if (thumbnailStrip != null && thumbnailStrip.getSelectedView() != null) selectedView = thumbnailStrip.getSelectedView();
    }

    public void refreshControls() {
        // Sets the slider's second progress to the adjustable layers' class-wide opacity.
        effectsMenu.adjustPanel.setProgress2(AdjustableImageLayer.opacity);
    }

    /** The save tab is dimmed while there is nothing to save. */
    public void updateSavedState() {
        toolbar.iconSave.setAlpha(saved ? 0.5f : 1f);
    }

    // ---- effects -----------------------------------------------------------------------------

    /** type 0 frame, 1 filter, 2 background: index from 1 picks assets/&lt;folder&gt;/&lt;folder&gt;&lt;index&gt;. */
    public PanelData panelData(final int type) {
        // Each callback reads the page selected at tap time, not when this PanelData was made,
        // then marks the edit unsaved.
        return new PanelData() {
            @Override
            public void onItemSelected(View item, int index) {
                Page page = selectedPage();
                saved = false;
                updateSavedState();
                if (type == 0) {
                    page.frame.loadImageWithCallback("assets://border/border" + index + ".png", null);
                } else if (type == 1) {
                    page.filter.loadImageWithCallback("assets://filter/filter" + index + ".png", null);
                } else {
                    // Backgrounds are JPEGs. The decoded bitmap is kept as backgroundSource for
                    // later blurring.
                    page.background.loadImageWithCallback("assets://background/background" + index + ".jpg", new listener.ImageListener() {
                        @Override
                        public void onLoaded(Bitmap bitmap) {
                            // page was captured at tap time, so a load that finishes late still
                            // lands on the page it was picked for.
                            page.backgroundSource = bitmap;
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
                }
            }

            @Override
            public void onNoneSelected() {
                // Releases only the layer of this panel's type.
                Page page = selectedPage();
                saved = false;
                updateSavedState();
                (type == 0 ? page.frame : type == 1 ? page.filter : page.background).releaseImage();
            }
        };
    }

    /**
     * Adjust panel value: modes 1 and 5 set the filter and frame opacity, modes 2-4 blur the
     * background by it; reset (mode 0) unblurs the background and restores the default opacity.
     */
    public void applyAdjust(int value) {
        // Every call counts as an edit, even one that leaves the page unchanged.
        Page page = selectedPage();
        saved = false;
        updateSavedState();
        if (adjustMode == 0) {
            // Reset restores the unblurred background and sets both opacities to 25.
            if (page.backgroundSource != null) page.background.setBitmap(page.backgroundSource);
            page.filter.setOpacity(25);
            page.frame.setOpacity(25);
        } else if (adjustMode >= 2 && adjustMode <= 4) {
            if (page.backgroundSource != null) {
                // The blur radius is a quarter of the value, at least 1: value 10 gives radius 2,
                // value 3 gives radius 1, and 0 restores the original. Blurring the stored source
                // each time keeps blurs from stacking.
                page.background.setBitmap(value == 0 ? page.backgroundSource : StackBlur.blur(page.backgroundSource, 1f, Math.max(1, value / 4)));
            }
        } else {
            // Modes 1 and 5, and any mode outside 0 to 4, set the same opacity on both filter and
            // frame.
            page.filter.setOpacity(value);
            page.frame.setOpacity(value);
        }
    }

    // ---- stickers and text ------------------------------------------------------------------

    /** The packs in assets/stickers, then the server's. */
    public ArrayList<ListSticker> stickerPacks() {
        ArrayList<ListSticker> packs = new ArrayList<>();
        try {
            for (String name : getAssets().list("stickers")) {
                // The first path segment names the pack, and a pack already listed is not added
                // again.
                String folder = name.split("/")[0];
                boolean listed = false;
                for (ListSticker p : packs) listed |= p.getFolder().equals(folder);
                // A bundled pack's count is the number of entries in its asset folder.
                if (!listed) packs.add(new ListSticker(folder, getAssets().list("stickers/" + folder).length));
            }
        } catch (Exception ignored) {
        }
        for (String pack : SERVER_STICKER_PACKS) {
            String[] p = pack.split(":");
            // The server count wins unless the assets hold more. A bundled emoji pack of 5 images
            // with "emoji:3" gives one emoji pack of 5, moved to the end of the list.
            int count = Integer.parseInt(p[1]);
            for (int i = 0; i < packs.size(); i++) {
                if (packs.get(i).getFolder().equals(p[0])) {
                    // remove returns the dropped pack, so its count is read as it leaves the list.
                    count = Math.max(count, packs.remove(i).getTotalImage());
                    break;
                }
            }
            packs.add(new ListSticker(p[0], count));
        }
        return packs;
    }

    @Override
    public void onStickerClick(Object content, int position) {
        ListSticker pack = (ListSticker) content;
        // The sticker panel closes before the image loads.
        stickerContainer.setVisibility(View.GONE);
        // Adapter positions start at 0, but image files start at 1.
        loadStickerImage(pack.getFolder(), position + 1);
    }

    /** Sticker image n of a pack: from assets, else the cached download, else the server. */
    public void loadStickerImage(final String folder, final int number) {
        // Captured now, so a sticker that finishes after a photo switch still goes to the page it
        // was picked on.
        final StickerLayer layer = editorPanel;
        Bitmap bundled = null;
        // A bundled image is decoded and added right away on the UI thread.
        try (InputStream in = getAssets().open("stickers/" + folder + "/image_" + number + ".png")) {
            bundled = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        if (bundled != null) {
            layer.addSticker(bundled, 1);
            return;
        }
        worker.execute(() -> {
            // Cached file path built from the pack and number. If the file already exists, the
            // download is skipped.
            File cached = new File(String.format(Locale.US, StickerPaths.imageNameFormat, folder, number));
            try {
                if (!cached.exists()) {
                    cached.getParentFile().mkdirs();
                    // The download URL is formed from the pack folder and image number through
                    // ServerConfig.local.
                    String url = String.format(Locale.US, ServerConfig.local("http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png"), folder, number);
                    // The image is copied in 8 KB chunks until read reports the end of the stream.
                    try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(cached)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                }
                // Decoding happens on the worker; only adding the sticker or showing the error
                // runs on the UI thread.
                final Bitmap bitmap = decodeFile(cached.getPath());
                mainHandler.post(() -> {
                    if (bitmap != null) layer.addSticker(bitmap, 1);
                    else DialogUtils.showDefaultMessage(this);
                });
            } catch (Exception e) {
                // The partial file of a failed download is deleted, so the next attempt fetches it
                // again.
                cached.delete();
                mainHandler.post(() -> DialogUtils.showDefaultMessage(this));
            }
        });
    }

    @Override
    public void onStickerAdded(ActionResult sticker, int type) {
        // Each added sticker counts as an unsaved edit.
        saved = false;
        updateSavedState();
    }

    /** A tap on the sticker that is already selected offers its actions (delete or keep). */
    @Override
    public void onStickerEvent(ActionResult sticker, int type) {
        // Reacts only to type 2 events for the layer's last sticker, and only when that sticker
        // has a key.
        if (type != 2 || editorPanel.lastSticker != sticker || sticker.getKey() == null) return;
        // The first such event for a sticker only records its key. Later ones set actionsPending,
        // which onSceneTouch turns into the dialog on a tap.
        if (!sticker.getKey().equals(shownActionKey)) {
            shownActionKey = sticker.getKey();
            return;
        }
        actionsPending = true;
    }

    public void showStickerActions() {
        new ActionDialog(this, new callback.ActionListener() {
            @Override
            public void onPrimaryAction() {
                editorPanel.onDeleteItem(null);
            }

            @Override
            public void onSecondaryAction() {
            }
        }).show();
    }

    @Override
    public void onStickerDeleted() {
        saved = false;
        // Clearing the key means the next sticker again needs its key recorded before actions are
        // offered.
        shownActionKey = null;
    }

    // ---- save, crop result, back -------------------------------------------------------------

    /**
     * Captures the photo's area of the scene into a PNG under AppConstants.videoMakerPath; the
     * photo's entry takes it. The scene as the editor shows it goes over the read-back as the
     * task's overlay (the engine stand-in has no GL pixels to read).
     */
    public void saveSelectedPhoto(final Runnable done) {
        // The index is fixed now, so a photo switch during the save cannot change which entry gets
        // replaced.
        final int index = selectedIndex;
        // Each save writes a new file named by the current time in milliseconds.
        final String path = AppConstants.videoMakerPath + "edited_" + System.currentTimeMillis() + ".png";
        ActionResult photo = selectedPage().photo.imageSprite;
        // The capture height is the photo sprite's height, rounded and capped at the scene size:
        // 540.6 in a 1080 scene gives 541. With no sprite, the full square is captured.
        int height = photo == null ? sceneSize : Math.min(sceneSize, Math.round(photo.getHeight()));
        if (editorPanel.lastSticker != null) editorPanel.clearSelection();
        final BitmapSaveTask task = new BitmapSaveTask();
        // format is static, so this sets PNG for every BitmapSaveTask.
        BitmapSaveTask.format = BitmapSaveTask.ImageFormat.PNG;
        task.overlay = sceneView.render(sceneSize, height);
        // The task is attached to the scene to run its capture, and both callbacks detach it
        // again.
        scene.attachChild(task);
        task.startCapture(0, 0, sceneSize, height, path, new BitmapSaveTask.SaveListener() {
            @Override
            public void onSaved(String file) {
                // Both callbacks post to the UI thread before touching views or state.
                mainHandler.post(() -> {
                    task.detachSelf();
                    // The new file replaces the photo's path, and publishResult runs at once, so
                    // the activity's result already holds the saved file.
                    paths.set(index, file);
                    savedIndex = index;
                    saved = true;
                    updateSavedState();
                    publishResult();
                    if (done != null) done.run();
                });
            }

            @Override
            public void onSaveError(String file, Exception e) {
                mainHandler.post(() -> {
                    task.detachSelf();
                    DialogUtils.showDefaultMessage(PhotoEditorActivity.this);
                    // done also runs on failure, so the toolbar comes back while saved stays
                    // false.
                    if (done != null) done.run();
                });
            }
        });
    }

    public void publishResult() {
        Intent data = new Intent();
        // The whole path list is sent, so unsaved photos keep their original paths.
        data.putStringArrayListExtra(EXTRA_PATHS, paths);
        data.putExtra(EXTRA_INDEX, savedIndex);
        setResult(RESULT_OK, data);
    }

    /** Asks to save unsaved changes: save, discard (leave) or stay. Calls back with true once saved. */
    public void requestConfirmation(final ConfirmCallback callback) {
        if (saved) {
            // With nothing to save, the callback runs at once with false.
            callback.onResult(false);
            return;
        }
        DialogUtils.showConfirmDialog(this, StringIds.editorSaveChanges, getString(StringIds.editorSave), getString(StringIds.editorDiscard),
                (dialog, which) -> saveSelectedPhoto(() -> {
                    // Save: the callback runs only if the save succeeded; after a failure it is
                    // not called and the editor stays as it is.
                    if (saved) callback.onResult(true);
                }),
                (dialog, which) -> {
                    // Discard marks the photo as saved, so later checks see no pending edits.
                    saved = true;
                    updateSavedState();
                    callback.onResult(false);
                });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // An open effects menu closes first, and the activity stays.
        if (effectsMenu.isVisible()) {
            effectsMenu.close();
            return;
        }
        requestConfirmation(wasSaved -> {
            // The result is set only after at least one save; otherwise the activity returns the
            // default RESULT_CANCELED.
            if (savedIndex >= 0) publishResult();
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            // The crop screen's output path is read; a missing or undecodable file leaves the
            // photo unchanged.
            String cropped = data.getStringExtra("BUNDLE_KEY_PATH_FILE_CROP");
            Bitmap bitmap = cropped == null ? null : decodeFile(cropped);
            if (bitmap != null) {
                saved = false;
                updateSavedState();
                // The cropped bitmap replaces the photo layer's image, and it reaches disk only on
                // the next save.
                selectedPage().photo.setBitmap(bitmap);
            }
        }
    }

    /**
     * Returns null when the file cannot be opened or decoded, and callers treat null as failure.
     */
    public static Bitmap decodeFile(String path) {
        try (InputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
