/*
 * Queries MediaStore for music files and wraps each row in a MusicItem with name, path and
 * duration. It returns null when the audio read permission is not granted, the cursor is null or
 * reading fails; otherwise it returns a list that may be empty.
 */
package app.media;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class MusicLoader {
  public static List<MusicItem> loadLocalMusic(final Context context) {
    // API 33 and up checks READ_MEDIA_AUDIO; earlier versions check READ_EXTERNAL_STORAGE.
    if (ContextCompat.checkSelfPermission(context, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      List<MusicItem> musicList = new ArrayList<>();
      String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME,
          MediaStore.Audio.Media.DATA,
          MediaStore.Audio.Media.DURATION
      };

      // The "%mp3%" pattern matches mp3 anywhere in the display name, not only as the extension.
      // Rows come ordered by DATE_MODIFIED ascending.
      Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
          MediaStore.Audio.Media.IS_MUSIC + " != 0 And " + MediaStore.Audio.Media.DISPLAY_NAME + " like ? ",
          new String[]{"%mp3%"},
          MediaStore.Audio.Media.DATE_MODIFIED);

      if (cursor != null) {
        try {
          for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            MusicItem item = new MusicItem();
            // Indexes 0 to 2 follow the projection order, so reordering the projection requires
            // changing these reads.
            String title = cursor.getString(0);
            item.setName(title);
            String path = cursor.getString(1);
            item.setPath(path);
            String duration = cursor.getString(2);

            if (duration != null && !duration.isEmpty())
              item.setDuration(duration);

            musicList.add(item);
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          return null;
        } finally {
          cursor.close();
        }
        return musicList;
      }
    }
    return null;
  }
}
