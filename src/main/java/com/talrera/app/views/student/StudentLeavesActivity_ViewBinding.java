/*
 * Fills StudentLeavesActivity's app bar and recycler view fields, and wires the fab so a tap calls
 * onViewClicked. unbind undoes both, clearing the fields and the click listener.
 */
package com.talrera.app.views.student;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class StudentLeavesActivity_ViewBinding implements Unbinder {
  private StudentLeavesActivity target;

  private View viewFab;

  public StudentLeavesActivity_ViewBinding(StudentLeavesActivity target) {
    // The decor view holds the layout only after setContentView, so the activity must call this
    // afterwards.
    this(target, target.getWindow().getDecorView());
  }

  public StudentLeavesActivity_ViewBinding(final StudentLeavesActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    viewFab = view;
    // The debouncing listener drops extra taps that land before the main thread resets it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentLeavesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;

    // viewFab is kept only so this listener, which holds the activity, can be removed here.
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
