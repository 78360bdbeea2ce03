/*
 * Binds the name TextView and the marks EditText of ExamStudentAdapter.MyHolder to the row's views
 * with the same ids, and clears both in unbind. A missing view, or one of the wrong type, fails at
 * once with the field name in the message. unbind works only once; a second call throws
 * IllegalStateException.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

/**
 * Fills the two view fields of ExamStudentAdapter.MyHolder from its row
 * view, and nulls them again on unbind.
 */
public class ExamStudentAdapter$MyHolder_ViewBinding implements Unbinder {
  private ExamStudentAdapter.MyHolder target;

  public ExamStudentAdapter$MyHolder_ViewBinding(ExamStudentAdapter.MyHolder target, View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.marksET = Utils.findRequiredViewAsType(source, R.id.marksET, "field 'marksET'", EditText.class);
  }

  @Override
  public void unbind() {
    ExamStudentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.marksET = null;
  }
}
