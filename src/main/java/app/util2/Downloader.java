/*
 * Runs a blocking OkHttp GET and reports the outcome to a DownloadListener. A network interceptor
 * swaps each response body for a ProgressResponseBody, whose wrapped source calls onProgress as
 * bytes are read. Progress therefore arrives only while the body handed to onSuccess is consumed,
 * on the thread that reads it.
 */
package app.util2;

import android.annotation.TargetApi;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class Downloader {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void download(String url, final DownloadListener listener) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        Interceptor networkInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                Response.Builder newResponseBuilder = originalResponse.newBuilder();
                newResponseBuilder.body(new ProgressResponseBody(originalResponse.body(), listener));
                return newResponseBuilder.build();
            }
        };

        okhttpBuilder.addNetworkInterceptor(networkInterceptor);
        // A new client is built for every download, so no connection pool or settings are shared
        // between calls.
        final OkHttpClient client = okhttpBuilder.build();

        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // The body is handed over open; the listener must read and close it, and that
                // reading is what drives onProgress.
                listener.onSuccess(response.body());
            } else {
                // The error body is closed to release the connection before the HTTP status is
                // reported.
                response.body().close();
                listener.onError(response.code(), response.message());
            }
        } catch (Exception e) {
            // Code -1 marks failures with no HTTP status; an exception thrown from inside
            // onSuccess is also caught and reported here.
            listener.onError(-1, "Download Error: " + e.getMessage());
        }

    }

    public interface DownloadListener {
        void onSuccess(ResponseBody responseBody);

        void onError(int code, String message);

        void onProgress(long numBytes, long totalBytes, boolean isCompleted);
    }

    public static class ProgressResponseBody extends ResponseBody {

        public final ResponseBody body;
        public final DownloadListener listener;
        public BufferedSource cachedSource;

        public ProgressResponseBody(ResponseBody body, DownloadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public BufferedSource source() {
            // Caching keeps a single wrapper, so repeated source() calls share one running byte
            // count instead of restarting at zero.
            if (cachedSource == null) {
                cachedSource = Okio.buffer(wrapSource(body.source()));
            }
            return cachedSource;
        }

        public final Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                // With contentLength 2500 and reads of 1000, 1500 and then -1, onProgress sees
                // (1000, 2500, false), (2500, 2500, false), (2500, 2500, true).
                public long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Called on every read, including the final -1 read. The total is taken from
                    // body.contentLength() each time.
                    listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
