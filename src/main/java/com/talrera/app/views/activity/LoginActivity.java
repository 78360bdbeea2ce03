/*
 * Signs a user in with a typed user name and password and sends them on to the screen for their
 * account type. A tap on the login button runs callLoginService, which checks that both fields are
 * non-empty, posts an ecampus_login request through NetworkApi and hands the reply to
 * parseLoginResponse from the callback. That method writes the first record of the reply into the
 * inherited mSharedPreference, then opens student selection for parents or the home screen for
 * students and any other type. A second request and parse pair asks the server to start a password
 * reset by login name and shows its reply.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talrera.app.BaseFragmentActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.LogPrint;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.student.StudentSelectionActivity;
import com.talrera.app.viewsmodel.UserModal;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseFragmentActivity {

    /**
     * Root layout, used as the anchor for every snackbar this screen shows.
     */
    @BindView(R.id.activity_login)
    RelativeLayout mScreenContainer;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        titleTV.setText("Sign in to your eCampus account");
        // callLoginService later sends mSharedPreference.getPushRegistrationID() as device_token,
        // whatever value is stored by the time the button is tapped.
        getDeviceToken();
    }

    @OnClick({R.id.btn_login, R.id.tv_forgot_password})
    public void onClick(View view) {
        // The keyboard is hidden before either action runs.
        LogPrint.hideKeyBoard(this);
        switch (view.getId()) {
            case R.id.btn_login:
                callLoginService();
                break;
            case R.id.tv_forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

    void callLoginService() {
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // Both fields are trimmed, so input made only of spaces counts as empty. The user name is
        // checked first, so with both fields empty only the user-name prompt appears.
        if (userName.length() == 0) {
            LogPrint.showSnackBar(this, mScreenContainer, "Enter user name.");
        } else if (password.length() == 0) {
            LogPrint.showSnackBar(this, mScreenContainer, "Enter password.");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "ecampus_login");
                jsonObject.put("user_name", userName);
                jsonObject.put("password", password);
                // login_type is sent empty; the account type that parseLoginResponse branches on
                // comes back in the reply instead.
                jsonObject.put("login_type", "");
                jsonObject.put("device_token", mSharedPreference.getPushRegistrationID());
                jsonObject.put("device_id", configData.getDeviceId(this));
                jsonObject.put("device_type", "Android");

                // Log the request without the password
                JSONObject logObject = new JSONObject(jsonObject.toString());
                logObject.remove("password");
                logConfig.printP("loginService", " jsonObject: " + logObject.toString());
                // The reply string arrives in requestResponse, which logs it and passes it
                // unchanged to parseLoginResponse.
                NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String result) {
                        logConfig.printP("loginService", " response: " + result);
                        parseLoginResponse(result);
                    }
                });
                networkManager.callPost();

            } catch (Exception e) {
            }
        }
    }

    /**
     * Both status and message must be present, or getString throws and the catch only prints the
     * trace, leaving the user on this screen with no message. status must equal the text true
     * exactly, case included; any other value shows the server's message in a snackbar.
     */
    void parseLoginResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            String message = jsonResponse.getString("message");

            if (status.equals("true")) {
                // clearUserData runs before any setter, so whatever it removes cannot wipe the
                // values written below; it must stay ahead of them.
                mSharedPreference.clearUserData();
                // Only the first element of data is used. An empty or missing array throws
                // JSONException and nothing past this point runs, but the clear above has already
                // happened.
                JSONObject jsonObject = jsonResponse.getJSONArray("data").getJSONObject(0);
                Gson gson = new Gson();
                // The same record is kept twice: it is parsed into UserModal for typed getters and
                // also stored whole as raw JSON through setUserDetails.
                UserModal userModal = gson.fromJson(jsonObject.toString(), UserModal.class);
                mSharedPreference.setUserDetails(jsonObject.toString());
                mSharedPreference.setLoginStatus(true);
                mSharedPreference.setAppLoginId(userModal.getEmp_code());
                mSharedPreference.setMachineCode(userModal.getMach_code());
                mSharedPreference.setUserType(userModal.getType());
                mSharedPreference.setUserName(userModal.getFull_name());
                // The branch is chosen by the type the server returned, ignoring case: parent,
                // student, or anything else, which falls into the last branch.
                if (userModal.getType().equalsIgnoreCase("parent")) {
                    mSharedPreference.setParentId(jsonObject.getString("emp_code"));
                    mSharedPreference.setParentPassword("123");
                    // For parents, emp_code and type are read again straight from the JSON, so the
                    // user type is written twice, the second time with the raw type string.
                    mSharedPreference.setUserType(jsonObject.getString("type"));
                    Intent intent = new Intent(this, StudentSelectionActivity.class);
                    // The parent path leaves this screen on the back stack, while the other two
                    // branches call finish.
                    startActivity(intent);
                } else if (userModal.getType().equalsIgnoreCase("student")) {
                    // Values joined with an empty string turn a null getter result into the text
                    // null before it is stored. Setters without the join, such as blood group and
                    // category below, receive the getter result as it is.
                    mSharedPreference.setUserId((userModal.getFk_student_id()) + "");
                    mSharedPreference.setSessionId((userModal.getFk_session_id()) + "");
                    mSharedPreference.setStudentClassId(userModal.getFk_class_Id());
                    mSharedPreference.setStudentClass(userModal.getClass_name());
                    mSharedPreference.setStudentSectionId(userModal.getFk_section_id());
                    mSharedPreference.setStudentSection(userModal.getSection_name());
                    mSharedPreference.setSessionStartDate(userModal.getStartdate());
                    mSharedPreference.setSessionEndDate(userModal.getEnddate());
                    mSharedPreference.setStudentImage(userModal.getImg());
                    mSharedPreference.setEmail((userModal.getStudent_email()) + "");
                    mSharedPreference.setGender((userModal.getGender()) + "");
                    mSharedPreference.setNationality((userModal.getNationality_name()) + "");
                    mSharedPreference.setDOB((userModal.getDate_of_birth()) + "");
                    mSharedPreference.setAddress((userModal.getPermanent_address()) + "");
                    mSharedPreference.setFatherName((userModal.getFather_name()) + "");
                    mSharedPreference.setMotherName((userModal.getMother_name()) + "");
                    mSharedPreference.setReligion((userModal.getReligion()) + "");
                    mSharedPreference.setBloodGroup(userModal.getVblood_group());
                    mSharedPreference.setCategory(userModal.getCategory());
                    mSharedPreference.setMobileno((userModal.getMobile()) + "");
                    mSharedPreference.setRegNo((userModal.getReg_no()) + "");
                    mSharedPreference.setPaymentUrl((userModal.getPaymenturl()) + "");
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    //STAFF
                    mSharedPreference.setUserId((jsonObject.getString("fk_staff_id")) + "");
                    // The staff id above and this email come from the raw JSON through getString,
                    // so a staff record lacking either key throws and stops before the home screen
                    // opens.
                    mSharedPreference.setEmail(jsonObject.getString("email"));
                    mSharedPreference.setMobileno((userModal.getMobile()) + "");
                    mSharedPreference.setSessionId((userModal.getFk_session_id()) + "");
                    mSharedPreference.setSessionStartDate(userModal.getStartdate());
                    mSharedPreference.setSessionEndDate(userModal.getEnddate());
                    mSharedPreference.setStudentImage(userModal.getImg());
                    mSharedPreference.setGender((userModal.getGender()) + "");
                    mSharedPreference.setNationality((userModal.getNationality_name()) + "");
                    mSharedPreference.setDOB((userModal.getDate_of_birth()) + "");
                    mSharedPreference.setAddress((userModal.getPermanent_address()) + "");
                    mSharedPreference.setFatherName((userModal.getFather_name()) + "");
                    mSharedPreference.setMotherName((userModal.getMother_name()) + "");
                    mSharedPreference.setDesignation(userModal.getDesignation());
                    // Here reg_no, religion and category are stored without the empty-string join,
                    // so a null from these getters reaches the setters unchanged.
                    mSharedPreference.setRegNo(userModal.getReg_no());
                    mSharedPreference.setBloodGroup(userModal.getVblood_group());
                    mSharedPreference.setReligion(userModal.getReligion());
                    mSharedPreference.setCategory(userModal.getCategory());
                    Intent intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }

            } else {
                // On a failed login the server's message is shown as it is, and nothing stored is
                // changed.
                LogPrint.showSnackBar(this, mScreenContainer, message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //================ FORGOT PASSWORD SERVICE ==================//
    void callForgotPasswordService(CharSequence input) {
        // Sends a forgot_password request for the given login name with process set to email and
        // routes the reply to parseForgotPasswordResponse. An exception while building the request
        // is printed, and no request is posted.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "forgot_password");
            jsonObject.put("process", "email");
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
            e.printStackTrace();
        }
    }

    /**
     * Reads status only to require that it is present, then shows the value under the capitalised
     * Message key. A reply missing either key throws, and the user sees nothing because the catch
     * only prints the trace.
     */
    void parseForgotPasswordResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            jsonResponse.getString("status");
            String message = jsonResponse.getString("Message");
            LogPrint.showSnackBar(this, mScreenContainer, message);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
