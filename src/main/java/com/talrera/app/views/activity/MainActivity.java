/*
 * Entry screen offering a member path and a guest path. It initialises Firebase and keeps a static
 * handle to itself. A member tap opens LoginTypeActivity. A guest tap opens the guest dashboard
 * when a guest session is already stored, or otherwise records the guest type and opens
 * GuestLoginActivity.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.FirebaseApp;
import com.talrera.app.BaseFragmentActivity;
import com.talrera.app.R;

public class MainActivity extends BaseFragmentActivity {
    public static Activity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        /** Initialize Firebase*/
        FirebaseApp.initializeApp(this);
        mainActivity = this;
    }

    @OnClick({R.id.layout_ama_user, R.id.layout_guest_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_ama_user:
                startActivity(new Intent(this, LoginTypeActivity.class));
                break;
            case R.id.layout_guest_user:
                clickGuestLogin();
                break;
        }
    }

    private void clickGuestLogin() {
        if (mSharedPreference.getLoginStatus() && mSharedPreference.getUserType().equals("guest")) {
            Intent mIntent = new Intent(this, GuestDashboardActivity.class);
            startActivity(mIntent);
        } else {
            // Storing guest as the user type here is what makes LoginTypeActivity skip its server
            // login check later.
            mSharedPreference.setUserType("guest");
            startActivity(new Intent(this, GuestLoginActivity.class));
        }
    }
}
