/*
 * Wires a LeaveCommentsAdapter row holder to its layout: the constructor looks up the student
 * name, comment date and comment text views by id and stores them in the holder's fields, and
 * unbind nulls those fields again. The binding can be cleared only once; a second unbind throws.
 */
package com.talrera.app.views.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewMedium;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class LeaveCommentsAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LeaveCommentsAdapter.MyHolder target;

  @UiThread
  public LeaveCommentsAdapter$MyHolder_ViewBinding(LeaveCommentsAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.studentTv = Utils.findRequiredViewAsType(source, R.id.student_tv, "field 'studentTv'", CustomTextViewMedium.class);
    target.commentDateTv = Utils.findRequiredViewAsType(source, R.id.comment_date_tv, "field 'commentDateTv'", CustomTextViewNormal.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", CustomTextViewNormal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveCommentsAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentTv = null;
    target.commentDateTv = null;
    target.commentTv = null;
  }
}
