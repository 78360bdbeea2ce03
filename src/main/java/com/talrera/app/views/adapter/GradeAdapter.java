/*
 * Behaves exactly as ClassAdapter: it passes all three arguments on and overrides nothing, so any
 * change to ClassAdapter's rows shows here too.
 */
package com.talrera.app.views.adapter;

import android.content.Context;

import com.talrera.app.viewsmodel.ClassModel;

import java.util.List;

/**
 * Spinner entries showing each ClassModel's name; sessions, exam types and class tests are mapped
 * into it, as for ClassAdapter.
 */
public class GradeAdapter extends ClassAdapter {

    public GradeAdapter(Context context, int spinnerId, List<ClassModel> list) {
        super(context, spinnerId, list);
    }
}
