/*
 * Fills the three view fields of a SubjectTopicAdapter row holder from its row view and clears
 * them on unbind. It reads the same ids as the subject row, since both adapters inflate
 * subject_list_view.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewNormal;

public class SubjectTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectTopicAdapter.MyViewHolder target;

  public SubjectTopicAdapter$MyViewHolder_ViewBinding(SubjectTopicAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw IllegalStateException, with
    // the quoted field description in the message.
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtSubjectName'", CustomTextViewNormal.class);
    target.icNextDetails = Utils.findRequiredViewAsType(source, R.id.ic_next_details, "field 'icNextDetails'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectTopicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubjectName = null;
    target.icNextDetails = null;
    target.mainLayout = null;
  }
}
