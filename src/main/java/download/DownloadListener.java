package download;

/**
 * Told on the main thread when a download ends.
 */
public interface DownloadListener {
    void onError(DownloadResult result);

    void onDownloadComplete();
}
