/*
 * Connects each TextView field of a StudentLeavesAdapter.MyHolder to its view in the row layout,
 * and later drops those references through the Unbinder contract. The constructor must run first
 * with the inflated row; unbind then clears every field and may run only once.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class StudentLeavesAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. Unbind sets it to null, which is how a second unbind call is detected
   * and rejected with IllegalStateException.
   */
  private StudentLeavesAdapter.MyHolder target;

  public StudentLeavesAdapter$MyHolder_ViewBinding(StudentLeavesAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a TextView with the given id under source. If the view is missing or
    // has the wrong type, ButterKnife throws with the quoted field description in the message.
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.applyDateTv = Utils.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'applyDateTv'", TextView.class);
    target.fromToDateTv = Utils.findRequiredViewAsType(source, R.id.from_to_date_tv, "field 'fromToDateTv'", TextView.class);
    target.appFromToDateTv = Utils.findRequiredViewAsType(source, R.id.app_from_to_date_tv, "field 'appFromToDateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.leaveDocTv = Utils.findRequiredViewAsType(source, R.id.leave_doc_tv, "field 'leaveDocTv'", TextView.class);
    target.leaveDownloadTv = Utils.findRequiredViewAsType(source, R.id.leave_download_tv, "field 'leaveDownloadTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentLeavesAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonTv = null;
    target.applyDateTv = null;
    target.fromToDateTv = null;
    target.appFromToDateTv = null;
    target.statusTv = null;
    target.leaveDocTv = null;
    target.leaveDownloadTv = null;
  }
}
