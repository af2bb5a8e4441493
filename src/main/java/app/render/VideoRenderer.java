/*
 * Builds an encoder job from the editor's choices and runs it on its own thread, posting progress
 * and results back through a main-looper Handler. Only one encode is live at a time. run cancels
 * the previous encoder, and each posted callback first checks that its encoder is still the
 * current one, so superseded or cancelled runs change nothing. A save owns the progress dialog and
 * the wake lock until finishSave. A preview reports its file to a listener and deletes the file
 * before it.
 */
package app.render;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.calsanor.videoeditor.musicvideomaker.activity.VideoEditorActivity;
import com.calsanor.videoeditor.musicvideomaker.activity.VideoSavedActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ui.CommonUtils;
import app.wakelock.WakeLockManager;
import common.AppConfig;
import render.FfmpegEncoder;
import utils.Logger;
import utils.ToastUtils;

/**
 * Turns the editor's choices into a render job and encodes it on a worker thread. Save shows the
 * progress (cancel stops it), holds the wake lock, writes the mp4 into AppConfig.videoFolderPath,
 * registers it in MediaStore and opens VideoSavedActivity; the preview is a small quick render
 * into the cache. A new run cancels the one still going.
 */
public class VideoRenderer {
    /**
     * Edge size for previews; saves use AppConfig.imageWidth instead.
     */
    public static final int PREVIEW_SIZE = 360;
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public interface PreviewListener {
        void onPreviewReady(String videoPath);
    }

    /**
     * What the encoder makes: files only (assets copied out), opacity 0..1, music window in seconds.
     */
    public static class Job {
        public List<String> photos = new ArrayList<>();
        public int secondsPerPhoto;
        public String borderFile, filterFile, effectFile, musicFile;
        public float filterOpacity;
        public int musicStart, musicEnd;
        public int size;
        public String outputPath;

        /**
         * For example, 5 photos at 3 seconds each give 15, which run uses as the progress total.
         */
        public int getTotalSeconds() {
            return photos.size() * secondsPerPhoto;
        }
    }

    private interface Done {
        void onDone(String path);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Identifies the live run; it is null when nothing runs or the run was cancelled.
     */
    private FfmpegEncoder encoder;
    /**
     * Non-null only during a save, so progress updates and finishSave act only then.
     */
    private ProgressDialog progressDialog;
    /**
     * The previous preview file, deleted once a newer preview finishes.
     */
    private String lastPreview;

    public VideoRenderer(Activity activity) {
        this.activity = activity;
    }

    /**
     * The preview leaves out the border and the filter: the editor shows them live over it.
     */
    public static Job buildJob(Context context, VideoEditorActivity.EditorChoices choices, String outputPath, boolean preview) throws IOException {
        Job job = new Job();
        for (String photo : choices.photos) {
            job.photos.add(toFile(context, photo));
        }
        job.secondsPerPhoto = choices.secondsPerPhoto;
        job.size = preview ? PREVIEW_SIZE : AppConfig.imageWidth;
        if (!preview) {
            job.borderFile = toFile(context, choices.borderPath);
            job.filterFile = toFile(context, choices.filterPath);
        }
        // The editor gives opacity as 0 to 100, so 75 becomes 0.75.
        job.filterOpacity = choices.filterOpacity / 100f;
        job.effectFile = toFile(context, choices.effectPath);
        job.musicFile = toFile(context, choices.musicPath);
        job.musicStart = choices.musicStart;
        job.musicEnd = choices.musicEnd;
        job.outputPath = outputPath;
        return job;
    }

    /**
     * A bundled asset is copied once into the cache, since the encoder reads files.
     */
    public static String toFile(Context context, String path) throws IOException {
        // A missing choice, such as no border, stays null in the job.
        if (path == null) {
            return null;
        }
        if (!path.startsWith(ASSET_PREFIX)) {
            return path.startsWith("file:") ? Uri.parse(path).getPath() : path;
        }
        String asset = path.substring(ASSET_PREFIX.length());
        File file = new File(context.getCacheDir(), "render/" + asset);
        // An already copied file is reused, which also keeps Files.copy from failing on an
        // existing target.
        if (!file.exists()) {
            // The asset path may contain folders, so the parent folders are created first.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(asset)) {
                Files.copy(in, file.toPath());
            }
        }
        return file.getAbsolutePath();
    }

