/*
 * Finds the nine views of a leave-request row, eight TextViews and the RelativeLayout that takes
 * row taps, and stores them in the holder's fields; unbind sets them all back to null. Every
 * lookup is required, so a missing id in the inflated layout stops holder creation with an
 * exception rather than leaving a field null. The fields are usable between construction and
 * unbind.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class StaffRequestLeaveAdapter$MyHolder_ViewBinding implements Unbinder {
  private StaffRequestLeaveAdapter.MyHolder target;

  public StaffRequestLeaveAdapter$MyHolder_ViewBinding(StaffRequestLeaveAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.applyDateTv = Utils.findRequiredViewAsType(source, R.id.apply_date_tv, "field 'applyDateTv'", TextView.class);
    target.fromToDateTv = Utils.findRequiredViewAsType(source, R.id.from_to_date_tv, "field 'fromToDateTv'", TextView.class);
    target.approveFromToDateTV = Utils.findRequiredViewAsType(source, R.id.approveFromToDateTV, "field 'approveFromToDateTV'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.leaveDocTv = Utils.findRequiredViewAsType(source, R.id.leave_doc_tv, "field 'leaveDocTv'", TextView.class);
    target.leaveDownloadTv = Utils.findRequiredViewAsType(source, R.id.leave_download_tv, "field 'leaveDownloadTv'", TextView.class);
    target.comment_count_tv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'comment_count_tv'", TextView.class);
    // The view with this id must be a RelativeLayout, since the lookup checks the type and fails
    // otherwise.
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StaffRequestLeaveAdapter.MyHolder target = this.target;
    // The target is read into a local, checked and then cleared, so only the first unbind succeeds
    // and any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonTv = null;
    target.applyDateTv = null;
    target.fromToDateTv = null;
    target.approveFromToDateTV = null;
    target.statusTv = null;
    target.leaveDocTv = null;
    target.leaveDownloadTv = null;
    target.comment_count_tv = null;
    target.layout_main = null;
  }
}
