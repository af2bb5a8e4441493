/*
 * Holds process-wide settings in static fields: the application Context, cache directory, HTTP
 * client, log level and debug flag. init stores the context and cache path. getCacheDir falls back
 * to a folder under the context's files directory when no path was given, so it needs a context
 * set first. getHttpClient builds a client with 10-second timeouts on first use when none was
 * supplied.
 */
package config;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import q0.HttpClient;

public class AppConfig {
    public static Context context;
    public static boolean initialized;
    public static String cacheDir;
    public static HttpClient httpClient;
    public static int logLevel = 1;
    public static boolean debug;

    public static Context getContext() {
        return context;
    }

    public static void setLogLevel(int logLevel) {
        AppConfig.logLevel = logLevel;
    }

    public static void init(Context appContext, String cacheDir) {
        context = appContext;
        AppConfig.cacheDir = cacheDir;
    }

    public static void setHttpClient(HttpClient httpClient) {
        AppConfig.httpClient = httpClient;
    }

    public static void setDebug(boolean debug) {
        AppConfig.debug = debug;
    }

    public static HttpClient getHttpClient() {
        // A client passed to setHttpClient takes precedence; otherwise one is built once and
        // reused.
        if (httpClient == null) {
            httpClient = new HttpClient.Builder("v_config")
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
        }
        return httpClient;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                File file = new File(getContext().getFilesDir(), "ttad_dir");
                if (!file.exists()) {
                    file.mkdirs();
                }
                cacheDir = file.getAbsolutePath();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return cacheDir;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebug() {
        return debug;
    }
}
