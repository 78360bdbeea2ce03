/*
 * Connects the views of the resources list layout to the fields of ResourcesListActivity and sends
 * taps on the add icon to its onViewClicked. The constructor must run after the layout is set,
 * since each required lookup fails if its view id is missing. unbind reverses every assignment and
 * may run only once.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ResourcesListActivity_ViewBinding implements Unbinder {
  private ResourcesListActivity target;

  private View addResourceIVView;

  public ResourcesListActivity_ViewBinding(ResourcesListActivity target) {
    // With no explicit root view, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResourcesListActivity_ViewBinding(final ResourcesListActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.notificationList = Utils.findRequiredViewAsType(source, R.id.notificationList, "field 'notificationList'", RecyclerView.class);
    // The add icon is found as a plain View first, so the same reference can be kept for removing
    // its click listener in unbind.
    view = Utils.findRequiredView(source, R.id.addResourceIV, "field 'addResourceIV' and method 'onViewClicked'");
    target.addResourceIV = Utils.castView(view, R.id.addResourceIV, "field 'addResourceIV'", ImageView.class);
    addResourceIVView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    target.layoutFilterItem = Utils.findRequiredViewAsType(source, R.id.layoutFilterItem, "field 'layoutFilterItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResourcesListActivity target = this.target;
    // A second unbind fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.notificationList = null;
    target.addResourceIV = null;
    target.classSP = null;
    target.classSectionSP = null;
    target.layoutFilterItem = null;

    addResourceIVView.setOnClickListener(null);
    addResourceIVView = null;
  }
}
