/*
 * Static Android helpers with no shared state: saving bitmaps and media scanning, Glide image
 * loading, intents for sharing, mail, web, store and settings, and SDK, display and locale
 * queries. SDK-dependent helpers branch on getSdkVersion. The image loaders funnel into
 * loadImageWithOptions, loadImageWithTransform or loadBitmapWithOptions, and their convenience
 * wrappers use the same ImageRes drawable as placeholder and error image. openAppStore falls back
 * to openUrl, and shareVideo and sendEmail call disableFileUriExposure before starting their
 * activity.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.BitmapCallback;
import app.resources.StringRes;
import utils.Logger;

import app.media2.AnimRes;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CommonUtils {
    public CommonUtils() {
    }

    public static boolean saveJpeg(Bitmap bitmap, String fileName) {
        // Quality 100 is the highest JPEG setting; the directory part of fileName is created if
        // missing.
        return saveBitmap(bitmap, fileName, CompressFormat.JPEG, 100);
    }

    public static boolean savePng(Bitmap bitmap, String fileName) {
        // PNG is lossless, so Bitmap.compress ignores the quality argument here.
        return saveBitmap(bitmap, fileName, CompressFormat.PNG, 100);
    }

    public static void scanMediaFile(Context context, String filePath) {
        scanMediaFiles(context, new String[]{filePath});
    }

    public static void scanMediaFiles(Context context, String[] filePaths) {
        // Null MIME types let the scanner infer each type from the file extension; the listener,
        // called per path, only logs.
        MediaScannerConnection.scanFile(context, filePaths, (String[]) null, new OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Logger.log("SCAN MEDIA FILE", "SCAN MEDIA COMPLETED: " + path);
            }
        });
    }

    public static void setBackgroundCompat(View v, Drawable d) {
        // JELLY_BEAN is API 16, where setBackground was added; older versions need the deprecated
        // setBackgroundDrawable.
        if (getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            v.setBackground(d);
        } else {
            v.setBackgroundDrawable(d);
        }

    }

    public static void setSquareSize(View v, int size) {
        // Edits the existing layout params in place, so the view must already have params; the
        // size takes effect once the view is laid out again.
        v.getLayoutParams().width = size;
        v.getLayoutParams().height = size;
    }

    public static void shareVideo(Context context, String filePath, boolean isShowChooser) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/*");
        shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(filePath)));
        // Apps targeting API 24 or later otherwise get FileUriExposedException when a file URI
        // leaves the app.
        disableFileUriExposure();
        // With isShowChooser the user picks the target app under the text_share_via title;
        // otherwise the system's default handling applies.
        context.startActivity(isShowChooser ? Intent.createChooser(shareIntent, context.getString(StringRes.text_share_via)) : shareIntent);
    }

    public static <T> void sortList(List<T> list, Comparator<? super T> comparable) {
        int sdkVer = getSdkVersion();
        // List.sort exists from API 24; both branches sort the list in place with the same
        // comparator.
        if (sdkVer >= 24) {
            list.sort(comparable);
        } else {
            Collections.sort(list, comparable);
        }

    }

    public static float dpToPx(float dp, Context context) {
        // densityDpi over the 160 dpi baseline gives the scale: 10 dp at 480 dpi is 10 × 3 = 30
        // px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160.0F);
    }

    public static void createDirectory(String directoryName) {
        File folder = new File(directoryName);
        // Nothing happens if the path already exists; missing parent folders are created too.
        if (!folder.exists()) {
            folder.mkdirs();
        }

    }

    public static void disableFileUriExposure() {
        int sdkVer = getSdkVersion();
        if (sdkVer >= 24) {
            try {
                // Looked up by reflection because the method isn't in the public StrictMode API;
                // any failure is only printed and the caller carries on.
                Method isDisabled = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                isDisabled.invoke((Object) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static void loadImageFromResource(Context context, ImageView imageView, int drawbleResId) {
        // The same drawable serves as placeholder and error image.
        int placeholder = ImageRes.mylibsutil_bg_null;
        loadImageWithOptions(context, imageView, drawbleResId, placeholder, placeholder);
    }

    public static void loadImageWithOptions(Context context, ImageView imageView, Object model, int holderResId, int errorResId) {
        // ALL caches both source and transformed images on disk; fallback shows when the model is
        // null, error when the load fails.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(errorResId).placeholder(holderResId).fallback(errorResId);
        RequestBuilder request = Glide.with(context).load(model).apply(options);
        // Fades the loaded image in with the AnimRes animation.
        request.transition(GenericTransitionOptions.with(AnimRes.anim_fade_in));
        request.into(imageView);
    }

    public static void loadImageFromUrl(Context context, ImageView imageView, String imageUrl) {
        int placeholder = ImageRes.mylibsutil_bg_null;
        loadImageWithOptions(context, imageView, imageUrl, placeholder, placeholder);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, int drawbleResId) {
        int placeholder = ImageRes.mylibsutil_bg_null;
        // Same default drawable as loadImageFromResource, but through the rounded-corner loader.
        loadImageWithTransform(context, imageView, drawbleResId, placeholder, placeholder);
    }

    public static void loadImageWithTransform(Context context, ImageView imageView, Object model, int holderResId, int errorResId) {
        // Same options as loadImageWithOptions, plus a CenterCrop and RoundedCorners(20) transform.
        RequestBuilder request = Glide.with(context).load(model).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(errorResId).placeholder(holderResId).fallback(errorResId).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))));
        request.transition(GenericTransitionOptions.with(AnimRes.anim_fade_in));
        request.into(imageView);
    }

    public static void loadBitmapWithOptions(Context context, Object model, int holderResId, int errorResId, final BitmapCallback callback) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(errorResId).placeholder(holderResId)
                .fallback(errorResId);

        // asBitmap delivers a decoded Bitmap to the target instead of a Drawable into a view.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
        request.load(model);
        request.transition(GenericTransitionOptions.with(AnimRes.anim_fade_in));
        // The target isn't tied to a view, so the result only reaches the callback; a null
        // callback makes the load silent.
        request.apply(options).into(new SimpleTarget<Bitmap>() {
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // onLoadEnd is sent only on failure; a successful load gets onBitmapLoaded and no
                // end call.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onLoadEnd();
                }

            }

            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) {
                    callback.onLoadStart();
                }

            }

            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onBitmapLoaded(resource);
                }

            }
        });
    }

    public static void loadBitmapFromUrl(Context context, String url, BitmapCallback callback) {
        int placeholder = ImageRes.mylibsutil_bg_null;
        loadBitmapWithOptions(context, url, placeholder, placeholder, callback);
    }

    public static void sendEmail(Context context, String receiver, String title) {
        disableFileUriExposure();

        try {
            Intent e = new Intent("android.intent.action.SEND");
            // EXTRA_EMAIL takes an array, here holding the one receiver; the body is left empty.
            e.putExtra("android.intent.extra.EMAIL", new String[]{receiver});
            e.putExtra("android.intent.extra.SUBJECT", title);
            e.putExtra("android.intent.extra.TEXT", "");
            e.setType("message/rfc822");
            // Pinned to one mail app's package, so if it is absent, startActivity throws and the
            // catch only prints it.
            e.setPackage("com.google.android.gm");
            context.startActivity(e);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public static int getColorCompat(Context context, int colorResId) {
        // 0 is returned when the resource is missing, which as a color is fully transparent.
        int color = 0;

        try {
            if (getSdkVersion() >= Build.VERSION_CODES.M) {
                // From API 23 (M) the theme-aware overload is used; older versions have only the
                // plain lookup.
                color = context.getResources().getColor(colorResId, context.getTheme());
            } else {
                color = context.getResources().getColor(colorResId);
            }
        } catch (NotFoundException e) {
            e.printStackTrace();
        }

        return color;
    }

    public static String getCountryCode() {
        // Reads the default locale on every call, so a locale change shows up on the next call.
        return Locale.getDefault().getCountry();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static DisplayMetrics getSystemDisplayMetrics() {
        // System resources aren't configured for the app, so these metrics don't follow its
        // configuration or orientation.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static DisplayMetrics getActivityDisplayMetrics(Activity activity) {
        // The metrics come from the activity's own resources, so they follow its window.
        return activity.getResources().getDisplayMetrics();
    }

    public static boolean isBlank(String text) {
        // Null, empty and whitespace-only strings all count as blank: "  " gives true, " a" gives
        // false.
        if (text != null && text.length() != 0) {
            int len = text.length();

            for (int index = 0; index < len; ++index) {
                if (!Character.isWhitespace(text.codePointAt(index))) {
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean isVietnamese() {
        String langCode = getLanguageCode();
        // The language code of the vi locale; the comparison ignores case.
        String viCode = (new Locale("vi")).getLanguage();
        return langCode.equalsIgnoreCase(viCode);
    }

    public static String[] listAssets(Context context, String path) {
        AssetManager assets = context.getAssets();
        // Stays null when listing fails, so callers get null rather than an empty array on
        // IOException.
        String[] fileList = null;

        try {
            fileList = assets.list(path);
            return fileList;
        } catch (IOException e) {
            e.printStackTrace();
            return fileList;
        }
    }

    public static void openAppSettings(Context context, String packageName) {
        Intent intent = new Intent();
        // Opens the system details screen for the given package.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", packageName, (String) null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

        // A missing browser is caught and only printed.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** A link to a store page: the market scheme or the Play Store site. */
    public static boolean isPlayStoreUrl(String url) {
        return url != null && (url.startsWith("market://") || url.contains("play.google.com/store"));
    }

    public static void openAppStore(Context context, String packageName) {
        Intent intent = new Intent("android.intent.action.VIEW");

        try {
            // The market scheme opens an installed store app; with none, ActivityNotFoundException
            // leads to the store's web page through openUrl.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }

    }

    @TargetApi(16)
    public static void removeLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener target) {
        int sdkVersion = getSdkVersion();
        // removeGlobalOnLayoutListener was renamed removeOnGlobalLayoutListener in API 16; the old
        // name serves older devices.
        if (sdkVersion < 16) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(target);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(target);
        }

    }

    public static void setViewWidthRatio(View v, int ratio) {
        // ratio is out of 1080 of the screen width and also sets the height: on a 1440 px screen,
        // 540 gives 1440 × 540 / 1080 = 720 px square. Multiplying first keeps integer truncation
        // to one step.
        int newWidth = getSystemDisplayMetrics().widthPixels * ratio / 1080;
        ViewGroup.LayoutParams newLp = v.getLayoutParams();
        newLp.width = newWidth;
        newLp.height = newWidth;
    }

    public static boolean saveBitmap(Bitmap bitmap, String fileName, CompressFormat format, int quality) {
        boolean result = false;
        FileOutputStream out = null;
        // fileName must contain a slash; everything before the last one is created as a directory
        // first.
        createDirectory(fileName.substring(0, fileName.lastIndexOf("/")));

        try {
            out = new FileOutputStream(fileName);
            // result is what compress() itself returned.
            result = bitmap.compress(format, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed whether compress succeeded, failed or threw; a close error is
            // only printed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }

        }

        // False when the file couldn't be opened, compress threw, or compress itself reported
        // failure.
        return result;
    }

    /**
     * Hides the soft keyboard from the view and clears its focus, so the view can be drawn as it is
     * shown. The context defaults to the view's own.
     */
    public static void prepareForCapture(View view, Context context) {
        Context c = context != null ? context : view.getContext();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for no special hide behavior; a null service skips the hide but focus is
        // still cleared.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }
}
