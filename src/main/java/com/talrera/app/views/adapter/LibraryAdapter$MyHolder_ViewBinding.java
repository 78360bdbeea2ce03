/*
 * Connects a LibraryAdapter row holder to its layout: the constructor finds the book name, status,
 * issue date and expiry date views by id and assigns them to the holder, and unbind sets those
 * fields back to null. A second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package com.talrera.app.views.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewMedium;

public class LibraryAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private LibraryAdapter.MyHolder target;

  @UiThread
  public LibraryAdapter$MyHolder_ViewBinding(LibraryAdapter.MyHolder target, View source) {
    this.target = target;

    // If the id is absent from the row layout, each lookup fails with an exception that names the
    // field.
    target.bookName = Utils.findRequiredViewAsType(source, R.id.txt_book_name, "field 'bookName'", CustomTextViewMedium.class);
    target.bookStatus = Utils.findRequiredViewAsType(source, R.id.txt_book_status, "field 'bookStatus'", CustomTextViewMedium.class);
    target.issueDate = Utils.findRequiredViewAsType(source, R.id.txt_issue_date, "field 'issueDate'", CustomTextViewMedium.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.txt_expire_date, "field 'expireDate'", CustomTextViewMedium.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookName = null;
    target.bookStatus = null;
    target.issueDate = null;
    target.expireDate = null;
  }
}
