/*
 * Gathers static entry points that turn files, sockets and plain Java streams into Sink and Source
 * objects, and that wrap those in buffered forms. Every method only forwards its arguments to
 * JvmStreamsKt or BufferKt and returns that result directly, so opening, error and buffering
 * behaviour all come from those classes. The file and socket variants declare the checked
 * exceptions those calls can throw.
 */
package app.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class FileStreamsKt {
    public static final Sink defaultFileSink(File file) throws FileNotFoundException {
        // Fixes append to false, mask to 1 and marker to null before delegating.
        return fileSinkDefaults(file, false, 1, null);
    }

    public static final Sink fileSink(File file) throws FileNotFoundException {
        return JvmStreamsKt.fileSink(file);
    }

    public static final Sink fileSink(File file, boolean append) throws FileNotFoundException {
        return JvmStreamsKt.fileSink(file, append);
    }

    public static Sink fileSinkDefaults(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
        return JvmStreamsKt.fileSinkDefaults(file, append, mask, marker);
    }

    public static final Sink outputStreamSink(OutputStream stream) {
        return JvmStreamsKt.outputStreamSink(stream);
    }
    
    public static final Sink sink(Socket socket) throws IOException {
        return JvmStreamsKt.sink(socket);
    }
    public static final Source inputStreamSource(InputStream stream) {
        return JvmStreamsKt.inputStreamSource(stream);
    }
    public static final Source socketSource(Socket socket) throws IOException {
        return JvmStreamsKt.socketSource(socket);
    }
    public static final BufferedSink buffer(Sink sink) {
        return BufferKt.buffer(sink);
    }
    public static final BufferedSource buffer(Source source) {
        return BufferKt.buffer(source);
    }
    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        return JvmStreamsKt.isAndroidGetsocknameError(error);
    }

}
