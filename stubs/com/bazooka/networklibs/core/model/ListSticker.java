// Stand-in for the maker's network library (com.bazooka.networklibs, not served): a sticker
// pack on the server, whose images are <server>App/PhotoEditor/Stickers/<folder>/image_1..N.png.
package com.bazooka.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

public class ListSticker {
    private String folder;
    @SerializedName("total_image")
    private int totalImage;

    public ListSticker(String folder, int totalImage) {
        this.folder = folder;
        this.totalImage = totalImage;
    }

    public String getFolder() {
        return folder;
    }

    public int getTotalImage() {
        return totalImage;
    }
}
