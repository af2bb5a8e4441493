// Stand-in for the maker's network library (com.bazooka.networklibs, not served): the update
// check's answer, {"app_info": {...}}.
package com.bazooka.networklibs.core.model;

import com.google.gson.annotations.SerializedName;

public class AppUpdate {
    @SerializedName("app_info")
    private AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
