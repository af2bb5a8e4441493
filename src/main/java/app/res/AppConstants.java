/*
 * Holds storage path strings and background color hex codes; imageFolderPath is built from
 * videoMakerPath once, when the class loads.
 */
package app.res;

public class AppConstants {
    public static String videoMakerPath = "mnt/sdcard/Pictures_VideoMaker/";
    public static String sharePath = "mnt/sdcard/Share/";

    public static final String imageFolderPath = videoMakerPath + ".IMG/";

    public static String[] backgroundColors = {"#f5f5f5", "#e7e7e7"};
}
