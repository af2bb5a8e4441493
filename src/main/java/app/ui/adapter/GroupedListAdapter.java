/*
 * Feeds an expandable list where the groups are the strings in groupNames, in list order, and a
 * group's children are the integers stored under that name in childrenByGroup. Both collections
 * are kept by reference, so changes the caller makes to them are read on later calls. Group rows
 * show the name in bold, and child rows show the number as text.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupedListAdapter extends BaseExpandableListAdapter {
    public Context context;
    public List<String> groupNames;//tên group
    public HashMap<String, ArrayList<Integer>> childrenByGroup;

    public GroupedListAdapter(Context context, List<String> groupNames, HashMap<String, ArrayList<Integer>> childrenByGroup) {
        this.context = context;
        this.groupNames = groupNames;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A group name with no map entry makes get return null, so this line throws a
        // NullPointerException; every name in groupNames needs an entry.
        return childrenByGroup.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        // Unboxing throws if the stored Integer is null.
        int childText = (Integer) getChild(groupPosition, childPosition);
        // A recycled row is reused as is, which is why the text is set on every call below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(LayoutIds.list_row_child, null);
        }
        TextView tv = view.findViewById(ViewIds.textViewChild);
        // Concatenating with an empty string turns 42 into the text 42.
        tv.setText(childText+"");
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        String groupText = (String) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater inflator = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            view = inflator.inflate(LayoutIds.list_row_group, null);
        }
        TextView tv = view.findViewById(ViewIds.textViewGroup);
        // Bold is applied on every bind, so reused rows keep the same look.
        tv.setTypeface(null, Typeface.BOLD);
        tv.setText(groupText);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
