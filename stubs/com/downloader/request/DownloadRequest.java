// Stand-in for PRDownloader (com.downloader, not served): one download. Bytes go to
// "<fileName>.temp" in dirPath, which becomes fileName once complete; a pause keeps the part file
// and resume asks the server for the rest ("Range: bytes=N-").
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "downloader");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private OnProgressListener onProgressListener;
    private OnCancelListener onCancelListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    /**
     * Only progress and cancel listeners can be set here, while the library also offers
     * start-or-resume and pause listeners; pausing here tells no one.
     */
    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /**
     * Each download starts at once on a cached thread pool, with no priority and no queue limit,
     * unlike the library's prioritised request queue.
     */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        status = Status.QUEUED;
        PRDownloader.track(this, true);
        EXECUTOR.execute(this::run);
        return downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public void pause() {
        if (status == Status.RUNNING || status == Status.QUEUED) status = Status.PAUSED;
    }

    public void resume() {
        if (status == Status.PAUSED) {
            status = Status.QUEUED;
            EXECUTOR.execute(this::run);
        }
    }

    public void cancel() {
        status = Status.CANCELLED;
        PRDownloader.track(this, false);
        partFile().delete();
        MAIN.post(() -> {
            if (onCancelListener != null) onCancelListener.onCancel();
        });
    }

    private File partFile() {
        return new File(dirPath, fileName + ".temp");
    }

    private void run() {
        synchronized (this) {
            if (status != Status.QUEUED) return;
            status = Status.RUNNING;
        }
        File part = partFile();
        long done = part.length();
        Request.Builder request = new Request.Builder().url(url);
        if (done > 0) request.header("Range", "bytes=" + done + "-");
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                String message = body != null ? body.string() : response.message();
                finish(Status.FAILED, new Error(response.code(), message));
                return;
            }
            boolean append = response.code() == 206;
            if (!append) done = 0;
            long total = body.contentLength() >= 0 ? done + body.contentLength() : -1;
            new File(dirPath).mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (status != Status.RUNNING) return;
                    out.write(buffer, 0, read);
                    done += read;
                    final Progress progress = new Progress(done, total);
                    MAIN.post(() -> {
                        if (onProgressListener != null && status == Status.RUNNING) onProgressListener.onProgress(progress);
                    });
                }
            }
            if (status != Status.RUNNING) return;
            File file = new File(dirPath, fileName);
            if (file.exists()) file.delete();
            if (!part.renameTo(file)) throw new IOException("Cannot move " + part + " to " + file);
            finish(Status.COMPLETED, null);
        } catch (IOException e) {
            if (status == Status.RUNNING) finish(Status.FAILED, new Error(e));
        }
    }

    private void finish(Status end, Error error) {
        status = end;
        PRDownloader.track(this, false);
        MAIN.post(() -> {
            if (onDownloadListener == null) return;
            if (error == null) onDownloadListener.onDownloadComplete();
            else onDownloadListener.onError(error);
        });
    }
}
