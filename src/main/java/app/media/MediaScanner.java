/*
 * Reads image rows from the external MediaStore collection and turns them into MediaItem objects,
 * keeping only rows whose file still exists on disk. loadAllAlbums scans every row, newest id
 * first, and hands the list to groupByFolder. groupByFolder buckets the items into Album objects
 * keyed by parent folder name, using addToAlbum and the two path helpers. queryPage instead
 * returns one page of rows ordered by modification time, using Bundle query arguments or a sort
 * string depending on the platform level. pageSize is a mutable static shared by every queryPage
 * call.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.Album;
import media.MediaItem;

import utils.FileUtils;
import utils.Logger;

public class MediaScanner {
    /**
     * Rows per page in queryPage; page n starts at offset n * pageSize, so with the default page 2
     * covers rows 1000 to 1499.
     */
    public static int pageSize = 500;

    public static ArrayList<Album> loadAllAlbums(Context context) {
        ArrayList<MediaItem> mediaItems = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE};

        Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor cursor = context.getContentResolver().query(externalUri, projection, null, null, MediaStore.Images.Media._ID + " DESC");
        if (cursor == null) {
            return new ArrayList<>();
        }

        // Total row count before filtering; every album built later receives this same number, not
        // its own size.
        int photoCount = cursor.getCount();
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                int  sizeColumn= cursor.getColumnIndex(MediaStore.Images.Media.SIZE);

                Uri.withAppendedPath(externalUri, String.valueOf(id));

                // Indexes 0 and 3 follow the projection order, so they read DATA and TITLE;
                // reordering the projection changes what these return.
                String path = cursor.getString(0);
                String title = cursor.getString(3);
                // Rows with an empty path or a file no longer on disk are dropped here.
                if (!FileUtils.isEmpty(path)&& new File(path).exists()) {
                    mediaItems.add(new MediaItem(path, title, cursor.getInt(sizeColumn)));
                }
            }
        }
        cursor.close();
        return groupByFolder(mediaItems, photoCount);
    }

    public static ArrayList<Album> groupByFolder(List<MediaItem> mediaItems, int photoCount) {
        ArrayList<Album> albums = new ArrayList<>();
        for (MediaItem mediaItem : mediaItems) {
            boolean added = addToAlbum(albums, mediaItem);
            if (!added) {
                ArrayList<MediaItem> newMediaListFolder = new ArrayList<>();
                newMediaListFolder.add(mediaItem);
                Album album = new Album(getParentPath(mediaItem.getPath()), getParentFolderName(mediaItem.getPath()), newMediaListFolder, photoCount);
                Logger.log("dev555","11111"+photoCount);
                albums.add(album);
            }
        }
        return albums;
    }

    /**
     * Keeps everything up to and including the last slash: "/sdcard/DCIM/a.jpg" splits to a last
     * part "a.jpg", and cutting its 5 characters leaves "/sdcard/DCIM/".
     */
    public static String getParentPath(String path) {
        String[] parts = path.split("/");
        String fileName = parts[parts.length - 1];
        return path.substring(0, path.length() - fileName.length());
    }

    /**
     * Returns the second-to-last segment, "DCIM" for "/sdcard/DCIM/a.jpg"; a path with no slash
     * yields the whole string.
     */
    public static String getParentFolderName(String path) {
        String[] parts = path.split("/");
        if (parts.length >= 2) {
            return parts[parts.length - 2];
        } else {
            return parts[0];
        }
    }

    /**
     * Matches on folder name only, so images from two directories that share a name join the first
     * such album; returns false when nothing matched so the caller creates a new album.
     */
    public static boolean addToAlbum(List<Album> albums, MediaItem mediaItem) {
        boolean added = false;
        for (int i = 0; i < albums.size(); i++) {
            if (getParentFolderName(mediaItem.getPath()).equals(albums.get(i).getFolderName())) {
                albums.get(i).getMediaItems().add(mediaItem);
                added = true;
                break;
            }
        }
        return added;
    }

    public static ArrayList<MediaItem> queryPage(Context context, int pageNumber) {
        final ArrayList<MediaItem> mediaItems = new ArrayList<>();
        Uri collection = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String[] PROJECTION = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.TITLE};



            Cursor cursor;
        // Both branches page with limit pageSize and offset pageNumber * pageSize, sorted by date
        // modified; direction value 1 is descending, matching the DESC string below.
        if (Build.VERSION.SDK_INT > 29) {
            // Android 11+ version
            android.os.Bundle queryArgs = new android.os.Bundle();
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize);
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, pageNumber * pageSize);
            String[] arg = new String[1];
            arg[0] = MediaStore.Images.ImageColumns.DATE_MODIFIED;
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arg);
            queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, 1);
            cursor = context.getContentResolver().query(collection, PROJECTION, queryArgs, null);
        } else {
            // Older version
            String orderBy ="date_modified DESC LIMIT " + pageSize + " OFFSET " + pageNumber * pageSize;

            cursor =  context.getContentResolver().query(collection, PROJECTION, null, null, orderBy);


        }

        if (cursor != null) {
            int sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            int titleColumn = cursor.getColumnIndex(MediaStore.Images.Media.TITLE);
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                int pathColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = cursor.getString(pathColumn);
                String title = cursor.getString(titleColumn);
                MediaItem mediaItem = new MediaItem(path, title, cursor.getInt(sizeColumn));
                File file = new File(path);
                // Missing files are skipped after paging, so a page can hold fewer than pageSize
                // items even when more rows exist.
                if (file.exists()) {
                    mediaItems.add(mediaItem);
                }
            }
            cursor.close();
        }
        return mediaItems;
    }

}
