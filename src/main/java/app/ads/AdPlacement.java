/*
 * Plain enum of four placement constants with no fields or methods.
 */
package app.ads;

public enum AdPlacement {
    PICK_IMAGE_DETAIL,
    PICK_IMAGE_STICKER,
    PICK_IMAGE_CATEGORY,
    ALL
}
