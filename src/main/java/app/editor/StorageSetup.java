package app.editor;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import app.res.AppConstants;

/**
 * Creates the storage directories and files the editor needs.
 */
public class StorageSetup {

    /**
     * Makes sure the video-maker and share directories exist, and also
     * that the share file is present on disk. Safe to call repeatedly;
     * only performs the work that is actually missing.
     */
    public static void ensureDirectories(Activity activity) {
        // The result of mkdirs is ignored; the exists check below decides whether the fallback is
        // used.
        File dirRoot = new File(AppConstants.videoMakerPath);

        if (!dirRoot.isDirectory()) {
            dirRoot.mkdirs();
        }

        // if the video maker path doesn't exist, fall back to a path from the engine's file utilities
        if (!(new File(AppConstants.videoMakerPath)).exists()) {
            String path = org.andengine.util.FileUtils.getAbsolutePathOnInternalStorage(activity, "");
            // The fallback points both videoMakerPath and sharePath at the same directory.
            AppConstants.videoMakerPath = path;
            AppConstants.sharePath = path;

            dirRoot = new File(path);
            if (!dirRoot.isDirectory()) dirRoot.mkdirs();
        } else {
            dirRoot = new File(AppConstants.sharePath);
            if (!dirRoot.isDirectory()) dirRoot.mkdirs();
        }

        // sharePath is joined without a separator, so it must end with one. An empty share.png is
        // created, and an IOException is only printed.
        String shareTmp = AppConstants.sharePath + "share.png";

        File fileTmp = new File(shareTmp);
        if (!fileTmp.exists()) {
            try {
                fileTmp.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
