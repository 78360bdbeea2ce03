/*
 * ButterKnife binding for StudentListActivity: the constructor looks up the four annotated views
 * under a root view and assigns them to the activity's fields, and unbind clears them again.
 * findRequiredViewAsType throws if an id is missing or the view has another type, naming the field
 * in its message.
 */
package com.talrera.app.views.student;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class StudentListActivity_ViewBinding implements Unbinder {
  private StudentListActivity target;

  public StudentListActivity_ViewBinding(StudentListActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public StudentListActivity_ViewBinding(StudentListActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtClassSecTV = Utils.findRequiredViewAsType(source, R.id.txt_class_sectionTV, "field 'txtClassSecTV'", TextView.class);
    target.txtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txtErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentListActivity target = this.target;
    // Unbinding is allowed once only: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.txtClassSecTV = null;
    target.txtErrorMessage = null;
  }
}
