package com.talrera.app.service.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class LeaveStatusDialog_ViewBinding implements Unbinder {
  private LeaveStatusDialog target;

  private View viewSubmit_btn;

  public LeaveStatusDialog_ViewBinding(final LeaveStatusDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerViewLeave = Utils.findRequiredViewAsType(source, R.id.recycler_view_leave, "field 'recyclerViewLeave'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    viewSubmit_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveStatusDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLeave = null;

    viewSubmit_btn.setOnClickListener(null);
    viewSubmit_btn = null;
  }
}
