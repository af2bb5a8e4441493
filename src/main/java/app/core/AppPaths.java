/*
 * Holds shared path strings and two hex colours; imageDirectory is fixed at class load from
 * pictureDirectory's first value.
 */
package app.core;

public class AppPaths {

    public static String pictureDirectory = "mnt/sdcard/Pictures_VideoMaker/";
    public static final String imageDirectory = pictureDirectory  + ".IMG/";
    public static String shareDirectory = "mnt/sdcard/Share/";
    public static String backgroundColors[] = {"#f5f5f5", "#e7e7e7"};

}