    public void save(VideoEditorActivity.EditorChoices choices) {
        File folder = new File(AppConfig.videoFolderPath);
        folder.mkdirs();
        // The millisecond timestamp gives each save its own file name.
        String output = new File(folder, "Video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(activity.getString(R.string.render_saving));
        progressDialog.setMax(100);
        // The back key cannot dismiss the dialog; only the cancel button, which calls cancel,
        // stops the save.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel),
                (dialog, which) -> cancel());
        progressDialog.show();
        WakeLockManager.acquireWakeLock(activity);
        // On success this callback runs on the main thread, after finishSave has closed the
        // dialog.
        run(choices, output, false, path -> {
            CommonUtils.scanMediaFile(activity, path);
            Intent intent = new Intent(activity, VideoSavedActivity.class);
            intent.putExtra("VIDEO_URL", path);
            intent.putExtra("BACK_HOME", true);
            activity.startActivity(intent);
        });
    }

    public void preview(VideoEditorActivity.EditorChoices choices, PreviewListener listener) {
        // With no photos nothing is encoded and the listener is never called.
        if (choices.photos.isEmpty()) {
            return;
        }
        String output = new File(activity.getCacheDir(), "preview_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        run(choices, output, true, path -> {
            if (lastPreview != null) {
                new File(lastPreview).delete();
            }
            lastPreview = path;
            listener.onPreviewReady(path);
        });
    }

    /**
     * Stops the running encode; a cancelled save leaves no file.
     */
    public void cancel() {
        if (encoder != null) {
            encoder.cancel();
            encoder = null;
        }
        // When a save is running, this also dismisses the dialog and releases the wake lock; when
        // only a preview runs, the dialog is null and nothing more happens.
        finishSave();
    }

    private void run(VideoEditorActivity.EditorChoices choices, String output, boolean preview, Done done) {
        if (encoder != null) {
            encoder.cancel();
        }
        // current is captured so that later posts can tell whether this run is still the one held
        // in encoder.
        final FfmpegEncoder current = encoder = new FfmpegEncoder();
        new Thread(() -> {
            try {
                // The job is built on the worker thread because copying assets does file I/O.
                Job job = buildJob(activity, choices, output, preview);
                long totalMillis = job.getTotalSeconds() * 1000L;
                boolean finished = current.encode(job, doneMillis -> mainHandler.post(() -> {
                    if (current == encoder && progressDialog != null) {
                        // For example, 4500 ms done out of 15000 gives 30; max(1, ...) avoids
                        // dividing by zero when the job has no seconds, and min caps the bar at
                        // 100.
                        progressDialog.setProgress((int) Math.min(100, doneMillis * 100 / Math.max(1, totalMillis)));
                    }
                }));
                mainHandler.post(() -> {
                    // A run that did not finish, or was replaced or cancelled, calls no callback.
                    if (finished && current == encoder) {
                        encoder = null;
                        if (!preview) {
                            finishSave();
                        }
                        done.onDone(output);
                    }
                });
            } catch (IOException | InterruptedException e) {
                Logger.e("VideoRenderer", "render failed: " + e.getMessage());
                mainHandler.post(() -> {
                    if (current == encoder) {
                        encoder = null;
                        if (!preview) {
                            finishSave();
                            // Only saves show a failure toast; a failed preview is only logged.
                            ToastUtils.show(R.string.render_failed);
                        }
                    }
                });
            }
        }, "VideoRenderer").start();
    }

    private void finishSave() {
        // The null check makes a second call do nothing, so the wake lock is released once per
        // save.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
            WakeLockManager.releaseWakeLock();
        }
    }
}
