/*
 * Binds the name and scholar-number TextViews of ExamResultStudentAdapter.MyHolder to the row's
 * views with the same ids, and clears both in unbind. A missing view, or one of another type,
 * fails at bind time with the field name in the message. A second unbind throws
 * IllegalStateException.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

/**
 * Fills the two view fields of ExamResultStudentAdapter.MyHolder from its row
 * view, and nulls them again on unbind.
 */
public class ExamResultStudentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ExamResultStudentAdapter.MyHolder target;

  public ExamResultStudentAdapter$MyHolder_ViewBinding(ExamResultStudentAdapter.MyHolder target, View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.scholarNoTV = Utils.findRequiredViewAsType(source, R.id.scholarNoTV, "field 'scholarNoTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamResultStudentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.scholarNoTV = null;
  }
}
