/*
 * Every variant ends in show(String), which uses the context kept by init, so init must come
 * first. Resource ids are turned into text through that same context.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from anywhere in the app, on the application context given to init.
 */
public class ToastUtils {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int messageId) {
        show(context.getString(messageId));
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showShort(int messageId) {
        show(messageId);
    }

    public static void showToast(int messageId) {
        show(messageId);
    }

    public static void showToastMessage(String message) {
        show(message);
    }
}
