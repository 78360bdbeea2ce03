/*
 * Connects the eleven view fields of AttendanceCalendarActivity to views found by id, and unbind
 * clears them all again. The one-argument constructor searches the activity window's decor view,
 * so the layout must already be in place. Each lookup throws, naming the field, when a view is
 * missing or of the wrong type. unbind works once and throws IllegalStateException on a second
 * call.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class AttendanceCalendarActivity_ViewBinding implements Unbinder {
  private AttendanceCalendarActivity target;

  public AttendanceCalendarActivity_ViewBinding(AttendanceCalendarActivity target) {
    // The decor view covers the whole window, so ids are searched across the activity's full
    // layout, including the toolbar layout.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceCalendarActivity_ViewBinding(AttendanceCalendarActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.btnLeftArrow = Utils.findRequiredViewAsType(source, R.id.left_arrow, "field 'btnLeftArrow'", RelativeLayout.class);
    target.btnRightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'btnRightArrow'", RelativeLayout.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTimeIn = Utils.findRequiredViewAsType(source, R.id.txt_time_in, "field 'txtTimeIn'", TextView.class);
    target.txtTimeOut = Utils.findRequiredViewAsType(source, R.id.txt_time_out, "field 'txtTimeOut'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_calendar, "field 'gridView'", GridView.class);
    target.monthTV = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'monthTV'", TextView.class);
    target.presentTV = Utils.findRequiredViewAsType(source, R.id.txt_present, "field 'presentTV'", TextView.class);
    target.absentTV = Utils.findRequiredViewAsType(source, R.id.txt_absent, "field 'absentTV'", TextView.class);
    // leaveTV is bound to the txt_late view, which the activity fills with the leave count.
    target.leaveTV = Utils.findRequiredViewAsType(source, R.id.txt_late, "field 'leaveTV'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call hits the null check above.
    this.target = null;

    target.mAppBarLayout = null;
    target.btnLeftArrow = null;
    target.btnRightArrow = null;
    target.txtDate = null;
    target.txtTimeIn = null;
    target.txtTimeOut = null;
    target.gridView = null;
    target.monthTV = null;
    target.presentTV = null;
    target.absentTV = null;
    target.leaveTV = null;
  }
}
