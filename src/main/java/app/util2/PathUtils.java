/*
 * String helpers for file names: finding the last separator of either kind and the extension after
 * the last dot. Null input gives -1 or null, and a dot before the last separator is not an
 * extension, so "dir.v2/file" yields an extension of "".
 */
package app.util2;

import java.io.File;

public class PathUtils {
    static final char EXTENSION_SEPARATOR = '.';
    public static final char SEPARATOR;

    static {
        new Character('.').toString();
        SEPARATOR = File.separatorChar;
        isWindows();
    }

    public static String getExtension(final String filename) {
        if (filename == null) {
            return null;
        }
        final int index = indexOfExtension(filename);
        if (index == -1) {
            return "";
        } else {
            return filename.substring(index + 1);
        }
    }

    public static int indexOfExtension(final String filename) {
        if (filename == null) {
            return -1;
        }
        final int extensionPos = filename.lastIndexOf(EXTENSION_SEPARATOR);
        final int lastSeparator = indexOfLastSeparator(filename);
        return lastSeparator > extensionPos ? -1 : extensionPos;
    }

    public static int indexOfLastSeparator(final String filename) {
        if (filename == null) {
            return -1;
        }
        final int lastUnixPos = filename.lastIndexOf('/');
        final int lastWindowsPos = filename.lastIndexOf('\\');
        // lastIndexOf gives -1 when a kind is absent, so the max picks the later one: "a/b\c"
        // gives 3.
        return Math.max(lastUnixPos, lastWindowsPos);
    }

    public static boolean isWindows() {
        return SEPARATOR == '\\';
    }
}
