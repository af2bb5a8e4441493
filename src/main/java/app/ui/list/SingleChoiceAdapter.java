/*
 * Backs a list of options where at most one can be chosen, tracking the chosen index and keeping
 * each Option's selected flag in step. Clicking a radio button or a label selects that row,
 * notifies the activity's SelectionListener and redraws. getView sets each radio button from the
 * Option's flag.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import app.resources.IdRes;
import app.resources.LayoutRes;

import ub.Option;

import vb.SelectionListener;

public class SingleChoiceAdapter extends BaseAdapter {

    private List<Option> items;
    /**
     * -1 means nothing is selected; otherwise it indexes items.
     */
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private SelectionListener selectionListener;

    public SingleChoiceAdapter(Activity context, List<Option> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Stores the caller's list itself, so the selected flags set here are visible to its
        // owner.
        this.items = items;
        // The activity passed in must implement SelectionListener, or this cast throws
        // ClassCastException.
        this.selectionListener = (SelectionListener) context;
    }

    private void notifySelected(Option option) {
        if (selectionListener != null) {
            selectionListener.onSelected(option);
        }
    }

    public void clearSelection() {
        if (selectedPosition != -1) {
            items.get(selectedPosition).setSelected(false);
            notifyDataSetChanged();
            // Resetting after the redraw request is harmless because getView reads each Option's
            // flag, not this index.
            selectedPosition = -1;
        }
    }

    private void selectItem(int position, Option option) {
        // Marks the new row before clearing the old one; the click handlers skip the row already
        // chosen, so the new flag is not undone here.
        items.get(position).setSelected(true);
        if (selectedPosition != -1)
            items.get(selectedPosition).setSelected(false);
        selectedPosition = position;
        notifySelected(option);
        notifyDataSetChanged();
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
            convertView = inflater.inflate(LayoutRes.choiceItem, parent, false);
            ChoiceHolder holder = new ChoiceHolder();
            holder.radioButton = (RadioButton) convertView.findViewById(IdRes.choiceRadio);
            holder.labelView = (TextView) convertView.findViewById(IdRes.choiceLabel);
            convertView.setTag(holder);
        }

        final ChoiceHolder holder = (ChoiceHolder) convertView.getTag();
        final Option option = items.get(position);
        // Handlers are reattached on every call because a recycled view may have shown another
        // position.
        holder.radioButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                if(position != selectedPosition) {
                    selectItem(position, option);
                }
            }
        });

        holder.labelView.setText(option.getLabel());
        holder.labelView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(!holder.radioButton.isChecked()){
                    selectItem(position, option);
                }
            }
        });

        holder.radioButton.setChecked(option.isSelected());
        return convertView;
    }

    private static class ChoiceHolder {
        public RadioButton radioButton;
        public TextView labelView;
    }
}
