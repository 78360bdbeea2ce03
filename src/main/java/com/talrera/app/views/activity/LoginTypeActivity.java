/*
 * Lets the user pick staff, parent or student sign-in and, on opening, checks with the server
 * whether a stored non-guest login is still valid. onCreate starts that check through NetworkApi.
 * If the reply has status false with message Not Match, the login flag and the user data in
 * mSharedPreference are reset. Each choice then goes straight on when the stored state already
 * matches that role, or otherwise records the chosen type and opens LoginActivity.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.app.BaseFragmentActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.student.StudentSelectionActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginTypeActivity extends BaseFragmentActivity {
    private String TAG = "LoginTypeActivity ";
    /**
     * Static handle to this screen, assigned in onCreate and overwritten by each new instance.
     */
    public static Activity loginTypeActivity;
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_type);
        ButterKnife.bind(this);
        mActivity = this;
        loginTypeActivity = this;
        // Guest sessions are excluded from the server check.
        if (mSharedPreference.getLoginStatus() && !mSharedPreference.getUserType().equals("guest")) {
            callCheckLoginStatus();
        }
        getDeviceToken();
    }

    void callCheckLoginStatus() {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("action", "check_login_status");
            mJsonObject.put("emp_code", mSharedPreference.getAppLoginId());
            mJsonObject.put("device_id", configData.getDeviceId(this));
            mJsonObject.put("device_type", "Android");
            logConfig.printP(TAG, " check_login jsonObject: " + mJsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, mJsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("check_login response: ", result);
                    try {
                        JSONObject jsonResponse = new JSONObject(result);
                        String status = jsonResponse.getString("status");
                        String message = jsonResponse.getString("message");
                        // Only this exact pair resets the session. Any other reply, including
                        // status false with a different message, leaves the stored login in place.
                        if (status.equals("false") && message.equals("Not Match")) {
                            logConfig.printToast(mActivity, "Another person has logged in with your ID and password.");
                            mSharedPreference.setLoginStatus(false);
                            mSharedPreference.clearUserData();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_staff, R.id.layout_parent, R.id.layout_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_staff:
                clickEmployeeLogin();
                break;
            case R.id.layout_parent:
                clickParentLogin();
                break;
            case R.id.layout_student:
                clickStudentLogin();
                break;
        }
    }

    void clickStudentLogin() {
        // Students and staff are recognised by the stored user type, while parents are recognised
        // by a non-empty stored parent id, which LoginActivity sets only on a parent login.
        if (mSharedPreference.getLoginStatus() && mSharedPreference.getUserType().equals("student")) {
            Intent mIntent = new Intent(this, HomeActivity.class);
            startActivity(mIntent);
        } else {
            // The chosen type is stored before the login screen opens; a successful login later
            // overwrites it with the type the server returns.
            mSharedPreference.setUserType("student");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    void clickParentLogin() {
        // A parent who is already signed in goes to StudentSelectionActivity rather than the home
        // screen, which is where LoginActivity sends parents.
        if (mSharedPreference.getLoginStatus() && mSharedPreference.getParentId().length() > 0) {
            Intent mIntent = new Intent(this, StudentSelectionActivity.class);
            startActivity(mIntent);
        } else {
            mSharedPreference.setUserType("parent");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    void clickEmployeeLogin() {
        if (mSharedPreference.getLoginStatus() && mSharedPreference.getUserType().equals("staff")) {
            Intent mIntent = new Intent(this, HomeActivity.class);
            startActivity(mIntent);
        } else {
            mSharedPreference.setUserType("staff");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

}
