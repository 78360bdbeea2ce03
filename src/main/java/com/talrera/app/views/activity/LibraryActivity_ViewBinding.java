/*
 * Binds the views of a LibraryActivity layout into the activity's fields and clears them again on
 * request. The constructor looks up each view by id inside a source view and assigns it to the
 * matching field. unbind nulls the same fields and drops the stored target, so each step can run
 * once, constructor first.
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
import com.talrera.app.views.customview.CustomTextViewNormal;

public class LibraryActivity_ViewBinding implements Unbinder {
  private LibraryActivity target;

  public LibraryActivity_ViewBinding(LibraryActivity target) {
    // Uses the window's decor view as the search root, so every id must be reachable from the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LibraryActivity_ViewBinding(LibraryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field description goes into the error. Fields are filled top to bottom, so a failure leaves
    // every later field unset.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.layout_book = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layout_book'", LinearLayout.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txt_student_name, "field 'txtStudentName'", TextView.class);
    target.txtStudentClass = Utils.findRequiredViewAsType(source, R.id.txt_student_class, "field 'txtStudentClass'", TextView.class);
    target.txtErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'txtErrorMessage'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.sessionSP = Utils.findRequiredViewAsType(source, R.id.sessionSP, "field 'sessionSP'", Spinner.class);
    target.issueDate = Utils.findRequiredViewAsType(source, R.id.txt_issue_date, "field 'issueDate'", CustomTextViewNormal.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.txt_expire_date, "field 'expireDate'", CustomTextViewNormal.class);
  }

  @Override
  public void unbind() {
    LibraryActivity target = this.target;
    // The target is nulled on the first call, so a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.layout_book = null;
    target.txtStudentName = null;
    target.txtStudentClass = null;
    target.txtErrorMessage = null;
    target.recyclerView = null;
    target.sessionSP = null;
    target.issueDate = null;
    target.expireDate = null;
  }
}
