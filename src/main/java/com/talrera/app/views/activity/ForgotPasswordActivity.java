/*
 * Lets the user request password recovery either by email or by mobile number. A radio group
 * switches which input field is visible. Submit validates the input that belongs to the checked
 * radio button, then posts a forgot_password request whose process is "email" or "mobile".
 * Whatever status comes back, the server's message is shown as a toast.
 */
package com.talrera.app.views.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.BaseFragmentActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseFragmentActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.radio_mail)
    RadioButton radioMail;
    @BindView(R.id.radio_message)
    RadioButton radioMessage;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_recovery)
    EditText etRecovery;
    @BindView(R.id.et_recovery_message)
    EditText etRecoveryMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binding has to come after setContentView, because the views it looks up must already be
        // inflated.
        ButterKnife.bind(this);

        // Mail is checked before the listener is attached, so this first check does not run the
        // listener. The starting visibility of the two fields therefore comes from the layout.
        radioMail.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_mail:
                        etRecovery.setVisibility(View.VISIBLE);
                        etRecoveryMessage.setVisibility(View.GONE);
                        break;
                    case R.id.radio_message:
                        etRecovery.setVisibility(View.GONE);
                        etRecoveryMessage.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // This method is bound to btn_submit only, so this check always passes when the click
        // comes through the binding.
        if (view.getId() == R.id.btn_submit) {

            // When mail is not checked, the mobile branch runs whether or not radioMessage is
            // checked.
            if (radioMail.isChecked()) {
                String strMail = etRecovery.getText().toString().trim();
                // The isEmpty test comes first, so checkEmail is never called on empty input.
                if (!strMail.isEmpty() && checkEmail(strMail))
                    callForgotPasswordService(strMail, "email");
                else {
                    etRecovery.setError("Please enter valid mail!");
                }
            } else {
                String strMessage = etRecoveryMessage.getText().toString().trim();
                // The length is the only check after trimming. For example, " 9876543210 " is
                // accepted as "9876543210", while nine characters are rejected.
                if (!strMessage.isEmpty() && strMessage.length() == 10)
                    callForgotPasswordService(strMessage, "mobile");
                else
                    etRecoveryMessage.setError("Please enter valid number!");
            }
        }
    }

    void callForgotPasswordService(String input, String type) {
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "forgot_password");
            // "process" tells the server how to read login_name: as an email address or as a
            // mobile number.
            jsonObject.put("process", type);
            jsonObject.put("login_name", input);

            logConfig.printP("ForgotPassword", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("ForgotPassword ", " response: " + result);
                    parseForgotPasswordResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            // Failures here are only printed, so the user sees no message.
            e.printStackTrace();
        }
    }

    void parseForgotPasswordResponse(String result) {
        try {
            JSONObject response = new JSONObject(result);
            String status = response.getString("status");
            // This reply's text sits under "Message" with a capital M. Status is compared to
            // "success" ignoring case, and both branches toast the same text.
            String message = response.getString("Message");

            if (status != null && status.equalsIgnoreCase("success")) {
                logConfig.printToast(this, message);

            } else {
                logConfig.printToast(this, message);
            }

        } catch (JSONException jsonEx) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
