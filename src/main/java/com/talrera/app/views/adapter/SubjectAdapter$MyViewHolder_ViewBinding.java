/*
 * Fills the three view fields of a SubjectAdapter row holder from its inflated row and clears them
 * again. The constructor looks up each view by id and casts it to the field's type. unbind
 * reverses this once, and a second call throws.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class SubjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectAdapter.MyViewHolder target;

  public SubjectAdapter$MyViewHolder_ViewBinding(SubjectAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the id is missing or
    // the view has another type. The subject name field reads the txt_teacher_name view.
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtSubjectName'", CustomTextViewNormal.class);
    target.icNextDetails = Utils.findRequiredViewAsType(source, R.id.ic_next_details, "field 'icNextDetails'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubjectName = null;
    target.icNextDetails = null;
    target.mainLayout = null;
  }
}
