/*
 * Backs a grid of numbered sticker images, taking its count from the ListSticker total. getView
 * recycles cells through ViewHolder and sizes each cell to a third of the screen width. It then
 * paints an alternating or highlight background and has Glide load image_<n>.png for that position
 * from the configured server folder, caching it on disk.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.config.ServerConfig;
import com.bazooka.networklibs.core.model.ListSticker;
import com.bumptech.glide.Glide;

import java.util.Locale;

import com.bumptech.glide.request.RequestOptions;
import app.ui.CommonUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class StickerAdapter extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public ListSticker sticker = null;
    public String[] colors;
    public int totalCount = 0;
    public String folder;

    public boolean highlighted = false;

    /**
     * The list must be non-null, because its total and folder are read at once and never refreshed
     * afterwards.
     */
    public StickerAdapter(Activity activity, ListSticker list, String[] colors) {
        this.activity = activity;
        this.sticker = list;
        this.colors = colors;
        inflater = LayoutInflater.from(activity);
        totalCount = sticker.getTotalImage();
        folder = sticker.getFolder();
    }
    public StickerAdapter(Activity activity, ListSticker list, String[] colors,boolean highlighted) {
        this.activity = activity;
        this.sticker = list;
        this.colors = colors;
        inflater = LayoutInflater.from(activity);
        totalCount = sticker.getTotalImage();
        folder = sticker.getFolder();

        this.highlighted = highlighted;
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    @Override
    public ListSticker getItem(int position) {
        // Every position returns the same whole list, and getItemId is always 0, so callers cannot
        // tell cells apart through these.
        return sticker;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
public static class ViewHolder{
    public ImageView imageView;

    public static ImageView getImageView(ViewHolder viewHolder) {
        return viewHolder.imageView;
    }


    public static ImageView setImageView(ViewHolder viewHolder,ImageView imageView1) {
        viewHolder.imageView = imageView1;
        return imageView1;
    }
}

    public final void sizeView(ImageView v) {
        int padding = (int)CommonUtils.dpToPx(4, activity);
        v.setPadding(padding, padding, padding, padding);
        // Height is a third of the screen width less four paddings: if dpToPx gives 12 on a
        // 1080-pixel-wide screen, the cell is 360 - 48 = 312 pixels tall.
        v.getLayoutParams().height = (((CommonUtils.getSystemDisplayMetrics().widthPixels))/3) - padding*4;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Setup runs only for a fresh view; recycled views keep their holder and size from the
        // tag.
        if (v == null) {
            v = inflater.inflate(LayoutIds.layoutStickerItem, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            ImageView imageView = v.findViewById(ViewIds.idSlotC);
            ViewHolder.setImageView(viewHolder,imageView);
            sizeView(ViewHolder.getImageView(viewHolder));
            v.setTag(viewHolder);
        }

        String mainURL = ServerConfig.local("http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png");

        // Positions are zero-based while files are numbered from one, so position 0 loads
        // image_1.png in this adapter's folder.
        mainURL = String.format(Locale.US, mainURL, folder, position + 1);

        ViewHolder viewHolder = (ViewHolder) v.getTag();

        // With no colors array, neither a background nor an image is set, so a recycled cell keeps
        // showing its previous content.
        if (colors != null) {
            String color = "";
            if (highlighted){
                ViewHolder.getImageView(viewHolder).setBackgroundColor(Color.parseColor("#FFF6E9"));
            }else{

                // Even positions use colors[0] and odd ones colors[1], so the array needs at least
                // two parseable color strings.
                if (position % 2 == 0) {
                    color = colors[0];
                } else {
                    color = colors[1];
                }
                ViewHolder.getImageView(viewHolder).setBackgroundColor(Color.parseColor(color));
            }
            if (activity != null) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerInside();
                Glide.with(this.activity).asBitmap().load(mainURL).apply(options).into(ViewHolder.getImageView(viewHolder));
            }
        }
        return v;
    }

}
