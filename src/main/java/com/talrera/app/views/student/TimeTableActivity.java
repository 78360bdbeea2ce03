/*
 * Shows a student's weekly timetable as six day tabs, six lecture rows and two break rows, filled
 * from a server reply. onCreate styles the toolbar, marks Monday as selected, collects each row's
 * text views into parallel arrays indexed 0 to 5, then posts a "timetable" request with the stored
 * class and section ids. The reply is parsed with Gson into per-day lists held in fields, and
 * Monday is drawn. Tapping a day tab recolours the dividers and redraws the rows from those same
 * lists without a new request; a failed status or parse hides the body and shows the error text
 * instead.
 */
package com.talrera.app.views.student;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.TimeTableModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


/**
 * Screen state lives in the bound views and the per-day list fields; the lists change only when a
 * reply is parsed, and every redraw goes through prepareData.
 */
public class TimeTableActivity extends BaseAppCompatActivity {

    /**
     * Holds the toolbar that setUpToolBar looks up and installs as the action bar.
     */
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    /**
     * One divider sits under each day tab; ChangeHeaderDividerBackground gives exactly one of them
     * colorPrimary to mark the selected day.
     */
    @BindView(R.id.divider_monday)
    View dividerMonday;

    @BindView(R.id.divider_tuesday)
    View dividerTuesday;

    @BindView(R.id.divider_wednesday)
    View dividerWednesday;

    @BindView(R.id.divider_thursday)
    View dividerThursday;

    @BindView(R.id.divider_friday)
    View dividerFriday;

    @BindView(R.id.divider_saturday)
    View dividerSaturday;


    /**
     * Each lecture row container holds children with the same ids, so initWidgets must search
     * inside each container rather than the whole activity to reach the right row.
     */
    @BindView(R.id.lecture_layout_one)
    RelativeLayout lectureOneContainer;

    @BindView(R.id.lecture_layout_two)
    RelativeLayout lectureTwoContainer;

    @BindView(R.id.lecture_layout_there)
    RelativeLayout lectureThreeContainer;

    @BindView(R.id.lecture_layout_four)
    RelativeLayout lectureFourContainer;

    @BindView(R.id.lecture_layout_five)
    RelativeLayout lectureFiveContainer;
    @BindView(R.id.lecture_layout_six)
    RelativeLayout lectureSixContainer;

    @BindView(R.id.monday_container)
    RelativeLayout mondayContainer;

    @BindView(R.id.tuesday_container)
    RelativeLayout tuesdayContainer;
    @BindView(R.id.wednesday_container)
    RelativeLayout wednesdayContainer;

    @BindView(R.id.thursday_container)
    RelativeLayout thursdayContainer;
    @BindView(R.id.friday_container)
    RelativeLayout fridayContainer;

    @BindView(R.id.saturday_container)
    RelativeLayout saturdayContainer;

    /**
     * The two break rows show a "start-end" range taken from breaksList entries 0 and 1.
     */
    @BindView(R.id.short_break_one)
    TextView mShortBreakOne;

    @BindView(R.id.short_break_two)
    TextView mShortBreakTwo;

    /**
     * Shown, with mBodyContainer hidden, when the reply has a non-success status or cannot be
     * parsed.
     */
    @BindView(R.id.txt_error_time_table)
    TextView mTxtErrorMessage;

    @BindView(R.id.time_table_container)
    RelativeLayout mBodyContainer;

    /**
     * Parallel arrays of length 6 built in initWidgets, where index i is lecture row i from the
     * top; they are null until initWidgets runs, so prepareData must not run before it.
     */
    private TextView[] subjectNameArray, teacherNameArray, startTimeArray, endTimeArray;
    private ImageView[] teacherImageArray;

