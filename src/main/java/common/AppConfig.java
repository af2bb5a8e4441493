package common;

import android.os.Environment;

/**
 * App-wide settings read by the screens, as plain static fields.
 */
public class AppConfig {
    // Size in pixels of each photo prepared for the video (square).
    public static int imageWidth = 720;
    public static int imageHeight = 720;
    // Last status note of the photo preparation, for the log.
    public static String lastStatus = "";
    // The same square size under the names the photo picker (ChoosePhotoActivity) reads.
    public static int maxWidth = imageWidth;
    public static int maxHeight = imageHeight;
    // Tag the photo picker adds to its preparation log line.
    public static String logTag = "PhotoPrepare";
    // Folder of the exported .mp4 files, listed by My videos (DCIM/MusicVideoMaker/OutVideo).
    public static String videoFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + "/MusicVideoMaker/OutVideo";
    // The folder whose videos the saved screen lists: the export folder.
    public static String videoList = videoFolderPath;
}
