/*
 * Connects StudyMaterialActivity's annotated view fields to the views of its layout, and clears
 * them again when asked. The one-argument constructor searches the activity window's decor view.
 * The two-argument constructor looks up each id in the given view and fails, with a message naming
 * the field, if a view is missing or of another type. unbind works once: it nulls the stored
 * target first, so a second call throws IllegalStateException.
 */
package com.talrera.app.views.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class StudyMaterialActivity_ViewBinding implements Unbinder {
  private StudyMaterialActivity target;

  public StudyMaterialActivity_ViewBinding(StudyMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyMaterialActivity_ViewBinding(StudyMaterialActivity target, View source) {
    this.target = target;

    // These ids match the @BindView annotations on the activity's fields, one lookup per field.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.txt_error_message, "field 'mErrorMessage'", TextView.class);
    target.classSP = Utils.findRequiredViewAsType(source, R.id.classSP, "field 'classSP'", Spinner.class);
    target.classSectionSP = Utils.findRequiredViewAsType(source, R.id.classSectionSP, "field 'classSectionSP'", Spinner.class);
    target.layoutFilterItem = Utils.findRequiredViewAsType(source, R.id.layoutFilterItem, "field 'layoutFilterItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.mAppBarLayout = null;
    target.mRecyclerView = null;
    target.mErrorMessage = null;
    target.classSP = null;
    target.classSectionSP = null;
    target.layoutFilterItem = null;
  }
}
