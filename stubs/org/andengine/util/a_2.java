// Stand-in for AndEngine's FileUtils (obfuscated org.andengine.util.a_2): b(context, path) gives the
// absolute path of `path` in the app's internal files folder.
package org.andengine.util;

import android.content.Context;

public class a_2 {
    public static String b(Context context, String path) {
        return context.getFilesDir().getAbsolutePath() + "/" + path;
    }
}
