/*
 * Binds an AchievementListActivity's views to its fields by resource id, and clears them again on
 * unbind. The two-argument constructor looks up each required view under the given root and fails
 * if a view is absent or of the wrong type. It also wires a debounced click on the add-resource
 * image to the activity's no-argument onViewClicked. unbind may run only once: it nulls the fields
 * and detaches that listener.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class AchievementListActivity_ViewBinding implements Unbinder {
  private AchievementListActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View addResourceIVView;

  @UiThread
  public AchievementListActivity_ViewBinding(AchievementListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementListActivity_ViewBinding(final AchievementListActivity target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.notificationList = Utils.findRequiredViewAsType(source, R.id.notificationList, "field 'notificationList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addResourceIV, "field 'addResourceIV' and method 'onViewClicked'");
    target.addResourceIV = Utils.castView(view, R.id.addResourceIV, "field 'addResourceIV'", ImageView.class);
    addResourceIVView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    target.layoutFilterItem = Utils.findRequiredViewAsType(source, R.id.layoutFilterItem, "field 'layoutFilterItem'", RelativeLayout.class);
    target.layoutClass = Utils.findRequiredViewAsType(source, R.id.layoutClass, "field 'layoutClass'", RelativeLayout.class);
    target.layoutSection = Utils.findRequiredViewAsType(source, R.id.layoutSection, "field 'layoutSection'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementListActivity target = this.target;
    // The first unbind nulls target, so a second call ends here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.notificationList = null;
    target.addResourceIV = null;
    target.classSP = null;
    target.classSectionSP = null;
    target.layoutFilterItem = null;
    target.layoutClass = null;
    target.layoutSection = null;

    // Removing the listener lets the view stop referring to the activity once bindings are
    // cleared.
    addResourceIVView.setOnClickListener(null);
    addResourceIVView = null;
  }
}
