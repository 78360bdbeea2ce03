/*
 * Connects TakeAttendanceActivity's annotated fields and click handler to its views. Construction
 * looks up each required view by id inside the source view and assigns it to the matching field.
 * It then sets listeners on the left arrow, right arrow and submit buttons, and all three forward
 * to onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class TakeAttendanceActivity_ViewBinding implements Unbinder {
  private TakeAttendanceActivity target;

  /**
   * Button views are kept so unbind can remove their listeners.
   */
  private View arrowLeftBtnView;

  private View arrowRightBtnView;

  private View submitBtnView;

  public TakeAttendanceActivity_ViewBinding(TakeAttendanceActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TakeAttendanceActivity_ViewBinding(final TakeAttendanceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another type.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txtErrorMessage'", TextView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    target.presentTV = Utils.findRequiredViewAsType(source, R.id.presentTV, "field 'presentTV'", TextView.class);
    target.absentTV = Utils.findRequiredViewAsType(source, R.id.absentTV, "field 'absentTV'", TextView.class);
    target.leaveTV = Utils.findRequiredViewAsType(source, R.id.leaveTV, "field 'leaveTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arrowLeftBtn, "method 'onViewClicked'");
    arrowLeftBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which limits duplicate submits or day
    // shifts from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrowRightBtn, "method 'onViewClicked'");
    arrowRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    TakeAttendanceActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.txtErrorMessage = null;
    target.txt_message = null;
    target.classSP = null;
    target.classSectionSP = null;
    target.presentTV = null;
    target.absentTV = null;
    target.leaveTV = null;

    // Removing the listeners stops the buttons from calling back into the activity after
    // unbinding.
    arrowLeftBtnView.setOnClickListener(null);
    arrowLeftBtnView = null;
    arrowRightBtnView.setOnClickListener(null);
    arrowRightBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
