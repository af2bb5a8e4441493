/*
 * Retrofit interface with one GET call that fetches the cloud music list for a locale, wrapped as
 * NetResponse of AudioListResponse.
 */
package com.calsanor.videoeditor.musicvideomaker.Music.service;

import com.bazooka.networklibs.core.network.NetResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.media.AudioListResponse;

import retrofit2.Call;

public interface ApiService {
    @GET("App/VideoEditor/Audio/video_get_audio.php")
    Call<NetResponse<AudioListResponse>> getMusicCloud(
            @Query("locale") String locale
    );
}
