/*
 * Turns a list of MoreApp entries into horizontal item views for a RecyclerView.
 * onCreateViewHolder inflates the item layout, and the holder caches its four subviews once.
 * onBindViewHolder then sizes those views from itemWidth and itemPadding, loads the icon with the
 * default drawable as both placeholder and error image, sets the name and colour, and wires taps
 * to the listener. Width and padding are read only at bind time, so they must be set before
 * binding or followed by a notify call; left at 0, they give zero-width items.
 */
package app.more.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bazooka.networklibs.core.model.MoreApp;

import app.more.DrawableIds;
import app.more.LayoutIds;
import app.more.ViewIds;
import app.callback.ItemClickListener;
import app.ui.CommonUtils;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MoreAppViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<MoreApp> items;
    /**
     * textColor starts as white, but the constructor always overwrites it with the caller's value.
     */
    private int itemWidth = 0, itemPadding = 0, textColor = Color.WHITE;
    private ItemClickListener clickListener;

    public MoreAppAdapter(Context context, List<MoreApp> items, int textColor) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.textColor = textColor;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    @NonNull
    @Override
    public MoreAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.libmoreutil_item_more_app_horizontal, parent, false);
        return new MoreAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAppViewHolder holder, int position) {
        // Only left and right are padded: a padding of 8 adds 16 pixels to the item's horizontal
        // span and nothing vertically.
        holder.frameRoot.setPadding(itemPadding, 0, itemPadding, 0);


        // Layout params are changed in place on each bind, so a recycled holder always takes the
        // current itemWidth.
        holder.containerLayout.getLayoutParams().width = itemWidth;
        holder.iconView.getLayoutParams().width = itemWidth;
        holder.iconView.getLayoutParams().height = itemWidth;

        // The item is looked up by the holder's current adapter position rather than the position
        // argument, and the click handler below captures it.
        MoreApp moreApp = items.get(holder.getAdapterPosition());

        // on item click
        holder.frameRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The position is read again at click time, so the listener gets the item's
                    // current index, while moreApp stays the item captured at bind.
                    clickListener.onItemClick(holder.getAdapterPosition(),
                            holder.frameRoot, moreApp);
                }
            }
        });

        // set image
        CommonUtils.loadImageWithOptions(context, holder.iconView,
                moreApp.getUrlImage(), DrawableIds.libmoreutil_icon_default,
                DrawableIds.libmoreutil_icon_default);

        // set text
        holder.nameText.setText(moreApp.getName());
        holder.nameText.setTextColor(textColor);

    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0L;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so edits the caller makes show up only after the adapter
        // is notified.
        return items.size();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class MoreAppViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout frameRoot;
        private LinearLayout containerLayout;
        private ImageView iconView;
        private TextView nameText;

        public MoreAppViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each lookup relies on the inflated layout containing that id.
            frameRoot = itemView.findViewById(ViewIds.frame_root_horizontal_app);
            containerLayout = itemView.findViewById(ViewIds.container_item_more_app);
            iconView = itemView.findViewById(ViewIds.image_app_icon);
            nameText = itemView.findViewById(ViewIds.text_app_name);
        }
    }
}
