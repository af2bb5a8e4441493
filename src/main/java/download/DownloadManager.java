/*
 * Wraps the PRDownloader library so callers work with the app's own DownloadStatus,
 * DownloadProgress and DownloadResult instead of library types. A download goes from download(...)
 * to a Builder, then build() to a Request that wraps the library's DownloadRequest, then optional
 * cancel and progress listeners, then start. start returns the id that the static getStatus,
 * pause, resume and cancel take. The listener setters return the same Request, so they chain
 * before start.
 */
package download;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;

/**
 * The app's entry to the downloader: download(url, folder, file).build(), listeners, start; and
 * status, pause, resume and cancel by the id that start returns.
 */
public final class DownloadManager {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private DownloadManager() {
    }

    public static Builder download(String url, String folder, String fileName) {
        return new Builder(url, folder, fileName);
    }

    public static DownloadStatus getStatus(int downloadId) {
        // Maps the library's status by constant name. valueOf throws IllegalArgumentException if
        // the library reports a name that DownloadStatus lacks.
        return DownloadStatus.valueOf(PRDownloader.getStatus(downloadId).name());
    }

    public static void pause(int downloadId) {
        PRDownloader.pause(downloadId);
    }

    public static void resume(int downloadId) {
        PRDownloader.resume(downloadId);
    }

    public static void cancel(int downloadId) {
        PRDownloader.cancel(downloadId);
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ProgressListener {
        void onProgress(DownloadProgress progress);
    }

    public static final class Builder {
        private final String url;
        private final String folder;
        private final String fileName;

        Builder(String url, String folder, String fileName) {
            this.url = url;
            this.folder = folder;
            this.fileName = fileName;
        }

        public Request build() {
            // Each build call creates a new library request from the same url, folder and file
            // name.
            return new Request(PRDownloader.download(url, folder, fileName).build());
        }
    }

    public static final class Request {
        private final DownloadRequest request;

        Request(DownloadRequest request) {
            this.request = request;
        }

        public Request setOnCancelListener(CancelListener listener) {
            // The method reference adapts the app's CancelListener to the library's cancel
            // callback.
            request.setOnCancelListener(listener::onCancel);
            return this;
        }

        public Request setOnProgressListener(ProgressListener listener) {
            // Each progress report copies the library's byte counts into a new DownloadProgress.
            request.setOnProgressListener(p -> listener.onProgress(new DownloadProgress(p.currentBytes, p.totalBytes)));
            return this;
        }

        /** Returns the id for getStatus, pause, resume and cancel. */
        public int start(DownloadListener listener) {
            // The anonymous listener forwards completion and wraps the library's Error in a
            // DownloadResult. The listener passed to start must be non-null, or the first callback
            // throws.
            return request.start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    listener.onDownloadComplete();
                }

                @Override
                public void onError(Error error) {
                    listener.onError(new DownloadResult(error));
                }
            });
        }
    }
}
