/*
 * Loads one student's exam marks through a chain of three server requests, each started by the
 * result of the one before. The student, class and section come in as intent extras in onCreate.
 * The session list fills sessionSP, and selecting a session stores sessionId and requests that
 * session's exam types into spinnerExam. Selecting an exam type then requests the marks. Each
 * parse step clears and refills the list that backs its spinner or adapter, so a position passed
 * to a selection callback indexes the list as last parsed. The marks response is filtered to rows
 * flagged for students, summed into full and obtained totals, and shown with a percentage.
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

/**
 * Shows the exam marks of a student for a selected session and exam type.
 */

public class StudentMarksActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_student_name)
    TextView txtStudentName;
    @BindView(R.id.txt_student_class)
    TextView txtStudentClass;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;
    @BindView(R.id.txt_present)
    TextView txtPresent;
    @BindView(R.id.txt_total_marks)
    TextView txtTotalMarks;
    @BindView(R.id.spinner_last_donate)
    Spinner spinnerExam;
    @BindView(R.id.sessionSP)
    Spinner sessionSP;
    @BindView(R.id.layout_subject)
    LinearLayout layout_subject;

    /**
     * Built once in setUpAdapter over examMarksList; each later marks response passes the refilled
     * list to it through setList.
     */
    private ExamMarksAdapter mExamMarksAdapter;
    private final String TAG = "ExamActivity";
    /**
     * Exam types of the current session, in spinner order. parseExamTypesResponse rebuilds it, and
     * spinnerExam's listener reads the selected position from it, so the two must stay aligned.
     */
    private List<ClassModel> examTypeList = new ArrayList<>();
    private List<ExamMarkModel> examMarksList = new ArrayList<>();
    /**
     * Sessions backing sessionSP; in each entry, class_id holds the session id taken from the
     * "sessionid" key.
     */
    private List<ClassModel> mArraySessions = new ArrayList<>();

    /**
     * Intent context plus the chosen session. sessionId stays empty until a session is selected,
     * and each later request sends it as batch_id. getStringExtra returns null for an absent key,
     * which replaces these empty defaults.
     */
    private String sessionId = "", studentId = "", studentName = "", classId = "", className = "",
            sectionId = "", sectionName = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must be read before setUpToolBar, which uses studentName as the title.
        studentId = getIntent().getStringExtra("StudentId");
        studentName = getIntent().getStringExtra("StudentName");
        classId = getIntent().getStringExtra("ClassId");
        className = getIntent().getStringExtra("ClassName");
        sectionId = getIntent().getStringExtra("SectionId");
        sectionName = getIntent().getStringExtra("SectionName");
        setUpToolBar();
        setUpAdapter();
        // Starts the request chain. The toolbar, adapter and listeners must already exist, because
        // the session response sets sessionSP's adapter and its listener starts the next request.
        getSessionData();
        txtStudentName.setText(studentName);
        // For example, className "5" and sectionName "A" show "5 (A)"; an absent extra shows as
        // "null".
        txtStudentClass.setText(className + " (" + sectionName + ")");
    }

    /**
     * This method is responsible for showing and initializing toolbar data.
     */
    private void setUpToolBar() {
        Toolbar mToolbar = (Toolbar) mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(studentName);
        // Staff users get a brown toolbar and header background, and other user types keep the
        // layout's default. The comparison calls equals on the stored user type.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            layout_subject.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    /**
     * This method is used to set up the recycler view adapter and the spinner listeners.
     */
    private void setUpAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mExamMarksAdapter = new ExamMarksAdapter(this, examMarksList);
        recyclerView.setAdapter(mExamMarksAdapter);

        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Skips selection callbacks that arrive while no sessions are loaded, since
                // get(position) would throw on an empty list.
                if (mArraySessions != null && mArraySessions.size() > 0) {
                    // The position maps straight to a list index because sessionSP's GradeAdapter
                    // is built over this same list.
                    sessionId = mArraySessions.get(position).getClass_id();
                    logConfig.printP("mArraySessions ", "sessionId: " + sessionId);
                    // Changing the session requests exam types again, which replaces spinnerExam's
                    // adapter and so leads to a fresh marks request.
                    getExamTypesData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        setSpinnerSize(sessionSP);
        spinnerExam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (examTypeList != null && examTypeList.size() > 0) {
                    // class_id here holds the exam type id parsed from "iexamtypeid" in
                    // parseExamTypesResponse.
                    String examTypeId = examTypeList.get(position).getClass_id();
                    logConfig.printP("mArrayExamType ", "examTypeId: " + examTypeId);
                    // Each selection sends a new marks request using the sessionId current at that
                    // moment.
                    getExamMarksListFromServer(examTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        setSpinnerSize(spinnerExam);
    }

    /**
     * This method is responsible for sending request to the server for fetching
     * Exam Type List data from server and validate its response.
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
        } catch (Exception e) {
            logConfig.printP(TAG, " ExamTypeList error param - " + e.getMessage());
        }
    }

    /**
     * This method is used to parse response data.
     *
     * @param response data.
     */
    private void parseExamTypeListResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            examTypeList.clear();
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    ExamTypeModal model = gson.fromJson(dataList.getJSONObject(i).toString(), ExamTypeModal.class);
                    model.setCstatus("" + dataList.getJSONObject(i).getString("vexam_type_code"));
                }
            }
            setUpExamTypeAdapter();
        } catch (JSONException e) {
        }
    }

    private void setUpExamTypeAdapter() {
        List<String> categories = new ArrayList<>();

        for (int i = 0; i < examTypeList.size(); i++) {
        }
        // Creating adapter for spinner
        ArrayAdapter examTypeAdapter = new ArrayAdapter(this, R.layout.spinner_item, categories);

        // Drop down layout style
        examTypeAdapter.setDropDownViewResource(R.layout.spinner_item);

        // attaching data adapter to spinner
        spinnerExam.setAdapter(examTypeAdapter);
        spinnerExam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinnerExam.setSelection(0);
    }

    void getSessionData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_session_data");
            // The user id and type come from shared preferences rather than the intent extras, so
            // sessions are listed for the logged-in user.
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_session_data jsonObject: ", jsonObject.toString());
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

    /*
        Parse for response data to get data for Sessions Spinner
         */
    void parseSessionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // The list is cleared before the status check, so a "false" status still sets an empty
            // adapter below and no session is selected.
            mArraySessions.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    // Gson fills the model, then class_id and classname are overwritten from
                    // "sessionid" and "Batch" so that GradeAdapter can show sessions. A missing
                    // key throws JSONException, which skips the adapter update below.
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    model.setClass_id(obj.getString("sessionid"));
                    model.setClassname(obj.getString("Batch"));
                    mArraySessions.add(model);
                }
            }

            // A new adapter is made on each response. Setting a non-empty adapter lets the spinner
            // select its first item, which reaches the listener in setUpAdapter and starts the
            // exam type request.
            GradeAdapter classAdapter = new GradeAdapter(this, R.id.sessionSP, mArraySessions);

            sessionSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    Request exam types of the selected session for the Exam Types Spinner
     */
    void getExamTypesData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_exam_types");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            // classId comes from the intent and batch_id is the selected session. user_type is
            // sent as "student" here whatever the stored user type is, unlike get_session_data.
            jsonObject.put("class_id", classId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("user_type", "student");
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_exam_types jsonObject: ", jsonObject.toString());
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

    /*
    Parse for response data to get data for Exam Types Spinner
    */
    void parseExamTypesResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // Cleared before the status check, so a "false" status leaves spinnerExam empty. The
            // marks already on screen then stay until another marks response arrives.
            examTypeList.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // The id, code and name are mapped onto ClassModel so the same GradeAdapter
                    // can display exam types.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is responsible for sending request to the server for fetching
     * Exam List data from server and validate its response.
     *
     * @param examTypeId which is used to fetch exam list data from server.
     */
    private void getExamMarksListFromServer(String examTypeId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends the student, class and section from the intent together with the selected
            // session and exam type.
            jsonObject.put("action", "student_exam_schedules");
            jsonObject.put("student_id", studentId);
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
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
        } catch (Exception e) {
            // Any exception while building or sending the request shows the generic error text,
            // and the current list and totals stay as they were.
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }
    }

    /**
     * This method is used to parse response data.
     *
     * @param response data.
     */
    private void parseExamMarksListResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            // The "status" and "message" keys are both required; if either is absent, a
            // JSONException is thrown and handled by the catch below.
            String message = mainObj.getString("message");
            // Cleared before the status check, so a "false" status ends with an empty list, "0 /
            // 0.0" and "0%".
            examMarksList.clear();
            float total = 0.0f;
            int totalNo = 0;
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");

                for (int i = 0; i < dataList.length(); i++) {
                    ExamMarkModel model = gson.fromJson(dataList.getJSONObject(i).toString(), ExamMarkModel.class);
                    // Only rows whose show-to-student flag is "t", in any case, are listed or
                    // counted; every other row is left out of the totals as well.
                    if (model.getCshowToStudent() != null && model.getCshowToStudent().equalsIgnoreCase("t")) {
                        // The pattern accepts plain non-negative decimals such as "45" or "45.5",
                        // and rejects "-3", ".5" and "1e2".
                        if (model.getMarks() != null && model.getMarks().matches("\\d+(\\.\\d+)?")) {
                            // Null, empty or non-numeric marks, such as an absence code, count as
                            // zero. Marks are parsed as float and full marks are counted to the
                            // nearest whole mark.
                            total += Float.parseFloat(model.getMarks());
                        }
                        if (model.getVfullmark() != null && model.getVfullmark().matches("\\d+(\\.\\d+)?")) {
                            // For example, "100.5" rounds to 101 and "99.4" to 99.
                            totalNo += Math.round(Float.parseFloat(model.getVfullmark()));
                        }
                        examMarksList.add(model);
                    }
                }
                txtErrorMessage.setVisibility(View.GONE);
            } else {
                txtErrorMessage.setVisibility(View.VISIBLE);
                txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
            }
            mExamMarksAdapter.setList(examMarksList);
            // Full marks come first, then obtained marks as a float: full 200 and obtained 150
            // show "200 / 150.0".
            txtTotalMarks.setText(totalNo + " / " + total);
            // The int full-mark total widens to float for the division.
            txtPresent.setText(getPercentage(total, totalNo));
        } catch (JSONException e) {
            // Malformed JSON or a missing key shows the error text, and the totals keep their
            // earlier text.
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }
    }

    /**
     * Returns the obtained marks as a share of full marks, with at most two decimals. For example,
     * 150.5 of 200 gives "75.25%" and 50 of 200 gives "25%". Zero or negative obtained or full marks give
     * "0%" without dividing.
     */
    private String getPercentage(float total, float totalNo) {
        String percentage = "0%";
        if (total > 0 && totalNo > 0) {
            float val = total * 100 / totalNo;
            // The "##" integer part still prints every integer digit, so 100 gives "100". The ICU
            // default rounding is half-even, so 1 of 3 gives "33.33".
            DecimalFormat df = new DecimalFormat("##.##");
            percentage = df.format(val) + "%";
        }
        return percentage;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up button behaves like the back button; returning true marks the item as
        // handled.
        if (id == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
