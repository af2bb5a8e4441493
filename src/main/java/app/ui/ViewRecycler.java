/*
 * Tears down an activity's view tree to drop references. recycleActivity starts at the content
 * view, and recycleViewTree and recycleChildren walk it depth first. clearListeners unsets
 * listeners on each view, then hands it to recycleView, which clears images and backgrounds or
 * destroys a WebView. Errors are logged through Logger under TAG instead of being thrown, and each
 * group's children are removed once its subtree is done.
 */
package app.ui;

import android.annotation.TargetApi;

import utils.Logger;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

public class ViewRecycler extends CommonUtils {
    public static String TAG = "ViewUtils";

    public static void recycleActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // android.R.id.content is the frame holding the activity's layout. A failure, such as
            // a missing window, is logged.
            recycleViewTree(activity.getWindow().findViewById(android.R.id.content));
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void releaseBackground(View v) {
        if (v != null) {
            Drawable d = v.getBackground();
            if (d != null) {
                // Detaching the callback stops the drawable from referring back to this view.
                d.setCallback(null);
            }
            // setBackgroundDrawable is the call before API 16, and setBackground is used from API
            // 16 on.
            if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.JELLY_BEAN) {
                v.setBackgroundDrawable(null);
            } else {
                v.setBackground(null);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void recycleImageView(ImageView iv) {
        if (iv != null) {
            // Both image setters get null, clearing the image however it was set, before the
            // background is released.
            iv.setImageDrawable(null);
            iv.setImageBitmap(null);
            releaseBackground(iv);
        }
    }

    public static void recycleViewTree(View v) {
        try {
            if (v != null) {
                clearListeners(v);
                if (v instanceof ViewGroup) {
                    recycleChildren((ViewGroup) v);
                }
            }
            // System.gc only asks for a collection, and the request is made even when v is null.
            System.gc();
        } catch (Throwable t) {
            logError(t.getMessage());
        }
    }

    public static void recycleView(View v) {
        if (v != null) {

            if (v instanceof ImageView) {
                ImageView iv = (ImageView) v;
                recycleImageView(iv);
            } else if (v instanceof WebView) {
                WebView wv = (WebView) v;
                destroyWebView(wv);
            } else {
                releaseBackground(v);
            }
        }
    }

    public static void destroyWebView(WebView wv) {
        if (wv != null) {
            wv.destroyDrawingCache();
            // After destroy, the WebView must not be used again.
            wv.destroy();
        }
    }

    public static void logError(String message) {
        Logger.log(TAG, " " + message);
    }

    public static void recycleChildren(ViewGroup v) {
        // Children are read by index and removed only after the loop, so count stays valid during
        // the walk.
        int count = v.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = v.getChildAt(i);
            clearListeners(child);
            if (child instanceof ViewGroup) {
                recycleChildren((ViewGroup) child);
            }
        }
        try {
            v.removeAllViews();
        } catch (Throwable e2) {
            logError(e2.getMessage());
        }
    }

    public static void clearListeners(View child) {

        try {
            child.setOnClickListener(null);
        } catch (Throwable e) {
            Logger.log(TAG, "" + e.getMessage());
        }

        try {
            child.setOnCreateContextMenuListener(null);
        } catch (Throwable e2) {
            logError(e2.getMessage());
        }

        try {
            child.setOnFocusChangeListener(null);
        } catch (Throwable e3) {
            logError(e3.getMessage());
        }

        try {
            child.setOnKeyListener(null);
        } catch (Throwable e4) {
            logError(e4.getMessage());
        }

        try {
            child.setOnLongClickListener(null);
        } catch (Throwable e5) {
            logError(e5.getMessage());
        }

        try {
            child.setOnClickListener(null);
        } catch (Throwable e6) {
            logError(e6.getMessage());
        }
        // Listeners are unset before recycleView releases images, backgrounds or the WebView. Each
        // setter sits in its own try, so one failure does not stop the rest.
        recycleView(child);
    }
}
