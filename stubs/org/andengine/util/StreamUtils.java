// Stand-in for AndEngine's StreamUtils: close(closeable) closes quietly.
package org.andengine.util;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    public static void close(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
