/*
 * Signs a visitor in as a guest using a name, an email and a contact number. onClick checks the
 * three fields in order and stops at the first problem with a snackbar message. It then posts a
 * "guest_login" request carrying those fields plus the stored push registration ID and the device
 * ID. On a "true" status, the first data entry supplies the stored user id and type, the whole
 * response is saved as the user details, login is marked true, and GuestDashboardActivity starts
 * while this screen finishes.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrera.app.BaseFragmentActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.LogPrint;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.viewsmodel.GuestLoginModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestLoginActivity extends BaseFragmentActivity {

    @BindView(R.id.activity_login)
    RelativeLayout mScreenContainer;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before ButterKnife.bind, because binding looks up the annotated
        // views in this layout.
        setContentView(R.layout.activity_login_guest);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_login})
    public void onClick(View view) {
        LogPrint.hideKeyBoard(this);
        switch (view.getId()) {
            case R.id.btn_login:
                callLoginService();
                break;
        }
    }

    private void callLoginService() {
        // All three inputs are trimmed, so text of only spaces counts as empty.
        String userName = etUserName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String contactNumber = etContactNumber.getText().toString().trim();

        if (userName.length() == 0) {
            LogPrint.showSnackBar(this, mScreenContainer, "Enter user name.");
        } else if (email.length() == 0) {
            LogPrint.showSnackBar(this, mScreenContainer, "Enter email.");
        } else if (!checkEmail(email)) {
            LogPrint.showSnackBar(this, mScreenContainer, "Enter valid email.");
        } else if (contactNumber.length() == 0) {
            LogPrint.showSnackBar(this, mScreenContainer, "Enter contact number.");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "guest_login");
                jsonObject.put("name", userName);
                jsonObject.put("email", email);
                jsonObject.put("contact_number", contactNumber);
                jsonObject.put("login_type", "guest");
                jsonObject.put("device_token", mSharedPreference.getPushRegistrationID());
                jsonObject.put("device_id", configData.getDeviceId(this));
                jsonObject.put("device_type", "Android");
                logConfig.printP("GuestLogin", " jsonObject: " + jsonObject.toString());
                NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String result) {
                        logConfig.printP("GuestLogin response: ", result);
                        parseLoginResponse(result);
                    }
                });
                networkManager.callPost();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void parseLoginResponse(String response) {
        try {
            JSONObject jsonObject1 = new JSONObject(response);
            String status = jsonObject1.getString("status");
            String message = jsonObject1.getString("message");
            if (status.equals("true")) {
                // Earlier user data is cleared only on a successful status, so a rejected login
                // leaves the stored session untouched.
                mSharedPreference.clearUserData();
                JSONArray userList = jsonObject1.getJSONArray("data");
                JSONObject jsonObject = userList.getJSONObject(0);
                Gson gson = new Gson();
                GuestLoginModel modal = gson.fromJson(jsonObject.toString(), GuestLoginModel.class);
                // Concatenating with "" stores the id and type as strings, so a null value is
                // stored as "null".
                mSharedPreference.setUserId(modal.getId() + "");
                mSharedPreference.setUserType(modal.getUser_type() + "");
                // Stores the whole response object, not just the first data entry.
                mSharedPreference.setUserDetails(jsonObject1.toString());
                mSharedPreference.setLoginStatus(true);
                Intent intent = new Intent(this, GuestDashboardActivity.class);
                intent.putExtra("Type", modal.getUser_type());
                startActivity(intent);
                // Finishing removes the login screen, so Back from the dashboard doesn't return to
                // it.
                finish();
            } else {
                LogPrint.showSnackBar(this, mScreenContainer, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
