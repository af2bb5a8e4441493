// Stand-in for the video encoder (no engine is named in the tree): hands a render job to Debian's
// ffmpeg (/usr/bin/ffmpeg) through ProcessBuilder, reads its -progress output and stops it on cancel.
package render;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.render.VideoRenderer;

public class FfmpegEncoder {
    public static String binary = "/usr/bin/ffmpeg";

    public interface ProgressListener {
        void onProgress(long doneMillis);
    }

    private volatile Process process;
    private volatile boolean cancelled;

    /**
     * Encodes the job into job.outputPath; false when cancelled. A failed run throws with the end
     * of ffmpeg's log.
     */
    public boolean encode(VideoRenderer.Job job, ProgressListener listener) throws IOException, InterruptedException {
        File log = File.createTempFile("ffmpeg", ".log");
        try {
            ProcessBuilder builder = new ProcessBuilder(buildCommand(job));
            builder.redirectError(log);
            synchronized (this) {
                if (cancelled) {
                    return false;
                }
                process = builder.start();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // out_time_us (and the older out_time_ms) count microseconds.
                if (line.startsWith("out_time_us=") || line.startsWith("out_time_ms=")) {
                    try {
                        listener.onProgress(Long.parseLong(line.substring(line.indexOf('=') + 1).trim()) / 1000);
                    } catch (NumberFormatException ignored) {
                        // "N/A" before the first frame.
                    }
                }
            }
            int code = process.waitFor();
            if (cancelled) {
                new File(job.outputPath).delete();
                return false;
            }
            if (code != 0) {
                List<String> lines = Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
                throw new IOException("ffmpeg exited with " + code + ": "
                        + String.join("\n", lines.subList(Math.max(0, lines.size() - 5), lines.size())));
            }
            return true;
        } finally {
            log.delete();
        }
    }

    public synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            // A forced stop: a child of the JVM may not get to handle SIGTERM.
            process.destroyForcibly();
        }
    }

    /**
     * Photos as a slideshow (each looped for its seconds, fitted into the square), the effect clip
     * looped and screen-blended over it, the filter image at its opacity, the border on top, and
     * the music trimmed to its window and padded with silence; no music gives no sound track.
     */
    public static List<String> buildCommand(VideoRenderer.Job job) {
        List<String> cmd = new ArrayList<>();
        cmd.add(binary);
        cmd.add("-y");
        cmd.add("-nostdin");
        String seconds = String.valueOf(job.secondsPerPhoto);
        String total = String.valueOf(job.getTotalSeconds());
        String size = job.size + ":" + job.size;
        StringBuilder graph = new StringBuilder();
        int input = 0;
        for (String photo : job.photos) {
            addInput(cmd, photo, "-loop", "1", "-framerate", "25", "-t", seconds);
            graph.append(String.format(Locale.US, "[%d:v]scale=%s:force_original_aspect_ratio=decrease,"
                    + "pad=%s:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[p%d];", input, size, size, input));
            input++;
        }
        for (int i = 0; i < job.photos.size(); i++) {
            graph.append("[p").append(i).append(']');
        }
        graph.append("concat=n=").append(job.photos.size()).append(":v=1:a=0[v0];");
        String last = "v0";
        if (job.effectFile != null) {
            addInput(cmd, job.effectFile, "-stream_loop", "-1");
            graph.append(String.format(Locale.US, "[%d:v]scale=%s,setsar=1,fps=25,format=gbrp[fx];[%s]format=gbrp[bg];"
                    + "[bg][fx]blend=all_mode=screen:shortest=1,format=yuv420p[v1];", input++, size, last));
            last = "v1";
        }
        if (job.filterFile != null) {
            addInput(cmd, job.filterFile, "-loop", "1", "-framerate", "25", "-t", total);
            graph.append(String.format(Locale.US, "[%d:v]scale=%s,setsar=1,format=rgba,colorchannelmixer=aa=%.2f[fl];"
                    + "[%s][fl]overlay=shortest=1[v2];", input++, size, job.filterOpacity, last));
            last = "v2";
        }
        if (job.borderFile != null) {
            addInput(cmd, job.borderFile, "-loop", "1", "-framerate", "25", "-t", total);
            graph.append(String.format(Locale.US, "[%d:v]scale=%s,setsar=1,format=rgba[bd];"
                    + "[%s][bd]overlay=shortest=1[v3];", input++, size, last));
            last = "v3";
        }
        graph.append('[').append(last).append("]format=yuv420p[vout]");
        if (job.musicFile != null) {
            if (job.musicEnd > job.musicStart) {
                addInput(cmd, job.musicFile, "-ss", String.valueOf(job.musicStart), "-t", String.valueOf(job.musicEnd - job.musicStart));
            } else {
                addInput(cmd, job.musicFile, "-ss", String.valueOf(job.musicStart));
            }
            graph.append(";[").append(input).append(":a]apad[aout]");
        }
        cmd.add("-filter_complex");
        cmd.add(graph.toString());
        cmd.add("-map");
        cmd.add("[vout]");
        if (job.musicFile != null) {
            cmd.add("-map");
            cmd.add("[aout]");
            cmd.add("-c:a");
            cmd.add("aac");
        }
        String[] tail = {"-t", total, "-r", "25", "-c:v", "libx264", "-preset", job.size < 720 ? "ultrafast" : "veryfast",
                "-pix_fmt", "yuv420p", "-movflags", "+faststart", "-progress", "pipe:1", "-nostats",
                "-loglevel", "error", job.outputPath};
        for (String s : tail) {
            cmd.add(s);
        }
        return cmd;
    }

    private static void addInput(List<String> cmd, String file, String... options) {
        for (String option : options) {
            cmd.add(option);
        }
        cmd.add("-i");
        cmd.add(file);
    }
}
