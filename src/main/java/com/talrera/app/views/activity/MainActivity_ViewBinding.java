/*
 * Sends taps on the two user-type layouts, layout_ama_user and layout_guest_user, to
 * MainActivity.onViewClicked, which must tell them apart by view id. unbind detaches both
 * listeners and throws IllegalStateException if the binding was already cleared.
 */
package com.talrera.app.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewLayout_ama_user;

  private View viewLayout_guest_user;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // If either id is missing from the layout, binding throws here and the activity never receives
    // a click.
    view = Utils.findRequiredView(source, R.id.layout_ama_user, "method 'onViewClicked'");
    viewLayout_ama_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_guest_user, "method 'onViewClicked'");
    viewLayout_guest_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // target is nulled before the listeners are cleared, so the binding already counts as used
    // while the listeners are being removed.
    viewLayout_ama_user.setOnClickListener(null);
    viewLayout_ama_user = null;
    viewLayout_guest_user.setOnClickListener(null);
    viewLayout_guest_user = null;
  }
}
