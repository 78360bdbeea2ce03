/*
 * Connects a grievance row holder to its layout: the constructor finds six views in the row view
 * by id and stores them in the holder, and unbind clears them.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class GrievanceAdapter$MyHolder_ViewBinding implements Unbinder {
  private GrievanceAdapter.MyHolder target;

  public GrievanceAdapter$MyHolder_ViewBinding(GrievanceAdapter.MyHolder target, View source) {
    this.target = target;

    target.mGrievanceTitle = Utils.findRequiredViewAsType(source, R.id.grievance_title, "field 'mGrievanceTitle'", TextView.class);
    target.mGrievanceDetailsIcon = Utils.findRequiredViewAsType(source, R.id.grievance_details_icon, "field 'mGrievanceDetailsIcon'", RelativeLayout.class);
    target.mGrievanceDate = Utils.findRequiredViewAsType(source, R.id.grievance_date, "field 'mGrievanceDate'", TextView.class);
    target.mGrievanceDetails = Utils.findRequiredViewAsType(source, R.id.grievance_details, "field 'mGrievanceDetails'", TextView.class);
    // mDividerView is a plain View, so it is fetched with findRequiredView and no type check. Like
    // the typed lookups, it throws if the id is missing.
    target.mDividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    target.mPostedBy = Utils.findRequiredViewAsType(source, R.id.txt_posted_by, "field 'mPostedBy'", TextView.class);
  }

  @Override
  public void unbind() {
    GrievanceAdapter.MyHolder target = this.target;
    // Taking target first and then nulling the field makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrievanceTitle = null;
    target.mGrievanceDetailsIcon = null;
    target.mGrievanceDate = null;
    target.mGrievanceDetails = null;
    target.mDividerView = null;
    target.mPostedBy = null;
  }
}
