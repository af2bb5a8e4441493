package support;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.Album;
import model.MediaItem;

/**
 * Reads the device's photos from MediaStore, newest first: the grid one page at a time (all
 * photos, or those of one folder), and every folder with its photos. Rows whose file is gone are
 * skipped.
 */
public class PhotoRepository {
    public static final int PAGE_SIZE = 90;
    private static final String[] PROJECTION = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    private static final String ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC, " + MediaStore.Images.Media._ID + " DESC";

    /** Page number page (from 0) of all photos. */
    public static ArrayList<MediaItem> getPhotos(Context context, int page) {
        return getPage(context, null, null, page);
    }

    /** Page number page (from 0) of the photos directly inside folder (no subfolders). */
    public static ArrayList<MediaItem> getPhotosInFolder(Context context, String folder, int page) {
        String data = MediaStore.Images.Media.DATA;
        return getPage(context, data + " LIKE ? AND " + data + " NOT LIKE ?", new String[]{folder + "/%", folder + "/%/%"}, page);
    }

    /** One album per folder, in the order of each folder's newest photo. */
    public static ArrayList<Album> getAlbums(Context context) {
        LinkedHashMap<String, Album> albums = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, ORDER);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                File file = existingFile(cursor);
                if (file == null) {
                    continue;
                }
                String folder = file.getParent();
                Album album = albums.get(folder);
                if (album == null) {
                    String name = cursor.getString(1);
                    album = new Album(folder, name != null ? name : new File(folder).getName(), new ArrayList<>());
                    albums.put(folder, album);
                }
                album.getPhotos().add(new MediaItem(file.getPath()));
            }
            cursor.close();
        }
        return new ArrayList<>(albums.values());
    }

    private static ArrayList<MediaItem> getPage(Context context, String selection, String[] args, int page) {
        ArrayList<MediaItem> photos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, selection, args, ORDER);
        if (cursor != null) {
            // Just before the page's first row (or past the end, where moveToNext stops at once).
            cursor.moveToPosition(page * PAGE_SIZE - 1);
            for (int i = 0; i < PAGE_SIZE && cursor.moveToNext(); i++) {
                File file = existingFile(cursor);
                if (file != null) {
                    photos.add(new MediaItem(file.getPath()));
                }
            }
            cursor.close();
        }
        return photos;
    }

    private static File existingFile(Cursor cursor) {
        String path = cursor.getString(0);
        return path != null && new File(path).isFile() ? new File(path) : null;
    }
}
