/*
 * Connects the fields of CalendarActivity to their views by id. Clicks on the left arrow, the
 * right arrow and the activities text all go to one onViewClicked method, which receives the
 * clicked view to tell them apart. The three clickable views are kept so unbind can remove their
 * listeners. unbind also nulls every field and may run only once.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View viewLeft_arrow;

  private View viewRight_arrow;

  private View viewTxt_activities;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Searches from the window's decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.monthTV = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTV'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.calendar_header = Utils.findRequiredViewAsType(source, R.id.calendar_header, "field 'calendar_header'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_calendar, "field 'gridView'", GridView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.actDescTV = Utils.findRequiredViewAsType(source, R.id.txt_act_desc, "field 'actDescTV'", TextView.class);
    target.actTitleTV = Utils.findRequiredViewAsType(source, R.id.txt_act_title, "field 'actTitleTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_arrow, "method 'onViewClicked'");
    viewLeft_arrow = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved past the
    // current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arrow, "method 'onViewClicked'");
    viewRight_arrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_activities, "method 'onViewClicked'");
    viewTxt_activities = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthTV = null;
    target.txtDate = null;
    target.calendar_header = null;
    target.gridView = null;
    target.mAppBarLayout = null;
    target.actDescTV = null;
    target.actTitleTV = null;

    // Listeners are removed so the views no longer call into the activity.
    viewLeft_arrow.setOnClickListener(null);
    viewLeft_arrow = null;
    viewRight_arrow.setOnClickListener(null);
    viewRight_arrow = null;
    viewTxt_activities.setOnClickListener(null);
    viewTxt_activities = null;
  }
}
