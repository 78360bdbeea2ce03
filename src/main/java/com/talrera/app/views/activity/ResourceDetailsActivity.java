/*
 * Shows one resource entry that the launching screen passes in as a Parcelable "Model" extra, and
 * uses the "Title" extra as the toolbar title. onCreate sets up the toolbar first and then fills
 * the four labelled text views. ResourceDetailsActivity_ViewBinding assigns those annotated view
 * fields.
 */
package com.talrera.app.views.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.ResourceSubModel;

public class ResourceDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.descriptionTV)
    TextView descriptionTV;
    private AppCompatActivity mActivity;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_resource_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setUpToolBar();
        setDetailsData();
    }

    private void setDetailsData() {
        // The extra must be present under the key "Model"; every text line below is read from this
        // object.
        ResourceSubModel resourceModel = getIntent().getParcelableExtra("Model");
        nameTV.setText("Teacher: " + resourceModel.getTeacher_name());
        // Reparses the created date from a year-month-day pattern with 12-hour time and seconds,
        // and shows only the day, the abbreviated month and the year.
        dateTV.setText("Date: " + DateUtility.convertDateTwoFormat(
                resourceModel.getCreated_date(), "yyyy-MM-dd hh:mm:ss", "dd MMM, yyyy"));
        titleTV.setText("Title: " + resourceModel.getTitle());
        descriptionTV.setText("Details: " + resourceModel.getContent());
    }

    private void setUpToolBar() {
        String title = getIntent().getStringExtra("Title");
        // The toolbar is found inside the bound app bar layout, so the binding must have run
        // before this method.
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        // Only the exact, case-sensitive user type "staff" gets the fixed toolbar color; every
        // other type keeps the layout's default.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is treated the same as the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
