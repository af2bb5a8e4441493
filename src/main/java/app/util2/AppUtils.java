/*
 * Static helpers shared across the app: scheduling a notification alarm, copying assets and
 * streams into files, building paths, deleting file trees, writing text and JPEG files, and sizing
 * views against a 1080-pixel-wide design. scheduleNotification works out a wall-clock time and
 * passes it to scheduleAlarm. The size helpers read screen metrics from CommonUtils and only set
 * fields on the view's existing LayoutParams, so the new size shows when the view is next laid
 * out.
 */
package app.util2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import com.calsanor.videoeditor.musicvideomaker.receivers.AlarmReceiver;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ads.AppConstants;
import app.ads.file.FileSuffix;
import app.ui.CommonUtils;
import utils.Logger;

public class AppUtils {
    /**
     * Adds a day count from AppConstants to now (startPage when forceNextDay is true, columnCount
     * otherwise). It then sets the hour from maxRecentItems and the minute from
     * maxDurationSeconds, zeroing seconds and milliseconds so the time lands exactly on that
     * minute.
     */
    public static void scheduleNotification(Context context, boolean forceNextDay) {
        Date nowDay = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(nowDay);
        if (forceNextDay) {
            cal.add(Calendar.DATE, AppConstants.startPage);
        } else {
            cal.add(Calendar.DATE, AppConstants.columnCount);
        }
        cal.set(Calendar.HOUR_OF_DAY, AppConstants.maxRecentItems);
        cal.set(Calendar.MINUTE, AppConstants.maxDurationSeconds);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long alarmTime = cal.getTimeInMillis();
        Logger.e("appdev", "checkPushNotification time = " + alarmTime);
        scheduleAlarm(context, alarmTime);

    }


