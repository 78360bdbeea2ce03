/*
 * Finds the four marks views by id in a row view and stores them in a
 * WeeklyExamMarksAdapter.MyHolder, then clears them on unbind. Each instance serves one holder and
 * unbinds once.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

/**
 * Fills the four view fields of WeeklyExamMarksAdapter.MyHolder from its row
 * view, and nulls them again on unbind.
 */
public class WeeklyExamMarksAdapter$MyHolder_ViewBinding implements Unbinder {
  private WeeklyExamMarksAdapter.MyHolder target;

  public WeeklyExamMarksAdapter$MyHolder_ViewBinding(WeeklyExamMarksAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or is not a TextView. The
    // message names the quoted field.
    target.subjectTV = Utils.findRequiredViewAsType(source, R.id.subjectTV, "field 'subjectTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.dateTV, "field 'dateTV'", TextView.class);
    target.fullMarksTV = Utils.findRequiredViewAsType(source, R.id.fullMarksTV, "field 'fullMarksTV'", TextView.class);
    target.marksTV = Utils.findRequiredViewAsType(source, R.id.marksTV, "field 'marksTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WeeklyExamMarksAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectTV = null;
    target.dateTV = null;
    target.fullMarksTV = null;
    target.marksTV = null;
  }
}