    /**
     * Start empty so that a redraw before any reply shows blank rows; parseTimeTableResponse
     * replaces each list with the one from the reply rather than appending to it.
     */
    private List<TimeTableModel.Monday> mondayList = new ArrayList<>();
    private List<TimeTableModel.Tuesday> tuesdayList = new ArrayList<>();
    private List<TimeTableModel.Wednesday> wednesdayList = new ArrayList<>();
    private List<TimeTableModel.Thursay> thursayList = new ArrayList<>();
    private List<TimeTableModel.Friday> fridayList = new ArrayList<>();
    private List<TimeTableModel.Saturday> saturdayList = new ArrayList<>();
    /**
     * Only entries 0 and 1 are ever read; prepareData checks this list for null and emptiness
     * because it comes straight from the reply.
     */
    private List<TimeTableModel.Break> breaksList = new ArrayList<>();


    /**
     * Layout resource handed to the base activity for this screen.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_time_table;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUpToolBar and initWidgets read the bound view fields, so these calls rely on the
        // views being bound once super.onCreate returns.
        super.onCreate(savedInstanceState);

        setUpToolBar();
        // Monday is marked selected up front because the first reply is always drawn as Monday.
        ChangeHeaderDividerBackground(1);
        // Must come before the request, since the reply handler calls prepareData, which writes
        // through the row arrays.
        initWidgets();
        callTimeTableService();
    }


    /**
     * Installs the toolbar as the action bar with an up arrow, which onOptionsItemSelected turns
     * into a back press.
     */
    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_time_table);
        // The comparison is exact and case-sensitive, so only a stored type of exactly "staff"
        // gets the alternative toolbar colour.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }


    /**
     * Fills the six lecture rows for one day, where dayKey is a lowercase day key such as
     * "monday". Slot i of the day's list goes to row i, in list order.
     */
    private void prepareData(String dayKey) {

        // Stays -1 for any unrecognised dayKey, so no lecture row is touched but the break rows
        // are still filled below.
        int day = -1;
        // Matching is exact and case-sensitive, and each key must equal the string onClick passes;
        // for example the Thursday tab passes "thrusday", which lands on 3.
        switch (dayKey) {
            case "monday":
                day = 0;
                break;
            case "tuesday":
                day = 1;
                break;
            case "wednesday":
                day = 2;
                break;
            case "thrusday":
                day = 3;
                break;
            case "friday":
                day = 4;
                break;
            case "saturday":
                day = 5;
                break;
        }


        // All six rows are emptied first, so a shorter day leaves no periods of the day shown
        // before in its remaining rows.
        for (int i = 0; i < 6; i++) {
            subjectNameArray[i].setText("");
            teacherNameArray[i].setText("");
            startTimeArray[i].setText("");
            endTimeArray[i].setText("");
        }

        // Each day shows its own lecture times.
        switch (day) {
            case 0:
                // The i < 6 bound caps the rows at six: with 8 Monday entries only the first 6 are
                // shown, and with 3 entries rows 3 to 5 stay blank from the clearing loop.
                for (int i = 0; i < mondayList.size() && i < 6; i++) {
                    subjectNameArray[i].setText(mondayList.get(i).getSubject());
                    teacherNameArray[i].setText(mondayList.get(i).getStaffName());
                    // Start and end times pass through DateUtility.convertDateFormat with the
                    // pattern "HH:mm" before display.
                    startTimeArray[i].setText(DateUtility.convertDateFormat(mondayList.get(i).getStartTime(), "HH:mm"));
                    endTimeArray[i].setText(DateUtility.convertDateFormat(mondayList.get(i).getEndTime(), "HH:mm"));

                }

                break;
            case 1:

                for (int i = 0; i < tuesdayList.size() && i < 6; i++) {
                    subjectNameArray[i].setText(tuesdayList.get(i).getSubject());
                    teacherNameArray[i].setText(tuesdayList.get(i).getStaffName());
                    startTimeArray[i].setText(DateUtility.convertDateFormat(tuesdayList.get(i).getStartTime(), "HH:mm"));
                    endTimeArray[i].setText(DateUtility.convertDateFormat(tuesdayList.get(i).getEndTime(), "HH:mm"));

                }
                break;
            case 2:
                for (int i = 0; i < wednesdayList.size() && i < 6; i++) {
                    subjectNameArray[i].setText(wednesdayList.get(i).getSubject());
                    teacherNameArray[i].setText(wednesdayList.get(i).getStaffName());
                    startTimeArray[i].setText(DateUtility.convertDateFormat(wednesdayList.get(i).getStartTime(), "HH:mm"));
                    endTimeArray[i].setText(DateUtility.convertDateFormat(wednesdayList.get(i).getEndTime(), "HH:mm"));

                }
                break;
            case 3:
                for (int i = 0; i < thursayList.size() && i < 6; i++) {
                    subjectNameArray[i].setText(thursayList.get(i).getSubject());
                    teacherNameArray[i].setText(thursayList.get(i).getStaffName());
                    startTimeArray[i].setText(DateUtility.convertDateFormat(thursayList.get(i).getStartTime(), "HH:mm"));
                    endTimeArray[i].setText(DateUtility.convertDateFormat(thursayList.get(i).getEndTime(), "HH:mm"));

                }
                break;
            case 4:
                for (int i = 0; i < fridayList.size() && i < 6; i++) {
                    subjectNameArray[i].setText(fridayList.get(i).getSubject());
                    teacherNameArray[i].setText(fridayList.get(i).getStaffName());
                    startTimeArray[i].setText(DateUtility.convertDateFormat(fridayList.get(i).getStartTime(), "HH:mm"));
                    endTimeArray[i].setText(DateUtility.convertDateFormat(fridayList.get(i).getEndTime(), "HH:mm"));

                }
                break;
            case 5:
                for (int i = 0; i < saturdayList.size() && i < 6; i++) {
                    subjectNameArray[i].setText(saturdayList.get(i).getSubject());
                    teacherNameArray[i].setText(saturdayList.get(i).getStaffName());
                    startTimeArray[i].setText(DateUtility.convertDateFormat(saturdayList.get(i).getStartTime(), "HH:mm"));
                    endTimeArray[i].setText(DateUtility.convertDateFormat(saturdayList.get(i).getEndTime(), "HH:mm"));

                }
                break;
        }

        // A null or empty break list leaves both break rows with their previous text.
        if (breaksList != null && breaksList.size()>0) {

            String firstBreakStartTime, firstBreakEndTime, secondBreakStartTime, secondBreakEndTime;

            // Entry 0 fills the first break row and entry 1, when the school has one, the second.
            firstBreakStartTime = DateUtility.convertDateFormat(breaksList.get(0).getStartTime(), "HH:mm");
            firstBreakEndTime = DateUtility.convertDateFormat(breaksList.get(0).getEndTime(), "HH:mm");


            // The row text is the two formatted times joined by a hyphen, so a break from 10:30 to
            // 10:45 reads "10:30-10:45".
            mShortBreakOne.setText(firstBreakStartTime + "-" + firstBreakEndTime);
            // With a single break entry, the second break row keeps whatever text it already had.
            if (breaksList.size() > 1) {
                secondBreakStartTime = DateUtility.convertDateFormat(breaksList.get(1).getStartTime(), "HH:mm");
                secondBreakEndTime = DateUtility.convertDateFormat(breaksList.get(1).getEndTime(), "HH:mm");
                mShortBreakTwo.setText(secondBreakStartTime + "-" + secondBreakEndTime);
            }
        }

    }


    /**
     * Builds the five row arrays, each of length 6, so that row i of the screen is reached through
     * index i of every array.
     */
    private void initWidgets() {

        teacherImageArray = new ImageView[6];
        subjectNameArray = new TextView[6];
        teacherNameArray = new TextView[6];
        startTimeArray = new TextView[6];
        endTimeArray = new TextView[6];

        // Rows 2 and 5 (indices 1 and 4) get the gray background, giving the list its alternating
        // shading.
        lectureTwoContainer.setBackgroundColor(getResources().getColor(R.color.gray_bg_color));
        lectureFiveContainer.setBackgroundColor(getResources().getColor(R.color.gray_bg_color));

        // findViewById is called on the row container, so it returns that row's own child even
        // though all six rows share the ids.
        subjectNameArray[0] = lectureOneContainer.findViewById(R.id.txt_subject);
        teacherNameArray[0] = lectureOneContainer.findViewById(R.id.txt_teacher_name);
        startTimeArray[0] = lectureOneContainer.findViewById(R.id.txt_start_time);
        endTimeArray[0] = lectureOneContainer.findViewById(R.id.txt_end_time);
        teacherImageArray[0] = lectureOneContainer.findViewById(R.id.teacher_image);

        subjectNameArray[1] = lectureTwoContainer.findViewById(R.id.txt_subject);
        teacherNameArray[1] = lectureTwoContainer.findViewById(R.id.txt_teacher_name);
        startTimeArray[1] = lectureTwoContainer.findViewById(R.id.txt_start_time);
        endTimeArray[1] = lectureTwoContainer.findViewById(R.id.txt_end_time);
        teacherImageArray[1] = lectureTwoContainer.findViewById(R.id.teacher_image);

        subjectNameArray[2] = lectureThreeContainer.findViewById(R.id.txt_subject);
        teacherNameArray[2] = lectureThreeContainer.findViewById(R.id.txt_teacher_name);
        startTimeArray[2] = lectureThreeContainer.findViewById(R.id.txt_start_time);
        endTimeArray[2] = lectureThreeContainer.findViewById(R.id.txt_end_time);
        teacherImageArray[2] = lectureThreeContainer.findViewById(R.id.teacher_image);

        subjectNameArray[3] = lectureFourContainer.findViewById(R.id.txt_subject);
        teacherNameArray[3] = lectureFourContainer.findViewById(R.id.txt_teacher_name);
        startTimeArray[3] = lectureFourContainer.findViewById(R.id.txt_start_time);
        endTimeArray[3] = lectureFourContainer.findViewById(R.id.txt_end_time);
        teacherImageArray[3] = lectureFourContainer.findViewById(R.id.teacher_image);


        subjectNameArray[4] = lectureFiveContainer.findViewById(R.id.txt_subject);
        teacherNameArray[4] = lectureFiveContainer.findViewById(R.id.txt_teacher_name);
        startTimeArray[4] = lectureFiveContainer.findViewById(R.id.txt_start_time);
        endTimeArray[4] = lectureFiveContainer.findViewById(R.id.txt_end_time);
        teacherImageArray[4] = lectureFiveContainer.findViewById(R.id.teacher_image);

        subjectNameArray[5] = lectureSixContainer.findViewById(R.id.txt_subject);
        teacherNameArray[5] = lectureSixContainer.findViewById(R.id.txt_teacher_name);
        startTimeArray[5] = lectureSixContainer.findViewById(R.id.txt_start_time);
        endTimeArray[5] = lectureSixContainer.findViewById(R.id.txt_end_time);
        teacherImageArray[5] = lectureSixContainer.findViewById(R.id.teacher_image);

    }


    /**
     * Bound to all six day tabs; each tab passes the 1-based divider index and the day key that
     * prepareData understands.
     */
    @OnClick({R.id.monday_container, R.id.tuesday_container, R.id.wednesday_container, R.id.thursday_container, R.id.friday_container, R.id.saturday_container})
    public void onClick(View view) {
        // The divider index here runs 1 to 6 while prepareData maps the key to 0 to 5, so Tuesday
        // is 2 here and 1 there.
        switch (view.getId()) {
            case R.id.monday_container:
                ChangeHeaderDividerBackground(1);
                prepareData("monday");
                break;
            case R.id.tuesday_container:
                ChangeHeaderDividerBackground(2);
                prepareData("tuesday");
                break;
            case R.id.wednesday_container:
                ChangeHeaderDividerBackground(3);
                prepareData("wednesday");
                break;
            case R.id.thursday_container:
                ChangeHeaderDividerBackground(4);
                prepareData("thrusday");
                break;
            case R.id.friday_container:
                ChangeHeaderDividerBackground(5);
                prepareData("friday");
                break;
            case R.id.saturday_container:
                ChangeHeaderDividerBackground(6);
                prepareData("saturday");
                break;
        }
    }


    /**
     * Recolours all six dividers on every call, so the selected one is colorPrimary and the rest
     * gray_dark_color; a value outside 1 to 6 changes nothing.
     */
    private void ChangeHeaderDividerBackground(int value) {
        switch (value) {
            case 1:
                dividerMonday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dividerTuesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerWednesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerThursday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerFriday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerSaturday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                break;
            case 2:
                dividerMonday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerTuesday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dividerWednesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerThursday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerFriday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerSaturday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                break;

            case 3:
                dividerMonday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerTuesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerWednesday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dividerThursday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerFriday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerSaturday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                break;

            case 4:
                dividerMonday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerTuesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerWednesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerThursday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dividerFriday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerSaturday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                break;

            case 5:
                dividerMonday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerTuesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerWednesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerThursday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerFriday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                dividerSaturday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                break;

            case 6:
                dividerMonday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerTuesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerWednesday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerThursday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerFriday.setBackgroundColor(getResources().getColor(R.color.gray_dark_color));
                dividerSaturday.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;

        }
    }


    /**
     * The up arrow enabled in setUpToolBar arrives as android.R.id.home and is treated as a back
     * press; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the timetable request and routes the raw reply string to parseTimeTableResponse
     * through the ServiceResponse callback.
     */
    void callTimeTableService() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "timetable");
            // The class and section ids come from the stored preferences, so the timetable is for
            // the student's own class and section.
            jsonObject.put("fk_class_master_id", mSharedPreference.getStudentClassId());
            jsonObject.put("fk_section_id", mSharedPreference.getStudentSectionId());
            logConfig.printP("TimeTable", "  jsonObject: " + jsonObject.toString());
            // The callback receives the raw reply text, which is logged and then handed on
            // unchanged for parsing.
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("TimeTable", " result: " + result);
                    parseTimeTableResponse(result);
                }
            });
            // Without a cached time table, show the progress indicator
            String timeTable = SharedStorage.getInstance(this).getTimeTableData();
            if (timeTable == null || timeTable.isEmpty()) {
                networkManager.callPost();
            } else {
                networkManager.callPostWithoutProgress();
            }

        } catch (Exception e) {
            // A failure while building or sending the request is only printed, so the screen keeps
            // its empty rows.
            e.printStackTrace();
        }
    }


    /**
     * Parses the reply, stores the day lists and breaks on success, and always ends by drawing
     * Monday unless parsing throws.
     */
    void parseTimeTableResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Gson gson = new Gson();
            TimeTableModel timeTableModel;
            // The reply is first parsed as a JSONObject, so text that is not JSON throws and
            // reaches the catch before Gson runs.
            timeTableModel = gson.fromJson(jsonObject.toString(), TimeTableModel.class);
            TimeTableModel.Data responseData = timeTableModel.getData();
            String status = timeTableModel.getStatus();
            // A missing status makes this call throw, which the catch turns into the error view.
            if (status.equalsIgnoreCase("success")) {
                // Cache the response
                SharedStorage.getInstance(this).setTimeTableData(response);
                // Each day list is replaced by the reply's list; later tab taps redraw from these
                // fields without a new request.
                mondayList = responseData.getMonday();
                tuesdayList = responseData.getTuesday();
                wednesdayList = responseData.getWednesday();
                thursayList = responseData.getThursay();
                fridayList = responseData.getFriday();
                saturdayList = responseData.getSaturday();
                breaksList = responseData.getBreaks();
            } else {
                // On a non-success status the lists keep their earlier contents, and the body is
                // hidden before Monday is drawn below.
                mBodyContainer.setVisibility(View.GONE);
                mTxtErrorMessage.setVisibility(View.VISIBLE);
            }
            // Runs on both branches, matching the Monday divider set in onCreate.
            prepareData("monday");
        } catch (Exception e) {
            // Any parse or drawing failure leads to the same error view as a non-success status.
            mBodyContainer.setVisibility(View.GONE);
            mTxtErrorMessage.setVisibility(View.VISIBLE);
        }
    }


}
