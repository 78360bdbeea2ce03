/*
 * Shows WeeklyExamMarksStudentModel items in a spinner by test name. The parent ArrayAdapter
 * inflates and recycles the rows, and each override only swaps in getVtestName for the default
 * text.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.WeeklyExamMarksStudentModel;

import java.util.List;

/**
 * Spinner entries showing each class test's name. The int argument is the id of the spinner the adapter is meant
 * for, not a layout; the shown entry is black, readable on its
 * frame (light blue, or brown for staff); the drop-down rows use the platform layout.
 */
public class WeeklySubjectSPAdaptor extends ArrayAdapter<WeeklyExamMarksStudentModel> {

    public WeeklySubjectSPAdaptor(Context context, int spinnerId, List<WeeklyExamMarksStudentModel> list) {
        // spinner_item is used for the closed spinner and the platform drop-down layout for the
        // open list. Both must be TextViews at the root, as the casts below assume.
        super(context, R.layout.spinner_item, list);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getVtestName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // Drop-down rows are filled the same way as the closed entry, so the open list and the
        // chosen entry always show the same name.
        view.setText(getItem(position).getVtestName());
        return view;
    }
}
