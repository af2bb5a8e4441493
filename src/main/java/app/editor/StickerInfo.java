package app.editor;

/**
 * One cached sticker image offered by the sticker panel: its file, name, pack folder and number.
 */
public class StickerInfo {
    public final String path, name, folder;
    public final int index;

    public StickerInfo(String path, String name, String folder, int index) {
        this.path = path;
        this.name = name;
        this.folder = folder;
        this.index = index;
    }

    public String getPath() { return path; }
    public String getName() { return name; }
    public String getFolder() { return folder; }
    public int getIndex() { return index; }
}
