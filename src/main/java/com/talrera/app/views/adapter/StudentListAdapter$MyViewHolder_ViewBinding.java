/*
 * Ties the four view fields of a StudentListAdapter.MyViewHolder to views in the student row
 * layout and releases them on unbind. Unbind clears each field and throws IllegalStateException if
 * it is called a second time.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class StudentListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StudentListAdapter.MyViewHolder target;

  public StudentListAdapter$MyViewHolder_ViewBinding(StudentListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The divider is fetched with findRequiredView and kept as a plain View. The other three are
    // checked against, and cast to, their declared types.
    target.dividerViewOne = Utils.findRequiredView(source, R.id.divider_view_one, "field 'dividerViewOne'");
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txt_student_name, "field 'txtStudentName'", TextView.class);
    target.detailsArrowBtn = Utils.findRequiredViewAsType(source, R.id.details_arrow_btn, "field 'detailsArrowBtn'", ImageView.class);
    target.listMainContainer = Utils.findRequiredViewAsType(source, R.id.student_list_container, "field 'listMainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudentListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dividerViewOne = null;
    target.txtStudentName = null;
    target.detailsArrowBtn = null;
    target.listMainContainer = null;
  }
}
