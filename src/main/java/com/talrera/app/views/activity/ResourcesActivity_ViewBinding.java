/*
 * Binds ResourcesActivity's app bar and makes five text items clickable: homeworks, exam
 * schedules, study portion, handouts and monthly forecast, all reporting to one onViewClicked
 * method. Because the handler is shared, it must branch on the tapped view's id. Adding a sixth
 * item means a new lookup here, a new field to hold it and a matching listener removal in unbind.
 * unbind nulls the app bar, clears all five listeners and may run only once.
 */
package com.talrera.app.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ResourcesActivity_ViewBinding implements Unbinder {
  private ResourcesActivity target;

  private View viewActivity_homeworksTV;

  private View viewExam_schedulesTV;

  private View viewStudy_portionTV;

  private View viewHandoutsTV;

  private View viewMonthly_forecastTV;

  public ResourcesActivity_ViewBinding(ResourcesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourcesActivity_ViewBinding(final ResourcesActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Each item is looked up as a plain View, since only its click is bound and the activity keeps
    // no field for it.
    view = Utils.findRequiredView(source, R.id.activity_homeworksTV, "method 'onViewClicked'");
    viewActivity_homeworksTV = view;
    // Each item gets its own DebouncingOnClickListener instance, but all of them call the same
    // method with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_schedulesTV, "method 'onViewClicked'");
    viewExam_schedulesTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_portionTV, "method 'onViewClicked'");
    viewStudy_portionTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.handoutsTV, "method 'onViewClicked'");
    viewHandoutsTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthly_forecastTV, "method 'onViewClicked'");
    viewMonthly_forecastTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ResourcesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;

    // Listeners are removed in the same order they were set; each removal also releases that
    // listener's reference to the activity.
    viewActivity_homeworksTV.setOnClickListener(null);
    viewActivity_homeworksTV = null;
    viewExam_schedulesTV.setOnClickListener(null);
    viewExam_schedulesTV = null;
    viewStudy_portionTV.setOnClickListener(null);
    viewStudy_portionTV = null;
    viewHandoutsTV.setOnClickListener(null);
    viewHandoutsTV = null;
    viewMonthly_forecastTV.setOnClickListener(null);
    viewMonthly_forecastTV = null;
  }
}
