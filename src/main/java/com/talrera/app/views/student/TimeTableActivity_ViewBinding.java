/*
 * Binds the time-table screen's views to fields of a TimeTableActivity and routes clicks on six
 * per-day containers to its onClick method, then undoes all of it in unbind. The constructor looks
 * up each id under a root view and stores the result in the activity's fields. For the six day
 * containers it also keeps its own reference, so their listeners can be removed later. A binding
 * is created once after the layout is in place and unbound once; the private target field also
 * records whether unbind has already run.
 */
package com.talrera.app.views.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class TimeTableActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private TimeTableActivity target;

  /**
   * The six *ContainerView fields keep the clickable day views so unbind can still detach their
   * listeners after the activity's own fields have been cleared.
   */
  private View mondayContainerView;

  private View tuesdayContainerView;

  private View wednesdayContainerView;

  private View thursdayContainerView;

  private View fridayContainerView;

  private View saturdayContainerView;

  /**
   * Searches from the window's decor view, so it only works once the activity's content view has
   * been set; before that the required lookups find nothing and throw.
   */
  public TimeTableActivity_ViewBinding(TimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id missing from source throws at once, with the quoted field text
   * in the message, instead of leaving a null field for later code to trip over.
   */
  public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source) {
    this.target = target;

    // Reused for each clickable container so the same found view can be both cast into the
    // activity field and given a click listener.
    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.dividerMonday = Utils.findRequiredView(source, R.id.divider_monday, "field 'dividerMonday'");
    target.dividerTuesday = Utils.findRequiredView(source, R.id.divider_tuesday, "field 'dividerTuesday'");
    target.dividerWednesday = Utils.findRequiredView(source, R.id.divider_wednesday, "field 'dividerWednesday'");
    target.dividerThursday = Utils.findRequiredView(source, R.id.divider_thursday, "field 'dividerThursday'");
    target.dividerFriday = Utils.findRequiredView(source, R.id.divider_friday, "field 'dividerFriday'");
    target.dividerSaturday = Utils.findRequiredView(source, R.id.divider_saturday, "field 'dividerSaturday'");
    view = Utils.findRequiredView(source, R.id.monday_container, "field 'mondayContainer' and method 'onClick'");
    // castView checks that the found view really is a RelativeLayout before storing it; the uncast
    // view is kept in mondayContainerView for unbind.
    target.mondayContainer = Utils.castView(view, R.id.monday_container, "field 'mondayContainer'", RelativeLayout.class);
    mondayContainerView = view;
    // All six day listeners forward to the same target.onClick, so the activity has to tell the
    // days apart by the clicked view, for example by its id. The debouncing base class filters
    // rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuesday_container, "field 'tuesdayContainer' and method 'onClick'");
    target.tuesdayContainer = Utils.castView(view, R.id.tuesday_container, "field 'tuesdayContainer'", RelativeLayout.class);
    tuesdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.wednesday_container, "field 'wednesdayContainer' and method 'onClick'");
    target.wednesdayContainer = Utils.castView(view, R.id.wednesday_container, "field 'wednesdayContainer'", RelativeLayout.class);
    wednesdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.thursday_container, "field 'thursdayContainer' and method 'onClick'");
    target.thursdayContainer = Utils.castView(view, R.id.thursday_container, "field 'thursdayContainer'", RelativeLayout.class);
    thursdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.friday_container, "field 'fridayContainer' and method 'onClick'");
    target.fridayContainer = Utils.castView(view, R.id.friday_container, "field 'fridayContainer'", RelativeLayout.class);
    fridayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.saturday_container, "field 'saturdayContainer' and method 'onClick'");
    target.saturdayContainer = Utils.castView(view, R.id.saturday_container, "field 'saturdayContainer'", RelativeLayout.class);
    saturdayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The remaining views get no listeners, so they are looked up and cast in one step and no
    // reference is kept in this object.
    target.lectureOneContainer = Utils.findRequiredViewAsType(source, R.id.lecture_layout_one, "field 'lectureOneContainer'", RelativeLayout.class);
    target.lectureTwoContainer = Utils.findRequiredViewAsType(source, R.id.lecture_layout_two, "field 'lectureTwoContainer'", RelativeLayout.class);
    target.lectureThreeContainer = Utils.findRequiredViewAsType(source, R.id.lecture_layout_there, "field 'lectureThreeContainer'", RelativeLayout.class);
    target.lectureFourContainer = Utils.findRequiredViewAsType(source, R.id.lecture_layout_four, "field 'lectureFourContainer'", RelativeLayout.class);
    target.lectureFiveContainer = Utils.findRequiredViewAsType(source, R.id.lecture_layout_five, "field 'lectureFiveContainer'", RelativeLayout.class);
    target.lectureSixContainer = Utils.findRequiredViewAsType(source, R.id.lecture_layout_six, "field 'lectureSixContainer'", RelativeLayout.class);
    target.mShortBreakOne = Utils.findRequiredViewAsType(source, R.id.short_break_one, "field 'mShortBreakOne'", TextView.class);
    target.mShortBreakTwo = Utils.findRequiredViewAsType(source, R.id.short_break_two, "field 'mShortBreakTwo'", TextView.class);
    target.mTxtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_time_table, "field 'mTxtErrorMessage'", TextView.class);
    target.mBodyContainer = Utils.findRequiredViewAsType(source, R.id.time_table_container, "field 'mBodyContainer'", RelativeLayout.class);
  }

  /**
   * Clears every field the constructor set. Reading target and nulling it first means a second
   * call throws IllegalStateException instead of touching the fields of an activity that was
   * already unbound.
   */
  @Override
  public void unbind() {
    TimeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.dividerMonday = null;
    target.dividerTuesday = null;
    target.dividerWednesday = null;
    target.dividerThursday = null;
    target.dividerFriday = null;
    target.dividerSaturday = null;
    target.mondayContainer = null;
    target.tuesdayContainer = null;
    target.wednesdayContainer = null;
    target.thursdayContainer = null;
    target.fridayContainer = null;
    target.saturdayContainer = null;
    target.lectureOneContainer = null;
    target.lectureTwoContainer = null;
    target.lectureThreeContainer = null;
    target.lectureFourContainer = null;
    target.lectureFiveContainer = null;
    target.lectureSixContainer = null;
    target.mShortBreakOne = null;
    target.mShortBreakTwo = null;
    target.mTxtErrorMessage = null;
    target.mBodyContainer = null;

    // Each listener holds the activity through target, so removing it stops the views from keeping
    // the activity reachable after unbind.
    mondayContainerView.setOnClickListener(null);
    mondayContainerView = null;
    tuesdayContainerView.setOnClickListener(null);
    tuesdayContainerView = null;
    wednesdayContainerView.setOnClickListener(null);
    wednesdayContainerView = null;
    thursdayContainerView.setOnClickListener(null);
    thursdayContainerView = null;
    fridayContainerView.setOnClickListener(null);
    fridayContainerView = null;
    saturdayContainerView.setOnClickListener(null);
    saturdayContainerView = null;
  }
}
