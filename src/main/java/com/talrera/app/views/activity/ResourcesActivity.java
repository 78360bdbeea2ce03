/*
 * Menu screen listing five resource categories. Each category's view is wired to one click
 * handler, which starts a detail screen through an intent carrying a display title and a category
 * key. Four categories open ResourcesListActivity with different keys, and the study portion entry
 * opens StudyMaterialActivity. The toolbar is set up the same way as on the other resource
 * screens.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.views.student.StudyMaterialActivity;

public class ResourcesActivity extends BaseAppCompatActivity {


    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    private AppCompatActivity mActivity;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;



        setUpToolBar();
    }

    /**
     * Must run after the layout is bound, because it reads the toolbar from the bound app bar
     * layout.
     */
    void setUpToolBar() {

        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title comes from a string resource rather than an intent extra, so it stays the same
        // whatever screen opened this one.
        getSupportActionBar().setTitle(R.string.str_resources);
        // Same case-sensitive "staff" check as the other resource screens; only that user type
        // gets the fixed toolbar color.
        if(mSharedPreference.getUserType().equals("staff")){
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


    /**
     * One handler serves all five category views, and the clicked view's id later decides which
     * screen opens.
     */
    @OnClick({R.id.activity_homeworksTV, R.id.exam_schedulesTV, R.id.study_portionTV, R.id.handoutsTV, R.id.monthly_forecastTV})
    public void onViewClicked(View view) {

        if(mSharedPreference.getUserType().equals("staff")){
            callActivity(view);
        }else{
            callActivity(view);
        }
    }

    /**
     * Each case builds a fresh intent with two extras: "Title" holds the localized heading and
     * "Type" holds a fixed lowercase key. For example, tapping exam_schedulesTV opens
     * ResourcesListActivity with Type "schedule". An id outside the five cases leaves intent
     * unassigned and starts nothing.
     */
    void callActivity(View view){
        Intent intent;
        switch (view.getId()) {
            case R.id.activity_homeworksTV:
                intent = new Intent(this, ResourcesListActivity.class);
                intent.putExtra("Title", getResources().getString(R.string.str_activities_homework));
                intent.putExtra("Type", "homework");
                startActivity(intent);
                break;

            case R.id.exam_schedulesTV:
                intent = new Intent(this, ResourcesListActivity.class);
                intent.putExtra("Title", getResources().getString(R.string.str_exam_schedule));
                intent.putExtra("Type", "schedule");
                startActivity(intent);
                break;

            case R.id.study_portionTV:
                // The study portion entry opens a different activity than the other four but still
                // passes the same two extras, here with Type "material".
                intent = new Intent(this, StudyMaterialActivity.class);
                intent.putExtra("Title", getResources().getString(R.string.scr_study_material));
                intent.putExtra("Type", "material");
                startActivity(intent);
                break;

            case R.id.handoutsTV:
                intent = new Intent(this, ResourcesListActivity.class);
                intent.putExtra("Title", getResources().getString(R.string.str_handouts));
                intent.putExtra("Type", "handouts");
                startActivity(intent);
                break;

            case R.id.monthly_forecastTV:
                intent = new Intent(this, ResourcesListActivity.class);
                intent.putExtra("Title", getResources().getString(R.string.str_monthly_forecast));
                intent.putExtra("Type", "forecast");
                startActivity(intent);
                break;
        }
    }

}
