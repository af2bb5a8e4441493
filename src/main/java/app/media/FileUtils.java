/*
 * Formats durations and prepares the app's music storage. initDirectories creates the download
 * folder under StorageUtils.getStoragePath and the AppConstants.baseDir folder, then marks the
 * download folder with a .nomedia file. It next copies the bundled mp3 assets from the "music"
 * asset folder into that folder, and finally triggers a media scan of external storage.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import app.ads.AppConstants;
import app.ads.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui.CommonUtils;
import utils.Logger;

public class FileUtils {
  private static final String LOG_TAG = "FileUtils";

  /**
   * Whole hours are removed and not shown, so the result is the minutes and seconds of the
   * remainder. For example, 3725 gives hour 1, remainder 125, output "02:05". Zero or negative
   * input gives "00:00".
   */
  public static String formatDuration(int duration) {
    if (duration > 0) {
      // hour
      int hour = (duration / 3600);
      duration = duration - (hour * 3600);

      // minutes
      int minutes = duration / 60;

      int seconds = duration - (minutes * 60);

      return (minutes > 9 ? minutes + "" : "0" + minutes) + ":" + (seconds > 9 ? seconds + "" : "0" + seconds);
    }
    return "00:00";
  }

  /**
   * Khởi tạo thư mục để lưu trữ file nhạc
   */
  public static void initDirectories(Context context) {
    File dirMusicAppUri = null;
    File dirMusicAppTemp = null;
    dirMusicAppUri = new File(StorageUtils.getStoragePath(context) + "/Temp/Download/");
    dirMusicAppTemp = new File(AppConstants.baseDir);

    if (!dirMusicAppUri.exists()) {
      dirMusicAppUri.mkdirs();
    }

    if (!dirMusicAppTemp.exists()) {
      dirMusicAppTemp.mkdirs();
    }
    try {
      createNoMediaFile(dirMusicAppUri.getAbsolutePath());
    } catch (IOException e) {
      e.printStackTrace();
    }
    copyAssetFolder(context, "music");
    scanStorage(context);
  }

  public static void copyAssetFolder(Context context, String assetPath) {
    AssetManager assetManager = context.getAssets();
    String[] files = null;
    try {
      // If listing fails, files stays null and nothing is copied.
      files = assetManager.list(assetPath);
    } catch (IOException e) {
      Logger.d(LOG_TAG, "Failed to get asset file list.");
    }
    if (files != null) for (String filename : files) {
      InputStream in = null;
      OutputStream out = null;
      try {
        in = assetManager.open(assetPath + "/" + filename);

        File outDir = null;
        // only mp3 assets are copied
        if (filename.endsWith(".mp3")) {
          File dirFile = new File(StorageUtils.getStoragePath(context) + "/Temp/Download/");
          outDir = dirFile;
          boolean result = (outDir.exists() || outDir.mkdirs());
          if (result) {
            File outFile = new File(outDir, filename);
            // Existing files are never overwritten, so a changed asset with the same name is not
            // copied again.
            if (!outFile.exists()) {
              out = new FileOutputStream(outFile);
              copyStream(in, out);
            }
          }
        }




      } catch (IOException e) {
        Logger.d(LOG_TAG, "Failed to copy asset file: " + filename);
      } finally {
        if (in != null) {
          try {
            in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (out != null) {
          try {
            out.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Copies in 1024-byte chunks until read returns -1. It neither flushes nor closes either stream,
   * leaving that to the caller.
   */
  public static void copyStream(InputStream in, OutputStream out) throws IOException {
    int BUFFER_SIZE = 1024;
    byte[] buffer = new byte[BUFFER_SIZE];
    int read;
    while (true) {
      read = in.read(buffer);
      if (read == -1) {
        break;
      }
      out.write(buffer, 0, read);
    }
  }


  /**
   * createNewFile returns false rather than throwing when the file already exists, so repeated
   * runs leave the file as it is.
   */
  public static void createNoMediaFile(String path) throws IOException {
    File file = new File(path, ".nomedia");
    file.createNewFile();
  }

  public static void scanStorage(Context context) {
    CommonUtils.scanMediaFile(context, Environment.getExternalStorageDirectory().toString());
  }
}
