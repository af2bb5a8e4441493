/*
 * Once remote config values are fetched, copies the open-ad key and the open-ad eCPM unit IDs from
 * AdConfig into the two open-ad helpers; start and error are ignored.
 */
package com.calsanor.videoeditor.musicvideomaker.activity

import config.AdConfig
import config.RemoteConfigManager
import openads.AppOpenAdHelper
import dg.optimizeEcpm.openad.OpenAdEcpm

class RemoteConfigCallback : RemoteConfigManager.RemoteConfigListener {
    override fun onStart() {}
    override fun onFetched(config: com.google.firebase.remoteconfig.FirebaseRemoteConfig) {
        AppOpenAdHelper.instance().setAdKey(AdConfig.instance().getOpenAdKey())
        OpenAdEcpm.getInstance().setAdUnitIds(AdConfig.instance().getOpenAdEcpmKey())
    }
    override fun onError() {}
}
