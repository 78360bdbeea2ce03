/*
 * Shows a monthly attendance calendar with present, absent and leave counts and the in and out
 * times of a tapped day. One GregorianCalendar, cal_month, is handed to AttendanceCalendarAdapter.
 * The arrow buttons, or taps on cells of neighbouring months, move it one month at a time in
 * place. Each move goes through refreshCalendar, which redraws the grid and header and posts a
 * request for that month. The asynchronous reply fills the counts and attendanceList, which is
 * passed to the adapter and searched by the tap handler for times.
 */
package com.talrera.app.views.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.adapter.AttendanceCalendarAdapter;
import com.talrera.app.viewsmodel.AttendanceModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceCalendarActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.left_arrow)
    RelativeLayout btnLeftArrow;
    @BindView(R.id.right_arrow)
    RelativeLayout btnRightArrow;
    @BindView(R.id.gv_calendar)
    GridView gridView;
    @BindView(R.id.tv_month)
    TextView monthTV;
    @BindView(R.id.txt_present)
    TextView presentTV;
    @BindView(R.id.txt_absent)
    TextView absentTV;
    @BindView(R.id.txt_late)
    TextView leaveTV;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_time_in)
    TextView txtTimeIn;
    @BindView(R.id.txt_time_out)
    TextView txtTimeOut;

    /**
     * cal_month is the shown month and is only changed through set calls, never reassigned after
     * initView, so any reference the adapter keeps to it follows each change.
     */
    private GregorianCalendar cal_month, cal_month_copy;
    private AttendanceCalendarAdapter cal_adapter;

    /**
     * Records of the month last loaded; emptied at the start of each parse and looked up by date
     * when a cell is tapped.
     */
    private ArrayList<AttendanceModel> attendanceList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_attendance_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolBar();
        initView();
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_attendance);

        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    private void initView() {
        // Until a day is tapped, the date label shows today and both times show a dash.
        txtDate.setText(DateUtility.getCurrentDateFormat("EEEE MMMM dd, yyyy"));
        txtTimeIn.setText("-");
        txtTimeOut.setText("-");

        cal_month = (GregorianCalendar) GregorianCalendar.getInstance(Locale.US);
        cal_month.setFirstDayOfWeek(Calendar.SUNDAY);
        cal_month_copy = (GregorianCalendar) cal_month.clone();
        monthTV.setText(android.text.format.DateFormat.format("MMMM yyyy", cal_month));


        // Both arrows move cal_month by one month and then refresh, so the grid, header and server
        // data change together.
        btnLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPreviousMonth();
                refreshCalendar();
            }
        });
        btnRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextMonth();
                refreshCalendar();
            }
        });

        // The adapter is built from cal_month, so it must be created after cal_month is set up and
        // before refreshCalendar, which calls refreshDays on it.
        cal_adapter = new AttendanceCalendarAdapter(this, cal_month);
        gridView.setAdapter(cal_adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // day_string is read statically by grid position; the third dash-separated part of
                // its date string is the day, and leading zeros are dropped, so "05" becomes 5.
                String selectedGridDate = AttendanceCalendarAdapter.day_string.get(position);
                String gridValueString = selectedGridDate.split("-")[2].replaceFirst("^0*", "");
                int gridValue = Integer.parseInt(gridValueString);
                // Cells from the neighbouring months switch the calendar to that month
                if ((gridValue > 10) && (position < 8)) {
                    setPreviousMonth();
                    refreshCalendar();
                } else if ((gridValue < 7) && (position > 28)) {
                    setNextMonth();
                    refreshCalendar();
                }

                // The lookup runs at once against attendanceList as it stands, while the records
                // of a newly shown month arrive later through the network reply.
                studentInOutTime(selectedGridDate);

            }
        });
        refreshCalendar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void setNextMonth() {
        // For a GregorianCalendar the actual maximum of MONTH is December, so month index 11
        // becomes index 0 of the next year, and other months advance by one. Setting day 1 keeps a
        // 31st from carrying into a shorter month.
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month.getActualMaximum(GregorianCalendar.MONTH)) {
            cal_month.set((cal_month.get(GregorianCalendar.YEAR) + 1), cal_month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.set(cal_month.get(GregorianCalendar.YEAR), cal_month.get(GregorianCalendar.MONTH) + 1, 1);
        }
    }

    protected void setPreviousMonth() {
        // Mirror image: January steps back to December of the previous year, every other month
        // back by one, always landing on day 1.
        if (cal_month.get(GregorianCalendar.MONTH) == cal_month.getActualMinimum(GregorianCalendar.MONTH)) {
            cal_month.set((cal_month.get(GregorianCalendar.YEAR) - 1), cal_month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            cal_month.set(cal_month.get(GregorianCalendar.YEAR), cal_month.get(GregorianCalendar.MONTH) - 1, 1);
        }
    }

    public void refreshCalendar() {
        // The adapter's days are refreshed before the grid is told its data changed; then the
        // header is updated and a request for the month goes out.
        cal_adapter.refreshDays();
        cal_adapter.notifyDataSetChanged();
        monthTV.setText(android.text.format.DateFormat.format("MMMM yyyy", cal_month));
        // The month key is cal_month's four-digit year, a dash and its two-digit month.
        getStudentAttendance(android.text.format.DateFormat.format("yyyy-MM", cal_month).toString());

    }

    /**
     * The parameter carries the "yyyy-MM" month key.
     */
    void getStudentAttendance(String monthYear) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "student_attendance");
            // The stored user id and login id go out as stu_id and emp_code, with class, section
            // and user type from shared preferences; month_year selects the month.
            jsonObject.put("stu_id", mSharedPreference.getUserId());
            jsonObject.put("emp_code", mSharedPreference.getAppLoginId());
            jsonObject.put("class_id", mSharedPreference.getStudentClassId());
            jsonObject.put("section_id", mSharedPreference.getStudentSectionId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("month_year", monthYear);
            jsonObject.put("device_type", "Android");


            logConfig.printP("StudentAttendance", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(AttendanceCalendarActivity.this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("StudentAttendance", " response: " + result);
                    parseStudentAttendanceResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only an exact, case-sensitive "true" status updates the view. The counts are emptied first,
     * so another status, or a count the reply leaves out, shows no count of an earlier month.
     */
    void parseStudentAttendanceResponse(String response) {
        try {
            attendanceList.clear();
            presentTV.setText("");
            absentTV.setText("");
            leaveTV.setText("");
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // The message is read only for its side effect: a reply without a "message" key throws
            // here and lands in the catch.
            jsonObject.getString("message");
            Gson gson = new Gson();
            if (status.equals("true")) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                // A missing "data", "count" or any of the three count keys also ends in the catch,
                // after the counts were blanked and before the adapter gets new records.
                JSONObject count = dataObj.getJSONObject("count");
                String present = count.getString("present");
                String absent = count.getString("absent");
                String leave = count.getString("leave");

                // JSONObject.getString turns a JSON null into the text "null", hence the extra
                // check. A skipped count stays empty.
                if (present != null && present.length()>0 && !present.equals("null")){
                    presentTV.setText(present + " Days");
                }
                 if (absent != null && absent.length()>0 && !absent.equals("null")){
                     absentTV.setText(absent + " Days");
                }
                if (leave != null && leave.length()>0 && !leave.equals("null")){
                    // The "leave" count is shown in the txt_late view.
                    leaveTV.setText(leave + " Days");
                }



                // "records" is optional; without it the adapter still receives the now empty list,
                // so it is given no records for the month.
                if (dataObj.has("records")) {
                    JSONArray dataList = dataObj.getJSONArray("records");
                    for (int i = 0; i < dataList.length(); i++) {
                        AttendanceModel attendanceModel = gson.fromJson(dataList.getJSONObject(i).toString(), AttendanceModel.class);
                        attendanceList.add(attendanceModel);
                    }
                }
                cal_adapter.setAttendanceArray(attendanceList);

                // Loading a month clears any times shown for a previously tapped day.
                txtTimeIn.setText("-");
                txtTimeOut.setText("-");
            }
        } catch (JSONException e) {
            // On a failed parse the counts stay blank from the reset at the top, and both times
            // show a dash.
            txtTimeIn.setText("-");
            txtTimeOut.setText("-");
            e.printStackTrace();
        }
    }


    private void studentInOutTime(String date) {
        // Both times start as a dash, so a day with no matching record shows dashes.
        txtTimeIn.setText("-");
        txtTimeOut.setText("-");
        txtDate.setText(DateUtility.convertDateFormatFromTo(date, "EEEE MMMM dd, yyyy", "yyyy-MM-dd"));
        // Linear search by exact date string; the first matching record wins and the loop stops.
        for (int i = 0; i < attendanceList.size(); i++) {
            AttendanceModel attendanceModel = attendanceList.get(i);
            if (attendanceModel.getDate().equals(date)) {
                if (attendanceModel.getIntime().length() > 0) {
                    // Times arrive as "yyyy-MM-dd HH:mm:ss" and show in 12-hour form, so a stored
                    // 14:05:00 displays as 02:05 followed by the AM/PM marker; an empty time shows
                    // a dash.
                    txtTimeIn.setText(DateUtility.convertDateTwoFormat(attendanceModel.getIntime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                } else {
                    txtTimeIn.setText("-");
                }
                if (attendanceModel.getOuttime().length() > 0) {
                    txtTimeOut.setText(DateUtility.convertDateTwoFormat(attendanceModel.getOuttime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
                } else {
                    txtTimeOut.setText("-");
                }
                break;
            }
        }
    }
}
