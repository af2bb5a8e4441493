package app.util2;

import android.annotation.TargetApi;
import android.os.Build;

import java.io.IOException;

import m.a0;
import m.c0;
import m.d0;
import m.u;
import m.v;
import m.x;

import n.e_2;
import n.h_2;
import n.l_2;
import n.s;

public final class Downloader {

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void download(String url, final DownloadListener listener) {
        a0.a requestBuilder = new a0.a();
        requestBuilder.g(url);
        a0 request = requestBuilder.b();
        x.b_2 okhttpBuilder = new x.b_2();
        u networkInterceptor = new u() {
            @Override
            public c0 a(u.a chain) throws IOException {
                // Every response passing this interceptor gets its body replaced with a
                // progress-reporting wrapper.
                c0 originalResponse = chain.c(chain.f());
                c0.a newResponseBuilder = originalResponse.y();
                newResponseBuilder.b(new ProgressResponseBody(originalResponse.d(), listener));
                return newResponseBuilder.c();
            }
        };

        okhttpBuilder.b(networkInterceptor);
        final x client = okhttpBuilder.c();

        try {
            // Any exception, including one thrown by the listener inside onSuccess, ends up in
            // onError with code -1.
            c0 response = client.a(request).j();
            if (response.u()) {
                listener.onSuccess(response.d());
            } else {
                listener.onError(response.j(), response.v());
            }
        } catch (Exception e) {
            // -1 marks a thrown failure, as opposed to a response that came back unsuccessful.
            listener.onError(-1, "Download Error: " + e.getMessage());
        }

    }

    public interface DownloadListener {
        void onSuccess(d0 responseBody);

        void onError(int code, String message);

        /**
         * isCompleted is true only on the read that hits end of stream. numBytes is cumulative.
         */
        void onProgress(long numBytes, long totalBytes, boolean isCompleted);
    }

    public static class ProgressResponseBody extends d0 {

        public final d0 body;
        public final DownloadListener listener;
        public e_2 cachedSource;

        public ProgressResponseBody(d0 body, DownloadListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public long m() {
            return body.m();
        }

        @Override
        public v n() {
            return body.n();
        }

        /**
         * Wrapped once and cached, so later calls share one byte counter instead of restarting at
         * zero.
         */
        @Override
        public e_2 u() {
            if (cachedSource == null) {
                cachedSource = l_2.b(wrapSource(body.u()));
            }
            return cachedSource;
        }

        public final s wrapSource(s source) {
            return new h_2(source) {
                public long totalBytesRead = 0L;

                @Override
                public long q0(n.c_2 sink, long byteCount) throws IOException {
                    long bytesRead = super.q0(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    // Called on every read, including the final -1 read. The total is taken from
                    // body.m() each time.
                    listener.onProgress(totalBytesRead, body.m(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
