/*
 * Gson maps the JSON array "list_audio" onto audioList; a missing key leaves it null.
 */
package app.media;

import com.calsanor.videoeditor.musicvideomaker.Music.Music;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioListResponse {
  @SerializedName("list_audio")
  public List<Music> audioList;

  public List<Music> getAudioList() {
    return audioList;
  }
}
