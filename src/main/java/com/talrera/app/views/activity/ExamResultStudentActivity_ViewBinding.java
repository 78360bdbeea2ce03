/*
 * Finds the app bar, list, message text, three spinners and three selector layouts of the
 * exam-result student screen inside a root view and assigns them to the activity's fields.
 * unbind() sets all those fields back to null. No click listeners are attached here.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ExamResultStudentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; once it is null, the binding counts as cleared.
   */
  private ExamResultStudentActivity target;

  public ExamResultStudentActivity_ViewBinding(ExamResultStudentActivity target) {
    // Uses the window's decor view, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultStudentActivity_ViewBinding(ExamResultStudentActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the error.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    target.sessionSP = Utils.findRequiredViewAsType(source, R.id.sessionSP, "field 'sessionSP'", Spinner.class);
    target.layoutSessions = Utils.findRequiredViewAsType(source, R.id.layoutSessions, "field 'layoutSessions'", RelativeLayout.class);
    target.layoutClass = Utils.findRequiredViewAsType(source, R.id.layoutClass, "field 'layoutClass'", RelativeLayout.class);
    target.layoutSection = Utils.findRequiredViewAsType(source, R.id.layoutSection, "field 'layoutSection'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExamResultStudentActivity target = this.target;
    // A second call to unbind throws here instead of writing null into the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.txt_message = null;
    target.classSP = null;
    target.classSectionSP = null;
    target.sessionSP = null;
    target.layoutSessions = null;
    target.layoutClass = null;
    target.layoutSection = null;
  }
}
