/*
 * Names four image-picking modes that other code selects between.
 */
package com.calsanor.videoeditor.musicvideomaker;

public enum PickImageType {
    PICK_IMAGE_DETAIL,
    PICK_IMAGE_STICKER,
    PICK_IMAGE_CATEGORY,
    ALL
}
