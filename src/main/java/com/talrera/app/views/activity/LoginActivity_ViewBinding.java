/*
 * Binds LoginActivity's screen container, title text, and user name and password fields, and
 * routes taps on both the login button and the forgot-password link to the same onClick method.
 * That method therefore receives the tapped view to decide which one fired. unbind nulls the
 * activity fields, detaches both listeners and may be called only once.
 */
package com.talrera.app.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtn_login;

  private View viewTv_forgot_password;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not the declared type, so layout mismatches surface at bind time.
    target.mScreenContainer = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mScreenContainer'", RelativeLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The forgot-password link follows the same pattern; its view goes to viewTv_forgot_password
    // so its listener can be detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClick'");
    viewTv_forgot_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScreenContainer = null;
    target.titleTV = null;
    target.etUserName = null;
    target.etPassword = null;

    viewBtn_login.setOnClickListener(null);
    viewBtn_login = null;
    viewTv_forgot_password.setOnClickListener(null);
    viewTv_forgot_password = null;
  }
}
