/*
 * Adds nothing to ClassAdapter. The constructor passes the context, spinner id and list straight
 * through, so session entries look exactly like class entries.
 */
package com.talrera.app.views.adapter;

import android.content.Context;

import com.talrera.app.viewsmodel.ClassModel;

import java.util.List;

/**
 * Spinner entries showing each session's name, which the caller keeps in ClassModel's class name,
 * as for ClassAdapter.
 */
public class SessionAdapter extends ClassAdapter {

    public SessionAdapter(Context context, int spinnerId, List<ClassModel> list) {
        super(context, spinnerId, list);
    }
}
