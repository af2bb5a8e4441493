// Stand-in for AndEngine's FileUtils: getAbsolutePathOnInternalStorage(context, path) gives the
// absolute path of `path` in the app's internal files folder.
package org.andengine.util;

import android.content.Context;

public class FileUtils {
    public static String getAbsolutePathOnInternalStorage(Context context, String path) {
        return context.getFilesDir().getAbsolutePath() + "/" + path;
    }
}
