package com.calsanor.videoeditor.musicvideomaker.Music;

import com.google.gson.annotations.SerializedName;

import app.media.FileUtils;

/**
 * A track of the online list: name, url (relative to the server's App/VideoEditor/), file name in
 * the download folder and duration in seconds, as the server sends them. The flags are the row's
 * state in the list: neither sent by the server nor cached.
 */
public class Music {
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("audioFileName")
    private String audioFileName;
    @SerializedName("duration")
    private int duration;

    private transient boolean assetAudioFile;
    private transient boolean download;
    private transient boolean select;
    private transient boolean loading;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Bundled tracks have no file name of their own: their name is the file's name. */
    public String getAudioFileName() {
        return audioFileName != null ? audioFileName : (assetAudioFile ? name : null);
    }

    public void setAudioFileName(String audioFileName) {
        this.audioFileName = audioFileName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDurationText() {
        return FileUtils.formatDuration(duration);
    }

    public void setAssetAudioFile(boolean assetAudioFile) {
        this.assetAudioFile = assetAudioFile;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
