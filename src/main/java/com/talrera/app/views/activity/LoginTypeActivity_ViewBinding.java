/*
 * Routes taps on three choice layouts, staff, parent and student, to
 * LoginTypeActivity.onViewClicked; this binding gives the activity no view fields, only the click
 * handling. The views are remembered here solely so unbind can remove their listeners, which also
 * releases each listener's hold on the activity.
 */
package com.talrera.app.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class LoginTypeActivity_ViewBinding implements Unbinder {
  private LoginTypeActivity target;

  private View viewLayout_staff;

  private View viewLayout_parent;

  private View viewLayout_student;

  public LoginTypeActivity_ViewBinding(LoginTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginTypeActivity_ViewBinding(final LoginTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView only checks that the id exists and does no type check, since the handler
    // takes a plain View.
    view = Utils.findRequiredView(source, R.id.layout_staff, "method 'onViewClicked'");
    viewLayout_staff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'onViewClicked'");
    viewLayout_parent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_student, "method 'onViewClicked'");
    viewLayout_student = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Nothing on the activity needs nulling, so unbind only detaches the three listeners after the
    // once-only check.
    viewLayout_staff.setOnClickListener(null);
    viewLayout_staff = null;
    viewLayout_parent.setOnClickListener(null);
    viewLayout_parent = null;
    viewLayout_student.setOnClickListener(null);
    viewLayout_student = null;
  }
}
