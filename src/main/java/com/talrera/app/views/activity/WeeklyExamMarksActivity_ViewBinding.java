/*
 * Assigns WeeklyExamMarksActivity's annotated view fields from views found by id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as the root, and unbind may run only once.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class WeeklyExamMarksActivity_ViewBinding implements Unbinder {
  private WeeklyExamMarksActivity target;

  public WeeklyExamMarksActivity_ViewBinding(WeeklyExamMarksActivity target) {
    // The decor view is the window's top view, so every id in the content layout lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public WeeklyExamMarksActivity_ViewBinding(WeeklyExamMarksActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing or its view
    // has another type, so a layout lacking any of these views fails here.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txt_student_name, "field 'txtStudentName'", TextView.class);
    target.txtStudentClass = Utils.findRequiredViewAsType(source, R.id.txt_student_class, "field 'txtStudentClass'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txtErrorMessage'", TextView.class);
    target.txtPresent = Utils.findRequiredViewAsType(source, R.id.txt_present, "field 'txtPresent'", TextView.class);
    target.txtTotalMarks = Utils.findRequiredViewAsType(source, R.id.txt_total_marks, "field 'txtTotalMarks'", TextView.class);
    target.spinnerExam = Utils.findRequiredViewAsType(source, R.id.spinner_last_donate, "field 'spinnerExam'", Spinner.class);
    target.sessionSP = Utils.findRequiredViewAsType(source, R.id.sessionSP, "field 'sessionSP'", Spinner.class);
    target.layout_subject = Utils.findRequiredViewAsType(source, R.id.layout_subject, "field 'layout_subject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeeklyExamMarksActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding its old views after unbind.
    target.mAppBarLayout = null;
    target.txtStudentName = null;
    target.txtStudentClass = null;
    target.recyclerView = null;
    target.txtErrorMessage = null;
    target.txtPresent = null;
    target.txtTotalMarks = null;
    target.spinnerExam = null;
    target.sessionSP = null;
    target.layout_subject = null;
  }
}
