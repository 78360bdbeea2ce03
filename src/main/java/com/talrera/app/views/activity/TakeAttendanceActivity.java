/*
 * Lets the user pick a class and section, load that section's students for a date, mark each one,
 * and post the marks for today's date. Control runs as a cascade: the class list fills the class
 * spinner, a class selection requests its sections, and a section selection requests the students
 * for the current classId, sectionId and currDate. The student list is shared by the adapter
 * callback, which records each mark, and the submit path, which serialises the list. The arrow
 * buttons move currDate a day at a time and reload, but submission is refused unless currDate is
 * still today.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.views.adapter.TakeAttendanceAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.DailyAttendanceModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeAttendanceActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;

    @BindView(R.id.txt_message)
    TextView txt_message;

    @BindView(R.id.classSP)
    Spinner classSP;

    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;

    @BindView(R.id.presentTV)
    TextView presentTV;

    @BindView(R.id.absentTV)
    TextView absentTV;

    @BindView(R.id.leaveTV)
    TextView leaveTV;

    private Activity mActivity;

    /**
     * Students shown for the current class, section and date. parseStudentsResponse refills this
     * same instance in place and the adapter callback changes its rows, so it is exactly what
     * callServiceTakeAttendance submits.
     */
    private List<DailyAttendanceModel> arrStudentsList = new ArrayList<>();
    private TakeAttendanceAdapter takeAttendanceAdapter;

    /**
     * Backing lists for the two spinners. A spinner position indexes straight into its list, so
     * each list is only rebuilt together with a new adapter.
     */
    private List<ClassModel> mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();

    /**
     * Current selection, sent with every student and submit request; empty until the spinners
     * report a selection.
     */
    private String classId = "";
    private String sectionId = "";
    /**
     * Date in yyyy-MM-dd form, used for requests and for the today check. The longer text in
     * txt_message is the same day for display and is shifted separately by the arrow buttons.
     */
    private String currDate = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_take_attendance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // The same day in two patterns: the compact one for requests and comparison, the long one
        // only for display and later day shifts.
        currDate = DateUtility.getCurrentDate("yyyy-MM-dd");
        txt_message.setText(DateUtility.getCurrentDate("EEEE dd MMMM yyyy"));

        // The adapter is created before setSelection starts any request, so takeAttendanceAdapter
        // already exists when parseStudentsResponse calls setList.
        setUpToolBar();
        setUpAdapter();
        setSelection();
    }

    void setUpToolBar(){
        // The title is read from the launching intent's "Title" extra.
        String title = getIntent().getStringExtra("Title");
        Toolbar mToolbar = (Toolbar) mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);

        // Staff users get a different toolbar colour; other user types keep the layout's default.
        if (mSharedPreference.getUserType().equals("staff")){
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    void setUpAdapter(){
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        takeAttendanceAdapter = new TakeAttendanceAdapter(this, new TakeAttendanceAdapter.AdapterCallBack() {
            @Override
            public void viewItemClick(DailyAttendanceModel objModel, int position) {
                // The adapter reports the changed row. Copying its check value into
                // arrStudentsList at the same position keeps the list that will be submitted in
                // step with the screen, and setList redraws it.
                logConfig.printP("ViewItemClick ", "Name: " + objModel.getFirst_name() + " Check: " + objModel.getCheck());

                arrStudentsList.get(position).setCheck(objModel.getCheck());
                takeAttendanceAdapter.setList(arrStudentsList);
            }
        });
        mRecyclerView.setAdapter(takeAttendanceAdapter);
    }

    void setSelection(){
        // Starts the cascade: the class reply sets classSP's adapter, each class selection then
        // fetches sections, and each section selection fetches students.
        getClassData();

        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // With an empty class list no section request is made and classId keeps its last
                // value.
                if (mArrayClass != null && mArrayClass.size() > 0) {
                    classId = mArrayClass.get(position).getClass_id();
                    getClassSectionData(classId);
                    logConfig.printP("mArrayClass ", "classId: " + classId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Each section selection reloads the students using the current classId and
                // currDate.
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    sectionId = mArrayClassSection.get(position).getSection_id();
                    logConfig.printP("mArrayClassSection ", "sectionId: " + sectionId);
                    getStudentsList();
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    @OnClick({R.id.arrowLeftBtn, R.id.arrowRightBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arrowLeftBtn:
                // The request date and the displayed date both move back one day, each parsed with
                // its own pattern, and the list is then reloaded for the new day.
                currDate = DateUtility.getPreviousDate(currDate, "yyyy-MM-dd");
                txt_message.setText(DateUtility.getPreviousDate(txt_message.getText().toString(), "EEEE dd MMMM yyyy"));

                getStudentsList();
                break;
            case R.id.arrowRightBtn:
                // Same as the left arrow but one day forward.
                currDate = DateUtility.getNextDate(currDate, "yyyy-MM-dd");
                txt_message.setText(DateUtility.getNextDate(txt_message.getText().toString(), "EEEE dd MMMM yyyy"));
                getStudentsList();
                break;
            case R.id.submitBtn:
                callServiceTakeAttendance();
                break;
        }
    }

    /**
     * Builds the payload as comma-separated "studentid-check" pairs in list order; for example,
     * students 12 marked "p" and 15 marked "a" give "12-p,15-a". An empty list gives an empty
     * string.
     */
    void callServiceTakeAttendance(){
        String pAAttendance = "";
        // Only "p" and "l" are counted; every other check value counts as absent in the totals
        // below.
        int present = 0, leave = 0;

        if(arrStudentsList.size() > 0){
            for(int i=0;i<arrStudentsList.size();i++){
                if(arrStudentsList.get(i).getCheck().equals("p")) present++;
                else if(arrStudentsList.get(i).getCheck().equals("l")) leave++;

                if(pAAttendance.length() == 0){
                    pAAttendance = arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getCheck();
                }else{
                    pAAttendance = pAAttendance + "," + arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getCheck();
                }
            }
        }

        // The string and counts are built first, but this check returns before anything is shown
        // or sent. Only today's date is ever submitted; any other day gets a toast instead.
        if(!currDate.equals(DateUtility.getCurrentDate("yyyy-MM-dd"))) {
            logConfig.printToast(mActivity, "Attendance can take only current date.");
            return;
        }

        // Totals reflect the marks as they stand at submit time, and absent is the remainder: 30
        // students with 20 present and 3 on leave show 7 absent.
        presentTV.setText("Present: " + present);
        leaveTV.setText("Leave: " + leave);
        absentTV.setText("Absent: " + (arrStudentsList.size() - (present + leave)));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "daily_attendance_master");
            jsonObject.put("staff_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("pr_ab_json", pAAttendance);

            // cdate is the attendance day, while cdate_time is the moment of submission.
            jsonObject.put("cdate", currDate);
            jsonObject.put("cdate_time", DateUtility.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

            jsonObject.put("device_type", "Android");

            logConfig.printP("TakeAttendance", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject,
                    new ServiceResponse() {
                        @Override
                        public void requestResponse(String response) {
                            logConfig.printP("TakeAttendance ", "response: " + response);
                            try {
                                // The reply's message is shown as a toast. A reply missing
                                // "status" or "message" ends in the JSONException catch, so no
                                // toast appears.
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");
                                String message = jsonObject.getString("message");
                                logConfig.printToast(mActivity, message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            networkManager.callPost();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests the classes for the stored user id and user type; the reply goes to
     * getClassResponse.
     */
    void getClassData(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");
            logConfig.printP("class_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("class_list response: ", response);
                    getClassResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void getClassResponse(String response){
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");

            // The list is cleared before the status check, so a reply whose status is not "true"
            // leaves classSP with an empty adapter.
            mArrayClass.clear();
            if(status.equals("true")){
                JSONArray objArray = mainObj.getJSONArray("data");

                ClassModel model;
                Gson gson = new Gson();
                // Gson maps each data entry onto a ClassModel, and spinner order follows the order
                // of the reply.
                for(int i=0;i<objArray.length();i++) {
                    model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    mArrayClass.add(model);
                }
            }

            // A fresh adapter is set on every reply so spinner positions match the rebuilt
            // mArrayClass.
            ClassAdapter objAdapter = new ClassAdapter(mActivity, R.id.classSP, mArrayClass);
            classSP.setAdapter(objAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the chosen class with the user id and type; the reply is handled by
     * getClassSectionResponse.
     */
    void getClassSectionData(final String class_id){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", class_id);
            jsonObject.put("user_type", mSharedPreference.getUserType());

            jsonObject.put("device_type", "Android");
            logConfig.printP("class_section_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("class_section_list response: ", response);
                    getClassSectionResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void getClassSectionResponse(String response){
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");

            // Cleared before the status check, as for classes. A reply whose status is not "true"
            // leaves the section spinner empty, and the guard in its listener then makes no
            // student request.
            mArrayClassSection.clear();
            if(status.equals("true")){
                JSONArray objArray = mainObj.getJSONArray("data");

                SectionModel model;
                Gson gson = new Gson();
                for(int i=0;i<objArray.length();i++) {
                    model = gson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class);
                    mArrayClassSection.add(model);
                }
            }

            ClassSectionAdapter objAdapter = new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection);
            classSectionSP.setAdapter(objAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads students for the current classId, sectionId and currDate. The user id key here is
     * "user_ID", unlike "user_id" in the class and section requests.
     */
    void getStudentsList(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_student_attendance_list");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("cdate", currDate);
            jsonObject.put("user_type", mSharedPreference.getUserType());

            jsonObject.put("device_type", "Android");

            logConfig.printP("StudentsList", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject,
                    new ServiceResponse() {
                        @Override
                        public void requestResponse(String response) {
                            logConfig.printP("StudentsList response: ", response);
                            parseStudentsResponse(response);
                        }
                    });
            networkManager.callPost();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    void parseStudentsResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            String status = jsonObject.getString("status");

            DailyAttendanceModel model;
            JSONArray data;
            // Cleared before the status check, so a reply whose status is not "true" empties the
            // list and sets all three totals to zero.
            arrStudentsList.clear();
            int  present = 0, leave = 0;
            if (status != null && status.equalsIgnoreCase("true")) {
                data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    Gson gson = new Gson();
                    model = gson.fromJson(data.get(i).toString(), DailyAttendanceModel.class);
                    // An empty status is treated as absent. The check value starts equal to the
                    // stored status, so an unchanged row submits its previous mark.
                    if(model.getPa_status().length() == 0) model.setPa_status("a");
                    model.setCheck(model.getPa_status());

                    if(model.getPa_status().equals("p")) present++;
                    else if(model.getPa_status().equals("l")) leave++;

                    // Rows with no image get "user.jpg" as a default name.
                    if(model.getImage() == null) model.setImage("user.jpg");
                    arrStudentsList.add(model);
                }


            }
            // Absent is the remainder after present and leave, the same rule the submit path uses.
            presentTV.setText("Present: " + present);
            leaveTV.setText("Leave: " + leave);
            absentTV.setText("Absent: " + (arrStudentsList.size() - (present + leave)));
            takeAttendanceAdapter.setList(arrStudentsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
