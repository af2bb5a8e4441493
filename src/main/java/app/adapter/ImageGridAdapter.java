/*
 * Lays out picked images as square cells in a three-column grid backed by an ArrayAdapter. The
 * constructor derives the cell side from the screen width, and getView inflates each cell once,
 * sizes it, and stores an ImageGridViewHolder in the tag. Each bind then passes the image's
 * thumbnail path into the image chain and attaches a click that reports that PickedImage to the
 * ImageGridListener. The useAds flag chosen at construction adds the extra options object to every
 * cell's chain.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import d.e.a.b_2;
import d.e.a.c_2;
import d.e.a.m.n.j_2;
import d.e.a.m.p.c.g_2;
import d.e.a.m.p.c.t;
import d.e.a.q.f_2;

import app.ui.CommonUtils;
import app.media2.AnimRes;
import app.media2.DrawableRes;
import app.media2.IdRes;
import app.media2.listener.ImageGridListener;
import app.media2.model.PickedImage;

import java.util.ArrayList;

public class ImageGridAdapter extends ArrayAdapter<PickedImage> {

    public Context context;
    public ArrayList<PickedImage> items = new ArrayList<PickedImage>();
    public ImageGridListener listener;
    public int layoutRes;

    public int itemSize = 0;
    /**
     * Set only in the constructor; when true, the g_2 and t(20) options are added to each cell's
     * chain.
     */
    public boolean useAds;

    public ImageGridAdapter(Context context, int layoutRes, ArrayList<PickedImage> items, boolean useAds) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
        this.context = context;
        this.items = items;
        this.useAds = useAds;
        DisplayMetrics dm = CommonUtils.getSystemDisplayMetrics();
        // Three cells fill one row; for example, a 1080 px wide screen gives 360 px square cells.
        itemSize = dm.widthPixels / 3;
    }

    public void setListener(ImageGridListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<PickedImage> items) {
        // Only this field is replaced; the ArrayAdapter superclass keeps the list passed to the
        // constructor, while getCount reads this field.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridViewHolder holder;
        if (convertView == null) {
            // The context is cast to Activity to get its inflater, so this adapter must be built
            // with an Activity context or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutRes, parent, false);

            holder = new ImageGridViewHolder();
            holder.imageView = convertView.findViewById(IdRes.imageItem);
            holder.clickView = convertView.findViewById(IdRes.click);
            holder.rootLayout = convertView.findViewById(IdRes.layoutRoot);

            // The root, the image and the click overlay all get the same itemSize side, so the
            // overlay covers the whole image.
            holder.rootLayout.getLayoutParams().height = itemSize;
            holder.imageView.getLayoutParams().width = itemSize;
            holder.imageView.getLayoutParams().height = itemSize;
            holder.clickView.getLayoutParams().width = itemSize;
            holder.clickView.getLayoutParams().height = itemSize;

            convertView.setTag(holder);
        } else {
            holder = (ImageGridViewHolder) convertView.getTag();
        }

        int dataSize = 0;
        if (items != null) {
            dataSize = items.size();
        }
        // A position outside the current list returns the row without binding it; this also covers
        // an empty or null list.
        if (dataSize == 0 || position >= dataSize) return convertView;

        final PickedImage image = items.get(position);
        f_2 options = new f_2().g(j_2.a_4).f0(200, 200)
                .g0(DrawableRes.piclist_icon_default).l(DrawableRes.piclist_icon_default).k(DrawableRes.piclist_icon_default);
        if (useAds){
            c_2.u(context).j().N0(image.getThumbnailPath()).a(options).Q0(1f).R0(b_2.g(AnimRes.anim_fade_in))
                    .a(new f_2().w0(new g_2(), new t(20)))
                    .J0(holder.imageView);
        } else{
            c_2.u(context).j().N0(image.getThumbnailPath()).a(options).Q0(1f).R0(b_2.g(AnimRes.anim_fade_in))
                    .J0(holder.imageView);
        }

        // The click goes on the whole cell and captures this bind's image, so a recycled cell
        // reports the image it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(image);
                }
            }
        });

        return convertView;
    }

    public static class ImageGridViewHolder {
        public ImageView imageView;
        public ImageView clickView;
        public RelativeLayout rootLayout;
    }
}
