/*
 * Builds ACTION_SEND intents that share a saved media file with one app or with any app, adding a
 * text line with a Play Store link to this app. mimeType comes from a ShareMediaType, or stays
 * "video/mp4" with the no-argument constructor, and every share method uses it. Each share method
 * first calls disableFileUriExposure so file URIs can travel on API 24 and later, and catches
 * ActivityNotFoundException to show a toast. Only shareToYoutube goes through getMediaStoreUri for
 * a content URI.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Telephony;

import com.wang.avi.R;

import java.io.File;
import java.lang.reflect.Method;

import app.ui.CommonUtils;
import utils.Logger;
import utils.ToastUtils;

public class ShareUtils {

    /**
     * Kept only by the no-argument constructor; the other constructor replaces it with a wildcard
     * type.
     */
    public String mimeType = "video/mp4";

    public ShareUtils(ShareMediaType mediaType) {
        mimeType = ShareMediaType.mimeTypeOf(mediaType);
    }

    /**
     * From API 24 a file URI in an intent throws FileUriExposedException; this turns that
     * StrictMode check off for the whole process. The method is reached by reflection because it
     * is not public API, and any failure is only printed.
     */
    public void disableFileUriExposure() {

        if (CommonUtils.getSdkVersion() >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Telephony.Sms.getDefaultSmsPackage exists from API 19; below that the package comes from the
     * secure setting, resolved through its launch activity. Returns null when the setting is
     * absent.
     */
    public final String getDefaultSmsPackage(Context context) {
        if (CommonUtils.getSdkVersion() < 19) {
            String defaultApplicationName = Settings.Secure.getString(context.getContentResolver(), "sms_default_application");
            if (defaultApplicationName == null) {
                return null;
            }
            PackageManager pm = context.getApplicationContext().getPackageManager();
            Intent mIntent = pm.getLaunchIntentForPackage(defaultApplicationName);
            ResolveInfo info = pm.resolveActivity(mIntent, 0);
            String packageName = info.activityInfo.packageName;
            return packageName;
        } else {
            return Telephony.Sms.getDefaultSmsPackage(context);
        }
    }

    /**
     * Returns the MediaStore video URI for the file: an existing row matched on its DATA path,
     * otherwise a newly inserted row when the file exists, otherwise null.
     */
    public final Uri getMediaStoreUri(Activity context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "= ?", new String[]{filePath}, null);
        // An empty cursor is closed and set to null so that one null check covers both a failed
        // query and no matching row.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            cursor = null;
        }
        if (cursor != null) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            // The row id is appended to the collection URI, e.g. id 42 gives EXTERNAL_CONTENT_URI
            // followed by /42.
            Uri contentUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
            cursor.close();
            return contentUri;
        } else {
            // If the media isn't registered with the Media Scanner yet,
            // (and the File exists), register it and return a content URI
            if (file.exists()) {
                // The title keeps the leading slash: "/storage/Movies/clip.mp4" gives "/clip.mp4".
                String urlToProvide = filePath.substring(filePath.lastIndexOf("/"), filePath.length());
                ContentValues values = new ContentValues(4);
                values.put(MediaStore.Video.Media.TITLE, urlToProvide);
                // DATE_ADDED is in seconds since the epoch, hence the division by 1000.
                values.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(System.currentTimeMillis() / 1000L));
                values.put(MediaStore.Video.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Video.Media.DATA, filePath);
                // insert can itself return null; shareToYoutube treats that the same as a missing
                // file.
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * Shares to the Facebook app only, passing the path through Uri.parse as given. It is the one
     * targeted method that checks resolveActivity first, so a missing app raises the exception
     * here and shows the toast.
     */
    public void shareToFacebook(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            Intent video = new Intent(Intent.ACTION_SEND);
            video.setType(mimeType);
            video.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPathSave));
            String appName = activity.getString(R.string.app_name);

            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            video.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkPlay);
            // setPackage limits the chooser to that one package. If no activity in that package
            // resolves, ActivityNotFoundException is thrown and a toast is shown.
            video.setPackage("com.facebook.katana");
            if (video.resolveActivity(activity.getPackageManager()) == null) {
                throw new ActivityNotFoundException();
            }
            activity.startActivity(Intent.createChooser(video, "Share photo to Facebook"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Facebook app to use this function!");
        }
    }

    public ShareUtils() {

    }

    public void shareGeneric(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            String message = "Photo create by: " + linkPlay;
            if (AppUtils.isVietnamese()) {
                message = "Ảnh được tạo bởi: " + linkPlay;
            }
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType(mimeType);
            i.putExtra(android.content.Intent.EXTRA_TEXT, message);
            i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + videoPathSave));
            activity.startActivity(Intent.createChooser(i, "share"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("No More apps for share to use this function!");
        }
    }

    /**
     * Targets the Google+ package with no resolveActivity check, so the toast appears only if
     * startActivity itself throws. setFlags replaces every flag on the inner intent with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void shareToGooglePlus(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            Logger.d("ShareUtils", "PATH FILE: " + videoPathSave);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.google.android.apps.plus");
            String appName = activity.getString(R.string.app_name);
            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkPlay);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPathSave));
            shareIntent.setType(mimeType);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, "Share video to Google+"));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Google+ to use this function!");
        }
    }

    /**
     * Targets the Instagram package; like shareToFacebook it sets no FLAG_ACTIVITY_NEW_TASK, and
     * like shareToGooglePlus it does not check resolveActivity first.
     */
    public void shareToInstagram(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType(mimeType);
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPathSave));
            String appName = activity.getString(R.string.app_name);
            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            share.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkPlay);
            share.setPackage("com.instagram.android");
            activity.startActivity(Intent.createChooser(share, "Share video to Instagram"));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Instagram app to use this function!");
        }
    }

    /**
     * Same steps as shareToGooglePlus, aimed at the Messenger package.
     */
    public void shareToMessenger(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            Logger.d("ShareUtils", "PATH FILE: " + videoPathSave);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca");
            String appName = activity.getString(R.string.app_name);
            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkPlay);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPathSave));
            shareIntent.setType(mimeType);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, "Share video to Facebook Messenger"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Facebook Messenger to use this function!");
        }
    }

    public void shareToSms(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            Logger.d("ShareUtils", "PATH FILE: " + videoPathSave);
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // When getDefaultSmsPackage returns null, setPackage(null) leaves the intent
            // unrestricted and the chooser lists every matching app.
            sendIntent.setPackage(getDefaultSmsPackage(activity));
            String appName = activity.getString(R.string.app_name);
            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            sendIntent.putExtra("sms_body", "Created by " + appName + " :" + linkPlay);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkPlay);
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPathSave));
            sendIntent.setType(mimeType);

            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.startActivity(Intent.createChooser(sendIntent, "Share video to SMS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install SMS app to use this function!");
        }
    }

    /**
     * Same steps as shareToGooglePlus, aimed at the Twitter package.
     */
    public void shareToTwitter(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            Logger.d("ShareUtils", "PATH FILE: " + videoPathSave);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            String appName = activity.getString(R.string.app_name);
            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkPlay);
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(videoPathSave));
            shareIntent.setType(mimeType);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, "Upload video to Twitter"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Twitter to use this function!");
        }
    }

    public void shareToYoutube(Activity activity, String videoPathSave) {
        disableFileUriExposure();
        try {
            String appName = activity.getString(R.string.app_name);
            String linkPlay = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            File file = new File(videoPathSave);
            // Prefers a MediaStore content URI, found or newly inserted, over a raw file URI.
            Uri videoUri = getMediaStoreUri(activity, file);
            // Falls back to a file URI, which disableFileUriExposure above lets through on API 24
            // and later.
            if (videoUri == null) videoUri = Uri.fromFile(file);
            Logger.d("ShareUtils", "PATH FILE: " + videoUri.toString());
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.google.android.youtube");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Created by " + appName + " :" + linkPlay);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            shareIntent.setType(mimeType);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(Intent.createChooser(shareIntent, "Upload video to Youtube"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("Please install Youtube to use this function!");
        }
    }

    /**
     * Wildcard MIME types used as the share intents' type; mimeTypeOf(null) throws
     * NullPointerException.
     */
    public enum ShareMediaType {
        IMAGE("image/*"),
        VIDEO("video/*");

        public String mimeType;

        ShareMediaType(String mType) {
            mimeType = mType;
        }

        public static String mimeTypeOf(ShareMediaType share) {
            return share.getMimeType();
        }

        public final String getMimeType() {
            return mimeType;
        }
    }
}
