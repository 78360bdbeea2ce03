/*
 * Binds the name TextView and the grade Spinner of GradeStudentAdapter.MyHolder to the row's views
 * with the same ids, and clears both in unbind. A missing view, or one of another type, fails at
 * bind time with the field name in the message. A second unbind throws IllegalStateException.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

/**
 * Fills the two view fields of GradeStudentAdapter.MyHolder from its row
 * view, and nulls them again on unbind.
 */
public class GradeStudentAdapter$MyHolder_ViewBinding implements Unbinder {
  private GradeStudentAdapter.MyHolder target;

  public GradeStudentAdapter$MyHolder_ViewBinding(GradeStudentAdapter.MyHolder target, View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.gradeSP = Utils.findRequiredViewAsType(source, R.id.gradeSP, "field 'gradeSP'", Spinner.class);
  }

  @Override
  public void unbind() {
    GradeStudentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.gradeSP = null;
  }
}
