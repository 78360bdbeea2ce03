/*
 * Looks up the views of an exam-marks student screen inside a root view and stores them in the
 * activity's fields. It also routes clicks on the left arrow, right arrow and submit button to the
 * activity's single onViewClicked handler. The constructor must run once the layout is in place,
 * because every lookup is required. unbind() undoes each assignment and listener exactly once, and
 * the activity's fields stay null from then on.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class ExamMarksStudentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as cleared, so a second
   * unbind throws instead of silently running again.
   */
  private ExamMarksStudentActivity target;

  /**
   * The button views are kept only so unbind can detach their listeners; the other views are
   * reachable through the target's fields.
   */
  private View arrowLeftBtnView;

  private View arrowRightBtnView;

  private View submitBtnView;

  public ExamMarksStudentActivity_ViewBinding(ExamMarksStudentActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public ExamMarksStudentActivity_ViewBinding(final ExamMarksStudentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field or method in that error message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.txt_message = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    target.classSubjectSP = Utils.findRequiredViewAsType(source, R.id.classSubjectSP, "field 'classSubjectSP'", Spinner.class);
    target.sessionSP = Utils.findRequiredViewAsType(source, R.id.sessionSP, "field 'sessionSP'", Spinner.class);
    target.examTypesSP = Utils.findRequiredViewAsType(source, R.id.examTypesSP, "field 'examTypesSP'", Spinner.class);
    target.examMarkTV = Utils.findRequiredViewAsType(source, R.id.examMarkTV, "field 'examMarkTV'", TextView.class);
    target.layoutSessions = Utils.findRequiredViewAsType(source, R.id.layoutSessions, "field 'layoutSessions'", RelativeLayout.class);
    target.layoutClass = Utils.findRequiredViewAsType(source, R.id.layoutClass, "field 'layoutClass'", RelativeLayout.class);
    target.layoutSection = Utils.findRequiredViewAsType(source, R.id.layoutSection, "field 'layoutSection'", RelativeLayout.class);
    target.layoutExamType = Utils.findRequiredViewAsType(source, R.id.layoutExamType, "field 'layoutExamType'", RelativeLayout.class);
    target.layoutSubject = Utils.findRequiredViewAsType(source, R.id.layoutSubject, "field 'layoutSubject'", RelativeLayout.class);
    // All three buttons call the same handler, so onViewClicked must tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.arrowLeftBtn, "method 'onViewClicked'");
    arrowLeftBtnView = view;
    // The debouncing listener drops a click that comes too soon after one it has just handled,
    // which stops a double tap from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrowRightBtn, "method 'onViewClicked'");
    arrowRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any view is touched, so a repeated call fails at the
    // null check rather than partway through.
    ExamMarksStudentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.txt_message = null;
    target.classSP = null;
    target.classSectionSP = null;
    target.classSubjectSP = null;
    target.sessionSP = null;
    target.examTypesSP = null;
    target.examMarkTV = null;
    target.layoutSessions = null;
    target.layoutClass = null;
    target.layoutSection = null;
    target.layoutExamType = null;
    target.layoutSubject = null;

    // Clearing the listeners breaks the link from each button to the anonymous listener, which
    // holds a reference to the activity.
    arrowLeftBtnView.setOnClickListener(null);
    arrowLeftBtnView = null;
    arrowRightBtnView.setOnClickListener(null);
    arrowRightBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
