/*
 * Wires HomeActivity's header: the student name labels, the header layout and the recycler view,
 * plus three social icons whose taps all go to the single onViewClicked method. Because the three
 * icons share one handler, onViewClicked must tell them apart by the clicked view's id. Each icon
 * is kept in its own field so unbind can clear its listener; unbind also nulls the activity's
 * fields and throws on a second call.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewTwitterIV;

  private View viewFacebookIV;

  private View viewInstagramIV;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.studentNameTV = Utils.findRequiredViewAsType(source, R.id.student_nameTV, "field 'studentNameTV'", TextView.class);
    // The field txtHeaderTitle is filled from the view with id txt_student_name; the field name
    // and the id differ.
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txt_student_name, "field 'txtHeaderTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", RelativeLayout.class);
    // The local view is reused for each icon, so the per-icon field must be set before view is
    // reassigned, or unbind could not reach the earlier icon.
    view = Utils.findRequiredView(source, R.id.twitterIV, "method 'onViewClicked'");
    viewTwitterIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookIV, "method 'onViewClicked'");
    viewFacebookIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramIV, "method 'onViewClicked'");
    viewInstagramIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentNameTV = null;
    target.txtHeaderTitle = null;
    target.mRecyclerView = null;
    target.layoutHeader = null;

    viewTwitterIV.setOnClickListener(null);
    viewTwitterIV = null;
    viewFacebookIV.setOnClickListener(null);
    viewFacebookIV = null;
    viewInstagramIV.setOnClickListener(null);
    viewInstagramIV = null;
  }
}
