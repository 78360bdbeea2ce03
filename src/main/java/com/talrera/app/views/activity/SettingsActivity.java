/*
 * Settings screen with two entries, profile and change password, each opening its own activity.
 * The stored user type only changes colors: for staff, the toolbar and both entries are painted
 * one fixed color. The toolbar home arrow gives Back navigation.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.views.student.StudentProfileActivity;

public class SettingsActivity extends BaseAppCompatActivity {

    private AppCompatActivity mActivity;
    
    @BindView(R.id.toolbar_layout)AppBarLayout mAppBarLayout;

    @BindView(R.id.profileTV) TextView profileTV;
    @BindView(R.id.changePasswordTV) TextView changePasswordTV;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        setUpToolBar();
    }
    
    /**
     * The title comes from a string resource, so it is the same for every user type.
     */
    void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_settings);

        // Both rows are recolored along with the toolbar, so staff see one color scheme; other
        // user types keep the layout defaults.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            profileTV.setBackgroundColor(Color.parseColor("#B35E31"));
            changePasswordTV.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler serves both rows and dispatches on the clicked view id. The profile row opens
     * StudentProfileActivity for every user type.
     */
    @OnClick({R.id.changePasswordTV , R.id.profileTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changePasswordTV:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.profileTV:
                startActivity(new Intent(this, StudentProfileActivity.class));
                break;
        }
    }
}
