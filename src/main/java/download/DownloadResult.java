package download;

import com.downloader.Error;

/**
 * Why a download failed: an error status from the server, or no connection.
 */
public class DownloadResult {
    public final Error error;

    public DownloadResult(Error error) {
        this.error = error;
    }
}
