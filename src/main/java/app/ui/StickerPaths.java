package app.ui;

public class StickerPaths {
    //Directory for root: Local Storage

    public static String rootPath = "mnt/sdcard/Pictures_CatFace/";
    //Directory for sticker image
    public static final String imagePath = rootPath+ ".IMG/";
    public static final String stickersPath = imagePath +"Stickers";
    /**
     * Formatted with a folder name and an index, e.g. ("cat", 3) gives
     * .../Stickers/cat/.image_3.png.
     */
    public static final String imageNameFormat = stickersPath+"/%s/"+".image_%d.png";
}
