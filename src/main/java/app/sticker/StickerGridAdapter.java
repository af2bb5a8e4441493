/*
 * Fills a grid with one cell per image of a single ListSticker. The cell count comes from the
 * sticker's total image count, and each cell's picture URL is built from the sticker folder and
 * the cell's 1-based position. Each cell is inflated once and then reused through a ViewHolder
 * kept in the view's tag. setupImageLayout sizes the image to about a third of the screen width,
 * and each cell gets a background colour and an image loaded through Glide with full disk caching.
 * Both constructors read the sticker straight away, so it must not be null.
 */
package app.sticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.config.ServerConfig;
import app.ui.CommonUtils;

import com.bazooka.networklibs.core.model.ListSticker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

public class StickerGridAdapter extends BaseAdapter {

    public Activity activity;
    public LayoutInflater inflater;
    public ListSticker sticker = null;
    public int count = 0;
    public String folderName;
    public String[] colors;

    public boolean useDefaultBackground = false;

    public StickerGridAdapter(Activity activity, ListSticker sticker,
                              String[] colors)
    {
        this.activity = activity;
        this.sticker = sticker;
        this.colors = colors;
        this.inflater = LayoutInflater.from(activity);
        // The count is read once here and getCount returns this copy, so a later change to the
        // sticker's total is seen only by a new adapter.
        this.count = this.sticker.getTotalImage();
        this.folderName = this.sticker.getFolder();
    }

    public StickerGridAdapter(Activity activity, ListSticker sticker,
                              String[] colors, boolean useDefaultBackground)
    {
        this.activity = activity;
        this.sticker = sticker;
        this.colors = colors;
        this.inflater = LayoutInflater.from(activity);
        this.count = this.sticker.getTotalImage();
        this.folderName = this.sticker.getFolder();
        this.useDefaultBackground = useDefaultBackground;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public ListSticker getItem(int position) {
        // Every position returns the same ListSticker object, and getItemId gives 0 for every row.
        return this.sticker;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            view = inflater.inflate(LayoutRes2.lib_sticker_item_photo, parent, false);
            final ViewHolder holder = new ViewHolder();
            holder.setImageView((ImageView) view.findViewById(StickerResourceIds.image_sticker));

            // Sizing runs only when a cell is first inflated, so recycled cells keep the height
            // they got then.
            setupImageLayout(holder.getImageView());

            view.setTag(holder);
        }

        // Locale.US keeps the %d digits ASCII. For a folder named cats at position 0, the path
        // ends in /Stickers/cats/image_1.png.
        String urlImage = String.format(Locale.US,
                ServerConfig.local("http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png"),
                this.folderName, position + 1);

        ViewHolder holder = (ViewHolder) view.getTag();

        String sColor;
        // With a null colors array the cell is returned without setting a background or starting a
        // load.
        if (colors != null) {

            // The default background takes priority over the array, but the array must still be
            // non-null to reach here. When alternating, it needs at least two entries: even
            // positions use index 0 and odd positions use index 1.
            if (this.useDefaultBackground) {
                sColor = "#FFF6E9";
            } else {
                // Alternate between the two colors by position
                if (position % 2 == 0) {
                    sColor = this.colors[0];
                } else {
                    sColor = this.colors[1];
                }
            }

            // Color.parseColor throws IllegalArgumentException if the chosen string is not a
            // colour it can parse.
            holder.getImageView().setBackgroundColor(Color.parseColor(sColor));

            // Glide.with needs the activity, so with a null activity the cell keeps its background
            // and shows no new image.
            if (activity != null) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).centerInside();

                RequestBuilder<Bitmap> requestBuilder = Glide.with(activity)
                        .asBitmap()
                        .load(urlImage);

                requestBuilder
                        .apply(requestOptions)
                        .into(holder.getImageView());
            }
        }

        return view;
    }

    public final void setupImageLayout(ImageView imageView) {
        // The cast truncates, so a dpToPx result of 10.5 becomes 10 pixels.
        int padding = (int) CommonUtils.dpToPx(4.0F, activity);
        imageView.setPadding(padding, padding, padding, padding);

        DisplayMetrics metrics = CommonUtils.getSystemDisplayMetrics();
        // The height is based on the full display width rather than the parent's width. For
        // example, with a 1080-pixel-wide screen and 10-pixel padding it is 1080/3 - 40 = 320.
        // This assumes the inflated layout already has LayoutParams.
        imageView.getLayoutParams().height = (metrics.widthPixels / 3) - padding * 4;
    }

    public static class ViewHolder {
        @Getter
        @Setter
        private ImageView imageView;
    }

}
