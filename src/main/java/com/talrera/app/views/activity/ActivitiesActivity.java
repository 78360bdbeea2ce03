/*
 * Shows the current session's activities as an expandable list with one group per month, with
 * today's date above it. onCreate gives the adapter an empty list, then one post asks the server
 * for the month list for this user and session. The answer refills that same list, refreshes the
 * adapter and opens every group.
 */
package com.talrera.app.views.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.ActivityMonthAdapter;
import com.talrera.app.viewsmodel.ActivityMonthModel;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The session's activities grouped by month.
 */
public class ActivitiesActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.expandable_listview)
    ExpandableListView expandable_listview;
    @BindView(R.id.txt_date)
    TextView txt_date;

    /**
     * Shared with the adapter, so it is refilled in place and the adapter is notified.
     */
    private ArrayList<ActivityMonthModel> mList = new ArrayList<>();
    private ActivityMonthAdapter mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_activities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // Full weekday and month names, a two-digit day and a four-digit year, taken from the
        // device's current time.
        txt_date.setText(DateFormat.format("EEEE MMMM dd, yyyy", Calendar.getInstance()));
        mAdapter = new ActivityMonthAdapter(this, mList);
        expandable_listview.setAdapter(mAdapter);
        getMonthActivities();
    }

    void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_activities);
        // Staff get a different toolbar colour, as on the other staff screens.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen like the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void getMonthActivities() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "activity_month_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            // The stored session id goes with the request so the server can answer for that
            // session.
            jsonObject.put("session_id", mSharedPreference.getSessionId());
            jsonObject.put("device_type", "Android");
            logConfig.printP("MonthActivities jsonObject: ", jsonObject.toString());
            new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("MonthActivities response: ", result);
                    parseApiResponse(result);
                }
            }).callPost();
        } catch (JSONException e) {
        }
    }

    void parseApiResponse(String response) {
        try {
            // Cleared first, so a repeated answer replaces the months instead of adding to them.
            mList.clear();
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");
            if (status.equals("true")) {
                JSONArray dataList = mainObj.getJSONArray("data");
                Gson mGson = new Gson();
                for (int i = 0; i < dataList.length(); i++) {
                    mList.add(mGson.fromJson(dataList.getJSONObject(i).toString(), ActivityMonthModel.class));
                }
                // Notified before the loop, so the list view knows every new group when it expands
                // them.
                mAdapter.notifyDataSetChanged();
                // Every month opens, so all activities are visible without tapping a header.
                for (int i = 0; i < mList.size(); i++) {
                    expandable_listview.expandGroup(i);
                }
            } else {
                // A false status shows the server's message instead of refreshing the adapter.
                logConfig.printToast(this, msg);
            }
        } catch (JSONException e) {
        }
    }
}
