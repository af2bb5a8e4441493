package app.ads.file;

/**
 * A file name ending; toString gives the ending itself, dot included, as buildFilePath appends it.
 */
public enum FileSuffix {
    JPG(".jpg"),
    MP4(".mp4");

    private final String suffix;

    FileSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        return suffix;
    }
}
