/*
 * Holds shared static settings for storage paths, preview size, permissions and paging. The
 * DCIM-based paths are computed once at class load. tempDir ends in a slash, but imageDir and
 * outputVideoDir do not. Fields without final can be reassigned from anywhere.
 */
package app.ads;

import android.Manifest;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class AppConstants {

    // region Directories
    public static final String
            baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/MusicVideoMaker/",
            tempDir = baseDir + "Temp/",
            imageDir = tempDir + "Image",
            outputVideoDir = baseDir + "OutVideo",
            noMediaPath = tempDir + ".nomedia";
    // endregion

    public static int previewWidth = 720, previewHeight = 720;

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing a permission throws
     * UnsupportedOperationException.
     */
    public static final List<String> storagePermissions = Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    );

    public static int columnCount = 2;
    public static int startPage = 1;
    public static int maxRecentItems = 8;
    public static int maxDurationSeconds = 30;
    public static String defaultVolume = "100";
    public static int storageRequestCode = 1001;

    public static String notificationKey = "KEY_SHOW_NOTIFICATION";
}
