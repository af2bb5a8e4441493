/*
 * Shares a media file through ACTION_SEND intents, either to one fixed app package or to any app
 * the user picks from a chooser. The mimeType field, set by the constructor, becomes the intent
 * type and the MediaStore mime type. Each share method first calls disableFileUriExposure, then
 * builds the intent with a caption containing a store link for this app's package. It attaches the
 * file, usually as a FileProvider content Uri with a read grant, and then opens a chooser. Where
 * requireInstalled is called, a missing target package surfaces as ActivityNotFoundException,
 * which becomes a toast. The video-upload path first tries to use a MediaStore content Uri for the
 * file.
 */
package app.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Telephony;

import androidx.core.content.FileProvider;

import com.calsanor.videoeditor.musicvideomaker.R;

import java.io.File;
import java.lang.reflect.Method;

import app.ui.CommonUtils;
import app.util2.AppUtils;
import utils.Logger;
import utils.ToastUtils;

public class ShareHelper2 {

    public String mimeType = "video/mp4";

    public static final String FILE_PROVIDER_AUTHORITY = "com.calsanor.videoeditor.musicvideomaker.fileprovider";


    public enum ShareType {
        IMAGE("image/*"), VIDEO("video/*");
        public String mimeType;

        ShareType(final String mimeType) {
            this.mimeType = mimeType;
        }

        public static String mimeTypeOf(ShareType type) {
            return type.getMimeType();
        }

        public final String getMimeType() {
            return mimeType;
        }
    }

    public ShareHelper2(ShareType shareType) {
        // Copies the enum's MIME string, so later share intents use that wildcard instead of
        // "video/mp4".
        mimeType = ShareType.mimeTypeOf(shareType);
    }

    public ShareHelper2() {
    }

