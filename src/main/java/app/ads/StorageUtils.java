/*
 * Resolves the app's storage directory and looks up a MediaStore video id by file path.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.File;

public class StorageUtils {
    /**
     * Uses the first app-specific external files directory with a non-empty path, then the second.
     * Otherwise it returns AppConstants.baseDir, which is also returned for a null context or when
     * there are no directories.
     */
    public static String getStoragePath(Context context) {
        if (context != null) {
            File[] files = ContextCompat.getExternalFilesDirs(context, null);
            if (files != null && files.length > 0) {
                if (files[0] != null && files[0].getAbsolutePath().length() > 0) {
                    return files[0].getAbsolutePath();
                } else {
                    if (files.length > 1 && files[1] != null && files[1].getAbsolutePath().length() > 0) {
                        return files[1].getAbsolutePath();
                    }
                    return AppConstants.baseDir;
                }
            }
        }
        return AppConstants.baseDir;
    }

    public static long getVideoIdByName(Context context, String nameVideo) {
        Uri uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {android.provider.MediaStore.Video.Media._ID};

        ContentResolver cr = context.getContentResolver();
        String selection = android.provider.MediaStore.Video.Media.DATA + " like ? ";
        // LIKE with surrounding % matches the name anywhere in the stored path, and any % or _
        // inside the name also act as wildcards.
        String[] selectionArgs = new String[]{"%" + nameVideo + "%"};
        String sortOrder = null; // unordered
        Cursor cursor = cr.query(uri, projection, selection, selectionArgs, sortOrder);
        long id = 0;
        // The cursor is closed once all rows are read.
        if (cursor != null) {
            // Each row overwrites id, so the last matching row wins; with no match or a null
            // cursor the result stays 0.
            for (int i = 0; i < cursor.getCount(); i++) {

                cursor.moveToPosition(i);
                id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
            }
            cursor.close();
        }
        return id;
    }
}
