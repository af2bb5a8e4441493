package app.editor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.ui.StickerPaths;

/**
 * Lists the sticker images already cached on the device: page n is the n-th pack folder (sorted)
 * under StickerPaths.stickersPath.
 */
public class StickerLoader {
    public ArrayList<StickerInfo> load(int page, float canvasWidth, float canvasHeight) {
        ArrayList<StickerInfo> items = new ArrayList<>();
        String[] folders = new File(StickerPaths.stickersPath).list();
        if (folders == null || page < 0 || page >= folders.length) return items;
        Arrays.sort(folders);
        File dir = new File(StickerPaths.stickersPath, folders[page]);
        String[] names = dir.list();
        if (names == null) return items;
        Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            items.add(new StickerInfo(new File(dir, names[i]).getPath(), names[i], folders[page], i + 1));
        }
        return items;
    }
}
