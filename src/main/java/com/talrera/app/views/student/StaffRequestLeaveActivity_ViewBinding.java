/*
 * Fills StaffRequestLeaveActivity's recycler view and app bar fields from its view tree. unbind
 * clears both.
 */
package com.talrera.app.views.student;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class StaffRequestLeaveActivity_ViewBinding implements Unbinder {
  private StaffRequestLeaveActivity target;

  public StaffRequestLeaveActivity_ViewBinding(StaffRequestLeaveActivity target) {
    // Looks in the window's decor view, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StaffRequestLeaveActivity_ViewBinding(StaffRequestLeaveActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    StaffRequestLeaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mAppBarLayout = null;
  }
}
