// Stand-in for AndEngine's StreamUtils (obfuscated org.andengine.util.b_2): d(closeable) closes quietly.
package org.andengine.util;

import java.io.Closeable;
import java.io.IOException;

public class b_2 {
    public static void d(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
