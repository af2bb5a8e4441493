package com.calsanor.videoeditor.musicvideomaker.Music.service;

import com.bazooka.networklibs.core.network.NetResponse;

import http.GetRequest;
import http.QueryParam;

import model.MusicCloudData;

import network.ApiCall;

public interface ApiService {
    /**
     * Path is relative to the client's base URL; locale is sent as a query parameter.
     */
    @GetRequest("App/VideoEditor/Audio/video_get_audio.php")
    ApiCall<NetResponse<MusicCloudData>> getMusicCloud(
            @QueryParam("locale") String locale
    );
}
