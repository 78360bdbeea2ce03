/*
 * Feeds a two-level expandable list from a list of ActivityMonthModel. Each model is a group that
 * shows its month. The array from its getMact() supplies that group's child rows, each with a
 * name, a date and a description. The list is held by reference, not copied, so changes made by
 * its owner show only after notifyDataSetChanged. Ids are plain positions and are declared
 * unstable, and children cannot be selected.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.ActivityMonthModel;
import com.talrera.app.viewsmodel.ActivityMonthModelMact;

import java.util.ArrayList;

/**
 * Months as groups, each month's activities as its children.
 */
public class ActivityMonthAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<ActivityMonthModel> mList;

    public ActivityMonthAdapter(Context context, ArrayList<ActivityMonthModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month whose getMact() is null counts as having no children, so it shows as an empty
        // group instead of failing. getChild indexes the array directly and relies on this count
        // to stay in range.
        return mList.get(groupPosition).getMact() == null ? 0 : mList.get(groupPosition).getMact().length;
    }

    @Override
    public ActivityMonthModel getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public ActivityMonthModelMact getChild(int groupPosition, int childPosition) {
        return mList.get(groupPosition).getMact()[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled view when the list offers one and inflates the layout otherwise. The
        // text is set in both cases, so a reused view never keeps another month's label.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.activity_month_item, parent, false);
        ((TextView) view.findViewById(R.id.txt_month)).setText(getGroup(groupPosition).getMonth());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.activity_month_child_item, parent, false);
        // All three child texts are set on every call, so a recycled child row never shows a field
        // from the activity it held before.
        ActivityMonthModelMact model = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.txt_act_name)).setText(model.getAct_name());
        ((TextView) view.findViewById(R.id.txt_act_date)).setText(model.getAct_date());
        ((TextView) view.findViewById(R.id.txt_act_desc)).setText(model.getAct_desc());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
