/*
 * Fills StudentSelectionActivity's app bar and recyclerView fields by id from its view tree.
 * unbind sets both back to null.
 */
package com.talrera.app.views.student;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class StudentSelectionActivity_ViewBinding implements Unbinder {
  private StudentSelectionActivity target;

  public StudentSelectionActivity_ViewBinding(StudentSelectionActivity target) {
    // The window's decor view is searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public StudentSelectionActivity_ViewBinding(StudentSelectionActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The recycler view goes into the field named recyclerView. A missing or mistyped view throws
    // with that name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line target is null, so calling unbind again throws.
    this.target = null;

    target.mAppBarLayout = null;
    target.recyclerView = null;
  }
}