    /**
     * Copies sAssetFolder/sSource from the app's assets to sFolder/sDestination, creating or
     * truncating the target. An IOException is logged rather than thrown and there is no return
     * value, so the caller gets no signal of failure; close errors are ignored.
     */
    public static void copyAsset(Context context, String sAssetFolder, String sFolder, String sSource, String sDestination) {
        InputStream Inputstream = null;
        OutputStream Outputstream = null;
        try {
            final AssetManager am = context.getAssets();
            Inputstream = am.open(sAssetFolder + File.separator + sSource);

            File NewFileName = new File(sFolder, sDestination);
            Outputstream = new FileOutputStream(NewFileName);
            copyStream(Inputstream, Outputstream);
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + sSource, e);
        } finally {
            if (Inputstream != null) {
                try {
                    Inputstream.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
            if (Outputstream != null) {
                try {
                    Outputstream.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; neither stream is flushed or closed here,
     * so the caller owns both.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * get date now
     */

    public static String getTimestampString() {
        // hh is the 12-hour clock, so the trailing AM/PM marker, written in the default locale,
        // keeps morning and evening apart; two calls within one second return the same string.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss_a", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Depth first: children go before their directory because File.delete fails on a non-empty
     * directory. A null from listFiles skips the children, and delete results are ignored, so some
     * entries may remain silently.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File childFile : files) {
                    deleteRecursively(childFile);
                }
            }
        }

        file.delete();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Build full file path
     *
     * @param filePath   path
     * @param fileName   file name
     * @param fileSuffix suffix
     * @return full file
     */
    public static String buildFilePath(String filePath, String fileName, FileSuffix fileSuffix) {
        // The suffix's toString is appended with no dot or separator in between, e.g. filePath
        // "/out" and fileName "clip" give "/out/clip" followed directly by that string.
        return filePath + File.separator + fileName + fileSuffix.toString();
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name; getIdentifier returns 0 when it does not exist,
        // giving 0 here. The value is the configured bar height, whether or not a bar is shown.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static String joinPath(String path, String name) {
        return path + File.separator + name;
    }

    public static boolean isVietnamese() {
        return getLanguageCode().equalsIgnoreCase("vi");
    }

    /**
     * This method just change width/height
     * There is no scale image here!
     *
     * @param square to change size
     * @param width  design
     */
    public static void setSquareSize(View square, int width) {
        final DisplayMetrics displayMetrics = CommonUtils.getSystemDisplayMetrics();
        // Multiplies before dividing so integer division truncates only once: a 720-pixel-wide
        // screen and width 300 give 720 * 300 / 1080 = 200 for both sides.
        int newWidth = displayMetrics.widthPixels * width / 1080;
        ViewGroup.LayoutParams params = square.getLayoutParams();
        params.width = newWidth;
        params.height = newWidth;
    }

    /**
     * This method just change width/height
     * There is no scale image here!
     *
     * @param square to change size
     * @param width  design
     * @param height design
     */
    public static void setScaledSize(View square, int width, int height) {
        final DisplayMetrics displayMetrics = CommonUtils.getSystemDisplayMetrics();
        int newWidth = displayMetrics.widthPixels * width / 1080;
        // Height follows the scaled width to keep the design aspect ratio: on a 720-pixel screen,
        // width 540 and height 300 give newWidth 360 and newHeight 300 * 360 / 540 = 200. A width
        // of 0 throws ArithmeticException.
        int newHeight = (height * newWidth) / width;
        ViewGroup.LayoutParams params = square.getLayoutParams();
        params.width = newWidth;
        params.height = newHeight;
    }

    /**
     * This method do change width/height
     * There is no scale image here!
     *
     * @param square to change size
     * @param width  design
     * @param height design
     */
    public static void setScaledLayout(final View square, int width, int height) {
        // Same arithmetic as setScaledSize; the view must already have LayoutParams, or the
        // assignments below throw NullPointerException.
        final DisplayMetrics displayMetrics = CommonUtils.getSystemDisplayMetrics();
        final int newWidth = displayMetrics.widthPixels * width / 1080;
        final int newHeight = (height * newWidth) / width;
        ViewGroup.LayoutParams params = square.getLayoutParams();
        params.width = newWidth;
        params.height = newHeight;
    }

    public static void saveBitmapAsJpeg(Bitmap inSampleBitmap, String file) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        inSampleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
    }

    /**
     * mils is wall-clock epoch milliseconds, as RTC_WAKEUP expects. Each call builds an equal
     * intent with the same request code, so it matches the same PendingIntent and replaces the
     * pending alarm instead of adding another.
     */
    public static void scheduleAlarm(Context context, long mils) {
// Set the alarm here.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Intent to trigger when alarm is fired
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(AppConstants.notificationKey);
        // Create pending intent. It uses a request code of 200.
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Wakes up the device in Doze Mode
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, mils, alarmPendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Wakes up the device in Idle Mode
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP, mils, alarmPendingIntent);
        } else {
            // Old APIs
            alarmManager.set(AlarmManager.RTC_WAKEUP, mils, alarmPendingIntent);
        }

    }

    public static String writeTextFile(String content, String filePath, String file_name) {
        String path = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            String fullPath = filePath + File.separator + file_name;
            osw = new OutputStreamWriter(new FileOutputStream(fullPath), "UTF-8");
            bw = new BufferedWriter(osw);
            bw.write(content);

            bw.close();
            // path is set only after close has flushed the buffer, so a non-null result means the
            // text reached the file; any IOException leaves it null.
            path = fullPath;
        } catch (IOException e) {

            e.printStackTrace();
            Logger.d("WRITE_FILE", "ERROR: " + e.getMessage());
        } finally {
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
        }
        return path;
    }

    /**
     * Rounds the view's corners by clipping it to its outline; the radius is in the same
     * 1080-pixel-wide design as the size helpers above.
     */
    public static void setCornerRadius(View view, int radius) {
        // Float division keeps fractions: radius 30 on a 720-pixel-wide screen gives 20.0. The
        // metrics here come from the view's resources, not CommonUtils.
        final float scaledRadius = view.getResources().getDisplayMetrics().widthPixels * radius / 1080f;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), scaledRadius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * The drawable id of the given resource name in this app's package, 0 when there is none.
     */
    public static int resolveDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Lays the screen out full screen, without the status bar, as the app's other screens are.
     */
    public static void setupWindowLayout(android.app.Activity activity) {
        // The flag is passed as both value and mask, so only FLAG_FULLSCREEN is set and all other
        // window flags stay as they are.
        activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
