package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talrera.app.viewsmodel.ClassModel;

import java.util.List;

/**
 * Spinner entries showing each session's name, which the caller keeps in ClassModel's class name.
 * The int argument is the id of the spinner the adapter is meant for, not a layout; the rows use
 * the platform spinner layouts.
 */
public class SessionAdapter extends ArrayAdapter<ClassModel> {

    public SessionAdapter(Context context, int spinnerId, List<ClassModel> list) {
        super(context, android.R.layout.simple_spinner_item, list);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getClassname());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).getClassname());
        return view;
    }
}
