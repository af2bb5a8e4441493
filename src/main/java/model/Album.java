package model;

import java.util.ArrayList;

/**
 * A folder of photos: its path, the name shown for it and its photos, newest first.
 */
public class Album {
    private final String path;
    private final String name;
    private final ArrayList<MediaItem> photos;

    public Album(String path, String name, ArrayList<MediaItem> photos) {
        this.path = path;
        this.name = name;
        this.photos = photos;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public ArrayList<MediaItem> getPhotos() {
        return photos;
    }
}
