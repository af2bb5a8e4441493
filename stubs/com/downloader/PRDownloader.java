// Stand-in for PRDownloader (com.downloader, not served): downloads a URL into dirPath/fileName
// over HTTP (OkHttp) on a background thread, with progress, pause, resume (an HTTP byte range from
// what is already on disk) and cancel; listeners are told on the main thread.
package com.downloader;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PRDownloader {
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** UNKNOWN once a download has ended (completed, failed or cancelled) or for an unknown id. */
    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request != null ? request.getStatus() : Status.UNKNOWN;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) request.pause();
    }

    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) request.resume();
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = REQUESTS.remove(downloadId);
        if (request != null) request.cancel();
    }

    /** Called by a request as it starts and as it ends. */
    public static void track(DownloadRequest request, boolean active) {
        if (active) REQUESTS.put(request.getDownloadId(), request);
        else REQUESTS.remove(request.getDownloadId(), request);
    }
}
