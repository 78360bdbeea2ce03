/*
 * Connects StudentProfileActivity's view fields to the views in its layout, and clears them again
 * later. The constructor looks up each id under a root view, checks its type and assigns it to the
 * matching field. unbind copies the target, drops the reference and nulls every field, and a
 * second call is rejected.
 */
package com.talrera.app.views.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.R;

public class StudentProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private StudentProfileActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set or the
   * required lookups fail.
   */
  public StudentProfileActivity_ViewBinding(StudentProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. ButterKnife throws an IllegalStateException naming the field when the
   * id is missing under source or the view is not of the requested class. The quoted field names
   * appear only in those messages.
   */
  public StudentProfileActivity_ViewBinding(StudentProfileActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.profileImg = Utils.findRequiredViewAsType(source, R.id.profileImg, "field 'profileImg'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txtGender'", TextView.class);
    target.txtDob = Utils.findRequiredViewAsType(source, R.id.txt_dob, "field 'txtDob'", TextView.class);
    target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
    target.txtSection = Utils.findRequiredViewAsType(source, R.id.txt_section, "field 'txtSection'", TextView.class);
    target.txtReligion = Utils.findRequiredViewAsType(source, R.id.txt_religion, "field 'txtReligion'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    target.txtBlood = Utils.findRequiredViewAsType(source, R.id.txt_blood, "field 'txtBlood'", TextView.class);
    target.txtRegno = Utils.findRequiredViewAsType(source, R.id.txt_Regno, "field 'txtRegno'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtFatherName = Utils.findRequiredViewAsType(source, R.id.txt_father_name, "field 'txtFatherName'", TextView.class);
    target.txtMotherName = Utils.findRequiredViewAsType(source, R.id.txt_mother_name, "field 'txtMotherName'", TextView.class);
    target.txtPmntAddress = Utils.findRequiredViewAsType(source, R.id.txt_pmnt_address, "field 'txtPmntAddress'", TextView.class);
    target.txtNationalityName = Utils.findRequiredViewAsType(source, R.id.txt_nationality_name, "field 'txtNationalityName'", TextView.class);
    target.layoutClass = Utils.findRequiredViewAsType(source, R.id.layoutClass, "field 'layoutClass'", LinearLayout.class);
    target.layoutClassSection = Utils.findRequiredViewAsType(source, R.id.layoutClassSection, "field 'layoutClassSection'", LinearLayout.class);
    target.layoutMotherName = Utils.findRequiredViewAsType(source, R.id.layoutMotherName, "field 'layoutMotherName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // reset below.
    StudentProfileActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields in the activity gets null.
    target.mAppBarLayout = null;
    target.profileImg = null;
    target.txtName = null;
    target.txtEmail = null;
    target.txtGender = null;
    target.txtDob = null;
    target.txtClass = null;
    target.txtSection = null;
    target.txtReligion = null;
    target.txtCategory = null;
    target.txtBlood = null;
    target.txtRegno = null;
    target.txtMobile = null;
    target.txtFatherName = null;
    target.txtMotherName = null;
    target.txtPmntAddress = null;
    target.txtNationalityName = null;
    target.layoutClass = null;
    target.layoutClassSection = null;
    target.layoutMotherName = null;
  }
}
