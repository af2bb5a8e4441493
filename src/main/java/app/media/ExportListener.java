/*
 * Callback receiving source and destination, bitrate, format and output size for an export.
 */
package app.media;

public interface ExportListener {
  void onExport(String srcFrom, String dstTo, int exportBitrate, String format, int width, int height);
}