    // Lets file:// URIs be passed to other apps without StrictMode killing the process
    public void disableFileUriExposure() {
        // The method is looked up by reflection and invoked statically, with null as the receiver.
        // Any failure is printed and ignored, so sharing still proceeds.
        if (CommonUtils.getSdkVersion() >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final String getDefaultSmsPackage(Context context) {
        // Before KITKAT, the default SMS app is read from a secure setting, and its launch intent
        // is resolved to get the package name. If the setting is absent, the result is null.
        if (CommonUtils.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
            String defaultApplication = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
            if (defaultApplication == null) {
                return null;
            }
            PackageManager pm = context.getApplicationContext().getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(defaultApplication);
            return pm.resolveActivity(intent, 0).activityInfo.packageName;
        }
        // From KITKAT on, the platform call gives the package directly. It may return null when no
        // default SMS app is set.
        return Telephony.Sms.getDefaultSmsPackage(context);
    }

    /**
     * The chooser opens even when the intent's package is not installed, so this throws
     * ActivityNotFoundException first.
     */
    private void requireInstalled(Activity context, Intent intent) {
        // resolveActivity respects the package set on the intent, so null means nothing in that
        // package accepts this action and type.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException();
        }
    }

    public final Uri findOrInsertVideoUri(Activity context, File videoFile) {
        String path = videoFile.getAbsolutePath();
        // Looks for an existing MediaStore video row whose _data column equals the file's absolute
        // path, fetching only its _id.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data= ?", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex("_id");
            int id = cursor.getInt(idIndex);
            cursor.close();
            // For a found id of 42, the result is EXTERNAL_CONTENT_URI with "/42" appended.
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        // A missing file is never inserted, and the method falls through to null.
        if (videoFile.exists()) {
            // The substring starts at the last "/", so the slash is kept. For example,
            // "/sdcard/a.mp4" gives the title "/a.mp4".
            String title = path.substring(path.lastIndexOf("/"), path.length());
            ContentValues values = new ContentValues(4);
            values.put("title", title);
            // date_added is stored in seconds, hence the division of the millisecond clock by
            // 1000.
            values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
            values.put("mime_type", mimeType);
            values.put("_data", path);
            try {
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } catch (IllegalArgumentException | SecurityException e) {
                // Android 10+ refuses a new row that names its file (_data): null, as unindexed.
                return null;
            }
        }
        return null;
    }

    /**
     * Attaches the video (a path or a file:// URI string) as its FileProvider content Uri, which
     * the target app may read.
     */
    public void putVideoStream(Context context, Intent intent, String path) {
        File file = new File(path.startsWith("file:") ? Uri.parse(path).getPath() : path);
        // FileProvider.getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths. The share methods catch only ActivityNotFoundException, so
        // that exception propagates to the caller.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    public void shareToFacebook(Activity context, String path) {
        disableFileUriExposure();
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            // Only ActivityNotFoundException is caught, and it is reported with a toast.
            putVideoStream(context, intent, path);
            String appName = context.getString(R.string.app_name);
            String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            intent.putExtra("android.intent.extra.TEXT", "Created by " + appName + " :" + appLink);
            intent.setPackage("com.facebook.katana");
            // Checked before the chooser is built, so a missing app leads to the toast below
            // instead of an empty chooser.
            requireInstalled(context, intent);
            context.startActivity(Intent.createChooser(intent, "Share photo to Facebook"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Facebook app to use this function!");
            return;
        }
    }

    public void shareToGooglePlus(Activity context, String path) {
        disableFileUriExposure();
        try {
            Logger.debug("ShareUtils", "PATH FILE: " + path);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.google.android.apps.plus");
            String appName = context.getString(R.string.app_name);
            String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            intent.putExtra("android.intent.extra.TEXT", "Created by " + appName + " :" + appLink);
            putVideoStream(context, intent, path);
            intent.setType(mimeType);
            // NEW_TASK lets the chooser start as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requireInstalled(context, intent);
            context.startActivity(Intent.createChooser(intent, "Share video to Google+"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Google+ to use this function!");
            return;
        }
    }

    public void shareToInstagram(Activity context, String path) {
        disableFileUriExposure();
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            putVideoStream(context, intent, path);
            String title = context.getString(R.string.app_name);
            String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            intent.putExtra("android.intent.extra.TEXT", "Created by " + title + " :" + link);
            intent.setPackage("com.instagram.android");
            requireInstalled(context, intent);
            context.startActivity(Intent.createChooser(intent, "Share video to Instagram"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Instagram app to use this function!");
            return;
        }
    }

    public void shareToMessenger(Activity context, String path) {
        disableFileUriExposure();
        try {
            Logger.debug("ShareUtils", "PATH FILE: " + path);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.facebook.orca");
            String appName = context.getString(R.string.app_name);
            String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            intent.putExtra("android.intent.extra.TEXT", "Created by " + appName + " :" + appLink);
            putVideoStream(context, intent, path);
            intent.setType(mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requireInstalled(context, intent);
            context.startActivity(Intent.createChooser(intent, "Share video to Facebook Messenger"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Facebook Messenger to use this function!");
            return;
        }
    }

    public void shareToSms(Activity context, String path) {
        disableFileUriExposure();
        try {
            Logger.debug("ShareUtils", "PATH FILE: " + path);
            Intent intent = new Intent("android.intent.action.SEND");
            // If no default SMS package is known, this passes null, which leaves the intent
            // unrestricted to any package.
            intent.setPackage(getDefaultSmsPackage(context));
            String appName = context.getString(R.string.app_name);
            String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            // The caption goes in both "sms_body" and EXTRA_TEXT, so messaging apps that read
            // either key receive it.
            intent.putExtra("sms_body", "Created by " + appName + " :" + appLink);
            intent.putExtra("android.intent.extra.TEXT", "Created by " + appName + " :" + appLink);
            putVideoStream(context, intent, path);
            intent.setType(mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // There is no requireInstalled check here. The chooser opens as long as some app
            // accepts the intent, and ActivityNotFoundException is only thrown if startActivity
            // finds nothing.
            context.startActivity(Intent.createChooser(intent, "Share video to SMS"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install SMS app to use this function!");
            return;
        }
    }

    public void shareToTwitter(Activity context, String path) {
        disableFileUriExposure();
        try {
            Logger.debug("ShareUtils", "PATH FILE: " + path);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.twitter.android");
            String appName = context.getString(R.string.app_name);
            String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            intent.putExtra("android.intent.extra.TEXT", "Created by " + appName + " :" + appLink);
            putVideoStream(context, intent, path);
            intent.setType(mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            requireInstalled(context, intent);
            context.startActivity(Intent.createChooser(intent, "Upload video to Twitter"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Twitter to use this function!");
            return;
        }
    }

    public void shareToAnyApp(Activity context, String path) {
        disableFileUriExposure();
        try {
            StringBuilder append;
            String link = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            // The caption is Vietnamese only when AppUtils.isVietnamese() is true, and English
            // otherwise.
            if (AppUtils.isVietnamese()) {
                append = new StringBuilder().append("Ảnh được tạo bởi: ").append(link);
            } else {
                append = new StringBuilder().append("Photo create by: ").append(link);
            }
            String message = append.toString();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(mimeType);
            intent.putExtra("android.intent.extra.TEXT", message);
            putVideoStream(context, intent, path);
            // No package is set, so the chooser lists every app that accepts the MIME type.
            context.startActivity(Intent.createChooser(intent, "share"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("No More apps for share to use this function!");
            return;
        }
    }

    public void shareToYoutube(Activity context, String path) {
        disableFileUriExposure();
        try {
            String appName = context.getString(R.string.app_name);
            String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            // A MediaStore content Uri is tried first. A null result, from a missing file or a
            // refused insert, falls back to a FileProvider Uri for the same path.
            Uri uri = findOrInsertVideoUri(context, new File(path));
            if (uri == null) {
                uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path));
            }
            Logger.debug("ShareUtils", "PATH FILE: " + uri.toString());
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setPackage("com.google.android.youtube");
            intent.putExtra("android.intent.extra.TEXT", "Created by " + appName + " :" + appLink);
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(mimeType);
            // The stream is set directly instead of through putVideoStream, so the read-grant flag
            // is added here together with NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            requireInstalled(context, intent);
            context.startActivity(Intent.createChooser(intent, "Upload video to Youtube"));
            return;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Youtube to use this function!");
            return;
        }
    }
}
