/*
 * Logging calls are static and need no instance. Only d, i, w, e and error with a Throwable check
 * the shared enabled flag and write to Log themselves; every other name forwards to one of them,
 * so the flag gates every path. setEnabled and setDebug both write that same flag, so whichever
 * runs last decides.
 */
package utils;

import android.util.Log;

/**
 * The app's log: every call goes to android.util.Log while logging is enabled. The callers name
 * the levels in several ways; each name maps to one level.
 */
public class Logger {

    /**
     * Starts true, so messages are written until setEnabled(false) or setDebug(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setDebug(boolean debug) {
        enabled = debug;
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // string.
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        d(tag, message);
    }

    public static void print(String tag, String message) {
        d(tag, message);
    }

    public static void b(String tag, String message) {
        d(tag, message);
    }

    public static void i(String tag, String message) {
        if (enabled) Log.i(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void info(String message) {
        // With no tag given, the fixed tag "Logger" is used.
        i("Logger", message);
    }

    public static void w(String tag, String message) {
        if (enabled) Log.w(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        w(tag, message);
    }

    public static void warning(String tag, String message) {
        w(tag, message);
    }

    public static void e(String tag, String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void error(String message, Throwable throwable) {
        // The throwable is passed on so Log appends its stack trace after the message; the tag is
        // always "Logger".
        if (enabled) Log.e("Logger", String.valueOf(message), throwable);
    }

    public static void logError(String tag, String message) {
        e(tag, message);
    }
}
