package com.talrera.app;

import android.os.Bundle;
import android.util.Patterns;

import androidx.fragment.app.FragmentActivity;

import com.talrera.app.service.config.ConfigData;
import com.talrera.app.service.config.LogConfig;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.push.PushTokenSource;

/**
 * Base of the screens before sign-in. Each subclass sets its own layout and binds its views.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    protected SharedStorage mSharedPreference;
    protected LogConfig logConfig;
    protected ConfigData configData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharedPreference = SharedStorage.getInstance(this);
        logConfig = LogConfig.getInstance();
        configData = new ConfigData();
    }

    protected boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Asks the push service for this device's token and stores it; without one the stored token
     * keeps its default.
     */
    protected void getDeviceToken() {
        String token = PushTokenSource.getToken(this);
        if (token != null && token.length() > 0) {
            mSharedPreference.setPushRegistrationID(token);
        }
    }
}
