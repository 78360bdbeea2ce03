/*
 * Wires the seven views of a TakeAttendanceAdapter row holder: photo, name, the attendance radio
 * group with its present, absent and leave buttons, and the row layout. The constructor resolves
 * each id inside the row view with a typed lookup. unbind detaches the views exactly once, nulling
 * the holder reference before the fields.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class TakeAttendanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TakeAttendanceAdapter.MyViewHolder target;

  public TakeAttendanceAdapter$MyViewHolder_ViewBinding(TakeAttendanceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with IllegalStateException carrying the quoted field description
    // if the id is missing from take_attendance_list_view or belongs to another view type.
    target.userIV = Utils.findRequiredViewAsType(source, R.id.userIV, "field 'userIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.radioGroupAttendance = Utils.findRequiredViewAsType(source, R.id.radioGroupAttendance, "field 'radioGroupAttendance'", RadioGroup.class);
    target.radioBtnPresent = Utils.findRequiredViewAsType(source, R.id.radioBtnPresent, "field 'radioBtnPresent'", RadioButton.class);
    target.radioBtnAbsent = Utils.findRequiredViewAsType(source, R.id.radioBtnAbsent, "field 'radioBtnAbsent'", RadioButton.class);
    target.radioBtnLeave = Utils.findRequiredViewAsType(source, R.id.radioBtnLeave, "field 'radioBtnLeave'", RadioButton.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TakeAttendanceAdapter.MyViewHolder target = this.target;
    // A second unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIV = null;
    target.nameTV = null;
    target.radioGroupAttendance = null;
    target.radioBtnPresent = null;
    target.radioBtnAbsent = null;
    target.radioBtnLeave = null;
    target.mainLayout = null;
  }
}
