// Stand-in for the maker's network library (com.bazooka.networklibs, not served): another app of
// the maker, shown as an icon and a name.
package com.bazooka.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

public class MoreApp {
    private String name;
    @SerializedName("url_image")
    private String urlImage;

    public String getName() {
        return name;
    }

    public String getUrlImage() {
        return urlImage;
    }
}
