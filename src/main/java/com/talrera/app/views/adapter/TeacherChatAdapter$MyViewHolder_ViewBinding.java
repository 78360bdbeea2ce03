/*
 * Binds the six views of a TeacherChatAdapter row holder (photo, status dot, name, message, time
 * and row layout) and releases them on unbind. Lookups run by id in the inflated row, each cast to
 * its field's type. unbind can run only once, because it clears its holder reference before
 * nulling the fields.
 */
package com.talrera.app.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class TeacherChatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeacherChatAdapter.MyViewHolder target;

  public TeacherChatAdapter$MyViewHolder_ViewBinding(TeacherChatAdapter.MyViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops binding with an IllegalStateException that names the
    // field.
    target.userIV = Utils.findRequiredViewAsType(source, R.id.userIV, "field 'userIV'", ImageView.class);
    target.statusUserIV = Utils.findRequiredViewAsType(source, R.id.statusUserIV, "field 'statusUserIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.nameTV, "field 'nameTV'", TextView.class);
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.messageTV, "field 'messageTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.timeTV, "field 'timeTV'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeacherChatAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIV = null;
    target.statusUserIV = null;
    target.nameTV = null;
    target.messageTV = null;
    target.timeTV = null;
    target.mainLayout = null;
  }
}
