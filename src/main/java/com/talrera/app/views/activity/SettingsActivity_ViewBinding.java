/*
 * Binds SettingsActivity's app bar and two text items, profile and change password, that serve
 * both as fields on the activity and as click targets routed to onViewClicked. For each of those
 * two items the view is found once, cast to TextView for the field, and also kept here untyped so
 * unbind can remove its listener.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View profileTVView;

  private View changePasswordTVView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The description names both the field and the method because this one view serves both; it
    // appears in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.profileTV, "field 'profileTV' and method 'onViewClicked'");
    // castView throws if profileTV is not a TextView, so the field type and the layout must agree.
    target.profileTV = Utils.castView(view, R.id.profileTV, "field 'profileTV'", TextView.class);
    profileTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordTV, "field 'changePasswordTV' and method 'onViewClicked'");
    target.changePasswordTV = Utils.castView(view, R.id.changePasswordTV, "field 'changePasswordTV'", TextView.class);
    changePasswordTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.profileTV = null;
    target.changePasswordTV = null;

    profileTVView.setOnClickListener(null);
    profileTVView = null;
    changePasswordTVView.setOnClickListener(null);
    changePasswordTVView = null;
  }
}
