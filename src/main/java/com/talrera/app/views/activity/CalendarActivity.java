/*
 * Shows a month calendar grid with the activities of the displayed month, fetched from the server
 * one month at a time. initView builds cal_month at the current month and hands that same object
 * to CalendarAdapter. The arrows, and clicks on days of neighbouring months, change cal_month in
 * place and call refreshCalendar, which rebuilds the grid, resets the header and details, and
 * requests activity_list for that month. parseApiResponse turns the reply into mList, giving named
 * activities a cycling colour number, and passes it to the adapter. Clicking a day shows the title
 * and description of the first activity dated that day.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.adapter.CalendarAdapter;
import com.talrera.app.viewsmodel.ActivityModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CalendarActivity extends BaseAppCompatActivity {

    /**
     * cal_month is the displayed month and is changed in place by the month setters.
     */
    private GregorianCalendar cal_month, cal_month_copy;
    private CalendarAdapter cal_adapter;
    /**
     * Activities of the last parsed month; the list is cleared at the start of each parse and
     * searched by getClickDate.
     */
    private ArrayList<ActivityModel> mList = new ArrayList<>();
    private AppCompatActivity mActivity;

    @BindView(R.id.tv_month)
    TextView monthTV;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.calendar_header)
    RelativeLayout calendar_header;
    @BindView(R.id.gv_calendar)
    GridView gridView;
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_act_desc)
    TextView actDescTV;
    @BindView(R.id.txt_act_title)
    TextView actTitleTV;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActivity = this;
        setUpToolBar();
        initView();
    }

    void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_calendar);

        // Staff users get a brown toolbar and header; other user types keep the layout's look.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            calendar_header.setBackgroundResource(R.drawable.rect_brown_btn);
        }

    }

    void initView() {
        // Uses the US locale with Sunday as the first weekday, starting at the current date.
        cal_month = (GregorianCalendar) GregorianCalendar.getInstance(Locale.US);
        cal_month.setFirstDayOfWeek(Calendar.SUNDAY);
        cal_month_copy = (GregorianCalendar) cal_month.clone();

        monthTV.setText(DateFormat.format("MMMM yyyy", cal_month));
        // The full-date line shows the starting date and is not changed by month navigation.
        txtDate.setText(DateFormat.format("EEEE MMMM dd, yyyy", cal_month));

        cal_adapter = new CalendarAdapter(this, cal_month);
        gridView.setAdapter(cal_adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // day_string is a static list on the adapter, indexed by grid position and holding
                // dates in yyyy-MM-dd form.
                String selectedGridDate = CalendarAdapter.day_string.get(position);
                // replaceFirst strips leading zeros, so "02" becomes "2" before parsing.
                String gridValueString = selectedGridDate.split("-")[2].replaceFirst(
                        "^0*", "");// taking last part of date. ie; 2 from 2012-12-02.
                // Cells outside the month are detected from the day number and the position: a day
                // above 10 in the first eight cells, such as 29 at position 3, belongs to the
                // previous month, and a day below 7 after position 28, such as 4 at position 33,
                // belongs to the next.
                int gridValue = Integer.parseInt(gridValueString);
                // navigate to next or previous month on clicking offdays.
                if ((gridValue > 10) && (position < 8)) {
                    setPreviousMonth();
                    refreshCalendar();
                } else if ((gridValue < 7) && (position > 28)) {
                    setNextMonth();
                    refreshCalendar();
                }

                // The detail lookup runs on every click, including clicks that switched months.
                getClickDate(selectedGridDate);
            }
        });
        refreshCalendar();
    }

    /**
     * Searches linearly for the first activity whose date string equals the clicked date; with no
     * match, both texts are cleared.
     */
    void getClickDate(String selectedGridDate) {
        String actDetails = "";
        String actTitle = "";
        for (int i = 0; i < mList.size(); i++) {
            ActivityModel model = mList.get(i);
            if (model.getAct_date().equals(selectedGridDate)) {
                actDetails = model.getAct_desc();
                actTitle = model.getAct_name();
                break;
            }
        }
        actTitleTV.setText(actTitle);
        actDescTV.setText(actDetails);
    }

    /**
     * The arrows step the month and reload; the activities link opens ActivitiesActivity.
     */
    @OnClick({R.id.left_arrow, R.id.right_arrow, R.id.txt_activities})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_arrow:
                setPreviousMonth();
                refreshCalendar();
                break;
            case R.id.right_arrow:
                setNextMonth();
                refreshCalendar();
                break;
            case R.id.txt_activities:
                startActivity(new Intent(this, ActivitiesActivity.class));
                break;
        }
    }

    /**
     * Next Month
     */
    protected void setNextMonth() {
        // MONTH runs from 0 to 11. From the last month it jumps to day 1 of the first month of the
        // next year; otherwise to day 1 of the next month, so a 31st cannot skip a month.
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            cal_month.set(cal_month.get(GregorianCalendar.YEAR) + 1,
                    cal_month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.set(cal_month.get(GregorianCalendar.YEAR),
                    cal_month.get(GregorianCalendar.MONTH) + 1, 1);
        }

    }

    /**
     * Mirrors setNextMonth: from the first month (0) it moves to day 1 of month 11 in the previous
     * year, otherwise to day 1 of the month before.
     */
    protected void setPreviousMonth() {
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            cal_month.set(cal_month.get(GregorianCalendar.YEAR) - 1,
                    cal_month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.set(cal_month.get(GregorianCalendar.YEAR),
                    cal_month.get(GregorianCalendar.MONTH) - 1, 1);
        }


    }

    /**
     * Rebuilds the grid, updates the header, blanks the details and requests the month's
     * activities; the key uses one-based months, so a MONTH value of 2 becomes 03.
     */
    void refreshCalendar() {

        cal_adapter.refreshDays();
        cal_adapter.notifyDataSetChanged();
        monthTV.setText(DateFormat.format("MMMM yyyy", cal_month));
        actTitleTV.setText("");
        actDescTV.setText("");
        getActivitiesList(DateFormat.format("yyyy-MM", cal_month).toString());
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
     * Call API for getting activities list
     */
    void getActivitiesList(String year_month) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "activity_list");
            // Sends the user id and user type along with the month key.
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("month_year", year_month);
            jsonObject.put("device_type", "Android");
            logConfig.printP("Activities jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("Activities response: ", result);
                    parseApiResponse(result);
                }
            });
            // callPost sends the request, and the reply reaches parseApiResponse through the
            // callback.
            networkManager.callPost();


        } catch (JSONException e) {

        }
    }

    /**
     * Parsing activities response
     */
    void parseApiResponse(String response) {
        try {
            // Clearing first means a failed parse leaves only the items added before the failure,
            // and the catch hands those to the adapter.
            mList.clear();
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");

            Gson mGson = new Gson();
            ActivityModel model = null;

            if (status.equals("true")) {
                JSONArray dataList = mainObj.getJSONArray("data");
                // pos cycles through colour numbers 1 to 6, counting named activities only: names
                // A, empty, B and C get 1, none, 2 and 3, and a seventh named activity starts
                // again at 1.
                int pos = 1;
                for (int i = 0; i < dataList.length(); i++) {
                    model = mGson.fromJson(dataList.getJSONObject(i).toString(), ActivityModel.class);
                    // Dates are cut from yyyy-MM-dd hh:mm:ss to yyyy-MM-dd so that they compare
                    // equal to the grid's day strings in getClickDate.
                    model.setAct_date(DateUtility.convertDateTwoFormat(model.getAct_date(), "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd"));
                    if (model.getAct_name() != null && model.getAct_name().length() > 0) {
                        if (pos == 1) {
                            model.setAct_color(pos);
                            pos++;
                        } else if (pos == 2) {
                            model.setAct_color(pos);
                            pos++;
                        } else if (pos == 3) {
                            model.setAct_color(pos);
                            pos++;
                        } else if (pos == 4) {
                            model.setAct_color(pos);
                            pos++;
                        } else if (pos == 5) {
                            model.setAct_color(pos);
                            pos++;
                        } else if (pos == 6) {
                            model.setAct_color(pos);
                            pos = 1;
                        }
                    }
                    mList.add(model);
                }
                cal_adapter.setActivities(mList);

            } else {
                // On a status other than "true", the server message is shown as a toast and the
                // adapter is not given the cleared list.
                logConfig.printToast(mActivity, msg);
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing field still hands the list to the adapter, then shows
            // the no-data message.
            cal_adapter.setActivities(mList);
            logConfig.printToast(mActivity, getString(R.string.str_no_data_message));
        }
    }


}
