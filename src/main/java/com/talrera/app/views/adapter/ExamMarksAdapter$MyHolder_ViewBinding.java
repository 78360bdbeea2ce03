/*
 * Binds the four TextView fields of ExamMarksAdapter.MyHolder to the views with the same ids in
 * the row, and clears them again in unbind. findRequiredViewAsType looks up each id and casts the
 * view, and fails with the field name in its message if the view is missing or of another type.
 * unbind may be called only once; a second call throws IllegalStateException.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

/**
 * Fills the four view fields of ExamMarksAdapter.MyHolder from its row
 * view, and nulls them again on unbind.
 */
public class ExamMarksAdapter$MyHolder_ViewBinding implements Unbinder {
  private ExamMarksAdapter.MyHolder target;

  public ExamMarksAdapter$MyHolder_ViewBinding(ExamMarksAdapter.MyHolder target, View source) {
    this.target = target;

    target.subjectTV = Utils.findRequiredViewAsType(source, R.id.subjectTV, "field 'subjectTV'", TextView.class);
    target.fullMarksTV = Utils.findRequiredViewAsType(source, R.id.fullMarksTV, "field 'fullMarksTV'", TextView.class);
    target.passMarksTV = Utils.findRequiredViewAsType(source, R.id.passMarksTV, "field 'passMarksTV'", TextView.class);
    target.marksTV = Utils.findRequiredViewAsType(source, R.id.marksTV, "field 'marksTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamMarksAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTV = null;
    target.fullMarksTV = null;
    target.passMarksTV = null;
    target.marksTV = null;
  }
}
