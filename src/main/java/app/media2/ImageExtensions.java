/*
 * Holds one shared array of image file-name suffixes for name matching.
 */
package app.media2;

public class ImageExtensions {

    /**
     * Each entry keeps its leading dot and comes in all-upper or all-lower case, so an exact,
     * case-sensitive suffix match finds .jpg and .JPG but not .Jpg; .jpeg and .jpg are listed
     * separately.
     */
    public static String[] imageExtensions = {".PNG",".JPEG",".jpg",".png",".jpeg",".JPG",".GIF",".gif"};

}
