/*
 * Shows a horizontal strip of border choices and tracks which one is selected. Each choice is
 * drawn as a background tile, with the border image named by its string loaded over it.
 * onBindViewHolder paints the tile and the selection mark. A click goes through onItemClicked,
 * which moves selectedIndex, rebinds the old and new rows and reports the choice to the
 * ItemSelectListener. The padding set by setHorizontalPadding is applied on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calsanor.videoeditor.musicvideomaker.R;
import com.bumptech.glide.Glide;

import java.util.List;

import callback.ItemSelectListener;

import util.FileUtils;

public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public int horizontalPadding = 0;
    /**
     * -1 means nothing is selected yet, so no row shows the selection mark.
     */
    public int selectedIndex = -1;

    public ItemSelectListener listener;
    public List<String> items;

    public int itemSpacing = 10;

    public BorderAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // Replaces the initial 10 with 7dp converted to pixels for this context. loadImage passes
        // this value into its last options object.
        this.itemSpacing = (int) FileUtils.dpToPx(7.0f, this.context);
    }

    @Override
    public BorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_list_border_horizontal, parent, false);
        return new BorderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BorderViewHolder holder, int i) {
        holder.container.setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
        final String item = this.items.get(i);
        holder.selectionIndicator.setVisibility(this.selectedIndex != i ? View.GONE : View.VISIBLE);
        // Items whose string contains "none" get the empty background. The rest alternate by
        // position, so position 0 gets bkg_theme and position 1 gets bkg_theme_two.
        if (!item.contains("none")) {
            int resId = (i % 2 == 0) ? R.drawable.bkg_theme : R.drawable.bkg_theme_two;
            holder.thumbImage.setImageResource(resId);
        } else {
            holder.thumbImage.setImageResource(R.drawable.mylibsutil_bg_null);
        }
        // The item string itself is handed to Glide as the source of the border image drawn over
        // the tile.
        this.loadImage(context, holder.thumbBorder, item, R.drawable.mylibsutil_bg_null, R.drawable.mylibsutil_bg_null);
        // The lambda captures the bind-time position i, while the listener below receives the
        // holder's current adapter position.
        holder.container.setOnClickListener(view-> {
            onItemClicked(i, holder, item, view);
        });
    }

    private void onItemClicked(int i, BorderViewHolder holder, String item, View view) {
        int prevIndex = this.selectedIndex;
        // Rows are rebound only when the selection changes: the old row hides its mark and the new
        // one shows it. Clicking the already selected row skips this step but still notifies the
        // listener.
        if (prevIndex != i) {
            this.notifyItemChanged(prevIndex);
            this.notifyItemChanged(i);
            this.selectedIndex = i;
        }
        ItemSelectListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onItemSelected(holder.getAdapterPosition(), holder.container, item);
            // When a listener is set, selectedIndex is overwritten with the holder's current
            // adapter position, which can differ from i if rows moved after binding.
            this.selectedIndex = holder.getAdapterPosition();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setItemSpacing(int i) {
    }

    public void setHorizontalPadding(int i) {
        this.horizontalPadding = i;
    }

    /**
     * Builds one option set from the placeholder and error ids and a second one from itemSpacing.
     * It then loads obj into imageView with Glide, using the fade-in animation.
     */
    public final void loadImage(Context context, ImageView imageView, Object obj, int errorResId, int placeholderResId) {
        n4.g_2 requestOptions = new n4.g_2().n0(true)
                .h(y3.d_2.b).l().a0(placeholderResId).k(errorResId).j(placeholderResId);
        Glide.with(context).load(obj)
                .a(requestOptions)
                .P0(com.bumptech.glide.a_2.h(R.anim.anim_fade_in))
                .a(new n4.g_2().s0(new f4.e_2(), new f4.m_2(this.itemSpacing)))
                .into(imageView);
    }

    public static class BorderViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectionIndicator;
        public ImageView thumbImage;
        public ImageView thumbBorder;
        public RelativeLayout container;

        public BorderViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.container);
            this.selectionIndicator = (ImageView) view.findViewById(R.id.isItem);
            this.thumbImage = (ImageView) view.findViewById(R.id.thumb_girl);
            this.thumbBorder = (ImageView) view.findViewById(R.id.thumb_border);
        }
    }
}
