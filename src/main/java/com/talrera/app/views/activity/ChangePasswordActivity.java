/*
 * Validates and submits a password change. Submit trims the three fields and checks them in order,
 * marking only the first problem on its field. When all checks pass, one post sends the old and
 * new passwords with the user's ids. The server's message is shown whatever the outcome, and the
 * screen closes only when the status is true.
 */
package com.talrera.app.views.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user changes the password: the current one, the new one and its confirmation.
 */
public class ChangePasswordActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.str_change_password);
        // Staff get a different toolbar colour.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // Trimming means a password of only spaces counts as empty, and surrounding spaces never
        // reach the server.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();
        // The chain stops at the first failure, so with an empty current field and a mismatch,
        // only the current field shows an error.
        if (oldPassword.isEmpty()) {
            etOldPassword.setError(getString(R.string.str_enter_current_password));
        } else if (newPassword.isEmpty()) {
            etNewPassword.setError(getString(R.string.str_enter_new_password));
        } else if (confirmPassword.isEmpty()) {
            etConfirmPassword.setError(getString(R.string.str_enter_confirm_password));
        } else if (!newPassword.equals(confirmPassword)) {
            etConfirmPassword.setError(getString(R.string.str_password_mismatch));
        } else {
            // Only the old and new values are sent; the confirmation serves only the check above.
            callChangePassword(oldPassword, newPassword);
        }
    }

    void callChangePassword(String oldPassword, String newPassword) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "change_password");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            // emp_code is taken from the stored login id alongside user_id.
            jsonObject.put("emp_code", mSharedPreference.getAppLoginId());
            jsonObject.put("old_password", oldPassword);
            jsonObject.put("new_password", newPassword);
            jsonObject.put("device_type", "Android");
            new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("ChangePassword response: ", result);
                    parseResponse(result);
                }
            }).callPost();
        } catch (JSONException e) {
        }
    }

    void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The message is toasted before the status is read, so the user sees it on success and
            // failure alike.
            logConfig.printToast(this, jsonObject.getString("message"));
            if (jsonObject.getString("status").equals("true")) {
                // Success closes the screen; on failure it stays open with the fields as entered.
                finish();
            }
        } catch (JSONException e) {
        }
    }
}
