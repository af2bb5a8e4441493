// Stand-in for the maker's network library (com.bazooka.networklibs, not served): the newest
// version of the app on the server, with its English and Vietnamese notes and the store link.
package com.bazooka.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("force_update")
    private String forceUpdate;
    @SerializedName("update_en")
    private String updateEn;
    @SerializedName("update_vi")
    private String updateVi;
    @SerializedName("url_switch")
    private String urlSwitch;

    public int getVersionCode() {
        return versionCode;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateEn() {
        return updateEn;
    }

    public String getUpdateVi() {
        return updateVi;
    }

    public String getUrlSwitch() {
        return urlSwitch;
    }
}
