/*
 * Binds GuestLoginActivity's screen container and its user name, email and contact number fields,
 * and sends taps on the login button to the activity's onClick. The button reference is held only
 * here, so unbind can remove its listener after nulling the activity's fields.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class GuestLoginActivity_ViewBinding implements Unbinder {
  private GuestLoginActivity target;

  private View viewBtn_login;

  public GuestLoginActivity_ViewBinding(GuestLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestLoginActivity_ViewBinding(final GuestLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mScreenContainer = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mScreenContainer'", RelativeLayout.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    // The description string names the method because it appears in the exception thrown when
    // btn_login is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtn_login = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so two
    // taps delivered in the same pass call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    GuestLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenContainer = null;
    target.etUserName = null;
    target.etEmail = null;
    target.etContactNumber = null;

    viewBtn_login.setOnClickListener(null);
    viewBtn_login = null;
  }
}
