package app.sticker;

/**
 * Builds sticker file paths by string joining, so each folder constant keeps its trailing slash.
 */
public class StickerPaths {

    /**
     * Base folder that every other sticker path below is built from.
     */
    public static String rootDir = "mnt/sdcard/Pictures_CatFace/";

    // .IMG directory
    public static final String imageDir = rootDir + ".IMG/";

    // .IMG/Stickers directory
    public static final String stickerDir = imageDir + "Stickers";

    // path format of a PNG sticker: sticker folder name and image index
    public static final String imagePathFormat = stickerDir + "/%s" + "/.image_%d.png";

}
