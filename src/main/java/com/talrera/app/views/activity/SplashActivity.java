/*
 * Launch screen that shows the app version, waits a fixed delay, then opens HomeActivity if the
 * user is logged in or LoginActivity if not. A notification type extra in the launching intent is
 * recorded in shared preferences. callAppVersion and responseVersion form an update check: the
 * version code sent by the server is compared with the installed one, and an update dialog appears
 * when the server's is higher, otherwise the app moves on. changeActivity finishes the splash, so
 * Back from the next screen does not return here.
 */
package com.talrera.app.views.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.BaseFragmentActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.service.config.WebUrls;
import com.talrera.app.service.dialog.DialogBox;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseFragmentActivity {

    @BindView(R.id.txtAppVersion) TextView txtAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The layout is set and ButterKnife is bound here, before txtAppVersion is used, since the
        // binding needs the inflated views.
        ButterKnife.bind(this);

        logConfig.printP("Version Name", "" + configData.getAppVersionName(this));
        String version = "Copyright \u00a9 2019 SchoolPortal V" + configData.getAppVersionName(this);
        txtAppVersion.setText(version);

        // After 2000 ms the next screen opens, unless the user has left the splash with Back.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // isFinishing is true once the splash is closing, which stops a late timer from
                // opening a second screen.
                if (!isFinishing()) {
                    changeActivity();
                }
            }
        }, WebUrls.SPLASH_TIME);

        // Remember that the app was opened from a notification
        if (getIntent().getExtras() != null) {
            String type = getIntent().getStringExtra("Notification_Type");
            // Any non-empty Notification_Type counts; its value is not kept, only the "YES" flag.
            if (type != null && type.length() > 0) {
                mSharedPreference.setClickOnNotification("YES");
            }
        }
    }

    /**
     * Sends an "app_version" request with no progress indicator; if building or starting it
     * throws, the user goes straight on to the next screen.
     */
    void callAppVersion() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "app_version");
            jsonObject.put("device_type", "Android");

            logConfig.printP("app_version", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("app_version ", "response: " + result);
                    responseVersion(result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (Exception e) {
            changeActivity();
        }
    }

    void responseVersion(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            String message = jsonResponse.getString("message");

            if (status.equals("true")) {
                int appVersion = ConfigData.getAppVersion(this);
                logConfig.printP("Current Version", "" + appVersion);
                logConfig.printP("Server Version", "" + message);

                // The server sends its latest version code in "message"
                if (Integer.parseInt(message) > appVersion) {
                    callAppUpdateAlert(getResources().getString(R.string.update_message));
                } else {
                    changeActivity();
                }
            }
        } catch (JSONException e) {
            changeActivity();
        }
    }

    void callAppUpdateAlert(String message) {
        DialogBox.showAlertDialog(this, getResources().getString(R.string.update_alert), message, false,
                getResources().getString(R.string.str_update), getResources().getString(R.string.str_cancel),
                new DialogBox.DialogCallBackAlert() {
                    @Override
                    public void dialogCallBackPositive(DialogInterface dialog) {
                        // Update closes the dialog and hands off to DialogBox.callBrowser; the
                        // splash itself stays open.
                        dialog.dismiss();
                        DialogBox.callBrowser(SplashActivity.this);
                    }

                    @Override
                    public void dialogCallBackNegative(DialogInterface dialog) {
                        // Cancel closes the splash without opening any other screen.
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    void changeActivity() {
        // Calling finish() after starting the next screen removes the splash from the back stack.
        if (mSharedPreference.getLoginStatus()) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
