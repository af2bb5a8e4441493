/*
 * Shows a single-choice list of audio items, each row a radio button and a title. The selection is
 * kept in two places, selectedPosition and the items' selected flags, and select keeps them in
 * step. Both the radio and the title route taps into select, which clears the previous item,
 * notifies the AudioListener and redraws the list. The listener is the constructing activity, cast
 * to AudioListener, so that activity must implement it or the constructor throws
 * ClassCastException.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.media2.IdRes;
import app.media2.LayoutRes;
import app.media2.listener.AudioListener;
import app.media2.model.AudioItem;

import java.util.List;

public class AudioAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<AudioItem> items;
    public AudioListener listener;

    /**
     * Index of the selected item, or -1 when none is selected.
     */
    public int selectedPosition = -1;

    public AudioAdapter(Activity activity, List<AudioItem> items) {
        this.context = activity;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        listener = (AudioListener) activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.piclist_item_list_audio, parent, false);
            AudioViewHolder holder = new AudioViewHolder();
            holder.radio = convertView.findViewById(IdRes.radio_choose_audio);
            holder.title = convertView.findViewById(IdRes.text_item_audio_name);
            convertView.setTag(holder);
        }
        // The holder is taken from the tag after the if block, so freshly inflated rows and
        // recycled rows use the same path.
        final AudioItem item = items.get(position);
        final AudioViewHolder holder = (AudioViewHolder) convertView.getTag();
        // Listeners are attached again on every bind so that recycled rows capture the current
        // position and item.
        holder.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != selectedPosition) select(position, item);
            }
        });

        holder.title.setText(item.getTitle());

        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title checks the radio's checked state, whereas the radio checks
                // selectedPosition; either way a tap on the row that is already selected does
                // nothing.
                if (!holder.radio.isChecked()) {
                    select(position, item);
                }
            }
        });

        // The checked state comes from the item's flag, so a recycled row never keeps the previous
        // item's state.
        holder.radio.setChecked(item.isSelected());
        return convertView;
    }

    public static class AudioViewHolder {
        public RadioButton radio;
        public TextView title;
    }

    public final void notifyListener(AudioItem audioItem) {
        if (listener != null) listener.onAudioSelected(audioItem);
    }

    /**
     * Does nothing when no item is selected; otherwise clears the flag on the selected item,
     * redraws the list and resets the index.
     */
    public void clearSelection() {
        if (selectedPosition != -1) {
            items.get(selectedPosition).setSelected(false);
            notifyDataSetChanged();
            selectedPosition = -1;
        }
    }

    /**
     * Callers must pass a position other than selectedPosition: if they are equal, the second step
     * clears the flag the first step just set. For example, selecting 3 while 1 is selected flags
     * item 3, unflags item 1, stores 3, then notifies and redraws.
     */
    public final void select(int position, AudioItem item) {
        items.get(position).setSelected(true);
        if (selectedPosition != -1)
            items.get(selectedPosition).setSelected(false);

        selectedPosition = position;

        notifyListener(item);
        notifyDataSetChanged();
    }
}
