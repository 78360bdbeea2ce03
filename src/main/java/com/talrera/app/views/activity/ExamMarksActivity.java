/*
 * Shows a student's exam marks, chosen first by session and then by exam type, with a total and a
 * percentage. The steps run on spinner selection. getSessionData fills sessionSP through
 * parseSessionResponse, and picking a session stores its id in sessionId and calls
 * getExamTypesData, whose reply fills examTypeList and spinnerExam. Picking an exam calls
 * getExamMarksListFromServer, and parseExamMarksListResponse fills examMarksList, the adapter and
 * the totals. Later requests read sessionId, so a session must be chosen first, and each parser
 * treats only a status of "true" as success.
 */
package com.talrera.app.views.activity;

import android.graphics.Color;
import android.icu.text.DecimalFormat;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.ExamMarksAdapter;
import com.talrera.app.views.adapter.GradeAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.ExamMarkModel;
import com.talrera.app.viewsmodel.ExamTypeModal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamMarksActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.spinner_last_donate)
    Spinner spinnerExam;

    @BindView(R.id.sessionSP)
    Spinner sessionSP;

    @BindView(R.id.layout_subject)
    LinearLayout layout_subject;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.txt_student_name)
    TextView txtStudentName;

    @BindView(R.id.txt_student_class)
    TextView txtStudentClass;

    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;

    @BindView(R.id.txt_present)
    TextView txtPresent;

    @BindView(R.id.txt_total_marks)
    TextView txtTotalMarks;

    private ExamMarksAdapter mExamMarksAdapter;

    private final String TAG = "ExamActivity";

    /**
     * Sessions and exam types both reuse ClassModel. class_id holds the session or exam type id,
     * and classname holds the batch or exam type name.
     */
    private List<ClassModel> examTypeList;
    /**
     * The same list instance is given to ExamMarksAdapter and passed again to setList after each
     * change.
     */
    private List<ExamMarkModel> examMarksList;
    private List<ClassModel> mArraySessions;
    /**
     * Empty until a session is picked. It is sent as batch_id in the exam type and marks requests.
     */
    private String sessionId;

    public ExamMarksActivity() {
        examTypeList = new ArrayList<>();
        examMarksList = new ArrayList<>();
        mArraySessions=new ArrayList<>();
        sessionId="";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolBar();
        setUpAdapter();
        // Only sessions are requested here. Exam types and marks follow from the spinner listeners
        // set in setUpAdapter.
        getSessionData();
        // Name and class come from stored preferences, not from any request, so they show before
        // any reply arrives.
        txtStudentName.setText(mSharedPreference.getUserName());
        txtStudentClass.setText(mSharedPreference.getStudentClass());
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_exam);

        // Staff users get a brown toolbar and subject header. Any other user type keeps the
        // layout's colours.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            layout_subject.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    private void setUpAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExamMarksAdapter = new ExamMarksAdapter(this, examMarksList);
        recyclerView.setAdapter(mExamMarksAdapter);

        // Android reports the first item as selected once a spinner gets a non-empty adapter. So
        // setting sessionSP's adapter in parseSessionResponse starts the exam type request without
        // a tap.
        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The size check skips the callback when no sessions are loaded. position indexes
                // mArraySessions, which must match the adapter's order.
                if(mArraySessions !=null && mArraySessions.size()>0)
                {
                    sessionId= mArraySessions.get(position).getClass_id();
                    logConfig.printP("mArraySessions ","sessionId: "+sessionId);
                    getExamTypesData(mSharedPreference.getStudentClassId());//Get exam types after select session using class id as a parameter
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        setSpinnerSize(sessionSP);

        // Same pattern one level down: a new exam type adapter selects its first item, and that
        // loads the exam's marks.
        spinnerExam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if(examTypeList !=null && examTypeList.size()>0)
                {
                    // For exam types, class_id holds iexamtypeid, as set in
                    // parseExamTypesResponse.
                    String examTypeId= examTypeList.get(position).getClass_id();
                    logConfig.printP("mArrayExamType ","examTypeId: "+examTypeId);
                    getExamMarksListFromServer(examTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        setSpinnerSize(spinnerExam);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves as Back, and the event is consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requests exam types by student id alone, unlike getExamTypesData, which also sends the class
     * and session.
     */
    private void getExamTypeListFromServer() {

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "student_exam_types");
            jsonObject.put("fk_student_id", mSharedPreference.getUserId());


            logConfig.printP(TAG, " ExamTypeList jsonObject " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("ExamTypeList", " response: " + result);
                    parseExamTypeListResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception err) {
            logConfig.printP(TAG, " ExamTypeList error param - " + err.getMessage());
        }

    }

    private void parseExamTypeListResponse(String result) {

        try {
            JSONObject mainObj = new JSONObject(result);
            String status = mainObj.getString("status");
            // Cleared before the status check, so a failed reply leaves the exam type list empty.
            examTypeList.clear();
            if (status.equals("true")) {

                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    ExamTypeModal model = gson.fromJson(dataList.getJSONObject(i).toString(), ExamTypeModal.class);
                    // cstatus is set from vexam_type_code read directly off the JSON object, not
                    // from the Gson mapping.
                    model.setCstatus("" + dataList.getJSONObject(i).getString("vexam_type_code"));
                }

            }
            // Runs whatever the status, so the exam spinner is rebuilt even after a failed reply.
            setUpExamTypeAdapter();

        } catch (JSONException e) {
        }
    }

    private void setUpExamTypeAdapter() {
        List<String> categories = new ArrayList<String>();

        for (int i = 0; i < examTypeList.size(); i++) {
        }

        ArrayAdapter<String> examTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, categories);

        examTypeAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerExam.setAdapter(examTypeAdapter);

        // Replaces the listener set in setUpAdapter. Once this runs, a choice in spinnerExam no
        // longer requests marks.
        spinnerExam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Asks for the first row to be selected. With the empty listener above, this triggers
        // nothing.
        spinnerExam.setSelection(0);
    }


    void getSessionData() {
        try
        {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "get_session_data");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            // The session request identifies the user by id and type. Its reply is handled by
            // parseSessionResponse.
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_session_data jsonObject: ",jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    parseSessionResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseSessionResponse(String response){
        try {

            JSONObject mainObj = new JSONObject(response);
            // getString throws JSONException if status or message is absent. Such a reply changes
            // nothing, not even the session list.
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArraySessions.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");


                Gson gson = new Gson();


                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // Gson maps the row, and then class_id and classname are overwritten with the
                    // sessionid and Batch fields. If either field is absent it throws, which
                    // abandons the rest of the reply before the spinner gets its adapter.
                    model.setClass_id(obj.getString("sessionid"));
                    model.setClassname(obj.getString("Batch"));
                    mArraySessions.add(model);
                }
            }
            // A new adapter is set even when the list is empty. The listener's size check then
            // keeps an empty list from sending an exam type request.
            GradeAdapter classAdapter = new GradeAdapter(this, R.id.sessionSP, mArraySessions);
            sessionSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * classId comes from the stored student class id, and sessionId must already hold the chosen
     * session.
     */
    void getExamTypesData(String classId){
        try
        {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "get_exam_types");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_exam_types jsonObject: ",jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    parseExamTypesResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseExamTypesResponse(String response){
        try {

            JSONObject mainObj = new JSONObject(response);
            // As in parseSessionResponse, a reply lacking status or message throws before anything
            // is cleared.
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // Cleared before the status check, so a failed reply empties spinnerExam and stops the
            // marks request from firing. The marks of the session shown before go too; an exam of
            // the new list reloads them.
            examTypeList.clear();
            examMarksList.clear();
            mExamMarksAdapter.setList(examMarksList);
            // These reset texts match what parseExamMarksListResponse writes when no marks are
            // counted: an int 0 and a float 0.0 give "0 / 0.0".
            txtTotalMarks.setText("0 / 0.0");
            txtPresent.setText("0%");
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");


                Gson gson = new Gson();


                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // iexamtypeid becomes the id later sent as exam_type_id. vexam_type_code and
                    // vexamtypename fill the code and the name.
                    model.setClass_id(obj.getString("iexamtypeid"));
                    model.setClass_code(obj.getString("vexam_type_code"));
                    model.setClassname(obj.getString("vexamtypename"));
                    examTypeList.add(model);
                }
            }
            GradeAdapter classAdapter = new GradeAdapter(this, R.id.examTypesSP, examTypeList);
            spinnerExam.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    /**
     * Marks are requested by student, stored class and section, sessionId and the chosen exam
     * type.
     */
    private void getExamMarksListFromServer(String examTypeId) {

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "student_exam_schedules");
            jsonObject.put("student_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", mSharedPreference.getStudentClassId());
            jsonObject.put("section_id", mSharedPreference.getStudentSectionId());
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("exam_type_id", examTypeId);

            logConfig.printP("ExamMarksList", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("ExamMarksList", " response: " + result);
                    parseExamMarksListResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception err) {
            // Only a failure while building or sending the request shows the error text here.
            // Errors in the reply are handled in parseExamMarksListResponse.
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }

    }

    private void parseExamMarksListResponse(String result) {
        try {
            JSONObject mainObj = new JSONObject(result);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // total sums obtained marks as a float to keep decimals, while totalNo sums full marks
            // as whole numbers.
            examMarksList.clear();
            float total = 0;
            int totalNo = 0;
            if (status.equals("true")) {

                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    ExamMarkModel model = gson.fromJson(dataList.getJSONObject(i).toString(), ExamMarkModel.class);
                    // Rows whose cshowToStudent is null, or is not "t" in either case, are neither
                    // listed nor counted.
                    if (model.getCshowToStudent() != null &&
                        model.getCshowToStudent().equalsIgnoreCase("t"))
                    {
                        // Null, empty or non-numeric marks, such as an absence code, are listed
                        // but not counted. Full marks are counted to the nearest whole mark.
                        if(model.getMarks() != null && model.getMarks().matches("\\d+(\\.\\d+)?")) {
                            // Float.parseFloat accepts every string the pattern allows, so no
                            // NumberFormatException can reach here.
                            total = total + Float.parseFloat(model.getMarks());
                        }
                        if(model.getVfullmark() != null && model.getVfullmark().matches("\\d+(\\.\\d+)?")) {
                            totalNo = totalNo + Math.round(Float.parseFloat(model.getVfullmark()));
                        }
                        examMarksList.add(model);
                    }


                }
                // Hidden only on success. A "true" reply whose rows are all hidden still clears
                // the error and shows an empty list.
                txtErrorMessage.setVisibility(View.GONE);

            } else {
                txtErrorMessage.setVisibility(View.VISIBLE);
                txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
            }

            mExamMarksAdapter.setList(examMarksList);
            // Full marks are written first. Rows with marks "45.5" and "AB", each out of "50",
            // give totalNo 100 and total 45.5. These show as "100 / 45.5" and "45.5%".
            txtTotalMarks.setText(totalNo+" / "+total);

            txtPresent.setText(getPercentage(total,totalNo));

        } catch (JSONException e) {
            // A reply that is not JSON, or that lacks status or message, shows the error text and
            // leaves the list and totals as they were.
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }
    }

    /**
     * Obtained marks as a percentage of full marks. It returns "0%" when either total is 0 or below. For
     * example, 172.5 of 200 gives 86.25, shown as "86.25%".
     */
    private String getPercentage(float total, float totalNo)
    {
        // Default for the cases the guard below rejects, for example no counted marks or zero full
        // marks.
        String percentage="0%";

        // Both values must be above zero. A totalNo of 0 would otherwise divide by zero and give
        // Infinity.
        if(total > 0 && totalNo > 0) {

            float val=(total * 100)/totalNo;

            // "##.##" keeps at most two decimals and drops trailing zeros, so 50.0 shows as "50%"
            // and 66.666664 as "66.67%".
            percentage = new DecimalFormat("##.##").format(val) + "%";
        }

        return percentage;
    }
}
