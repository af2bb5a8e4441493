/*
 * A shared, mutable array of image file extensions, each with a leading dot and in both upper and
 * lower case.
 */
package app.resources;

public class ImageFormats {
    public static String[] imageExtensions = {
            ".PNG",
            ".JPEG",
            ".jpg",
            ".png",
            ".jpeg",
            ".JPG",
            ".GIF",
            ".gif"
    };
}
