/*
 * Makes sure the picture and share directories exist, along with an empty share.png file. If the
 * picture directory still does not exist after mkdirs, both AppPaths fields are switched to the
 * path returned by o.a.g.b_2.b, so later readers of AppPaths see that location.
 */
package app.photoeditor.sticker;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import app.core.AppPaths;

public class StorageHelper {
    public static void prepareStorage(Activity activity) {
        File picDir = new File(AppPaths.pictureDirectory);
        if (!picDir.isDirectory()) {
            picDir.mkdirs();
        }

        File picFile = new File(AppPaths.pictureDirectory);
        if (picFile.exists()) {
            File shareDir = new File(AppPaths.shareDirectory);
            if (!shareDir.isDirectory()) {
                shareDir.mkdirs();
            }
        } else {
            AppPaths.pictureDirectory = o.a.g.b_2.b(activity, "");
            AppPaths.shareDirectory = AppPaths.pictureDirectory;
            picDir = new File(AppPaths.pictureDirectory);
            if (!picDir.isDirectory()) {
                picDir.mkdirs();
            }
        }

        // The directory string is joined without a separator, so shareDirectory must already end
        // with one; a failed create is only logged.
        String fileName = AppPaths.shareDirectory + "share.png";
        File shareFile = new File(fileName);
        if (!shareFile.exists()) {
            try {
                shareFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
