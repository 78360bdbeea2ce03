/*
 * Drives a grading screen where the user narrows a choice through five chained spinners (session,
 * class, section, exam type, activity), loads the students for that choice, and posts the grades
 * they change. Each spinner listener stores the picked id in a field and requests the next list.
 * The matching parse method refills that list's backing array and sets a fresh adapter on the next
 * spinner, which keeps the chain moving. The id fields are shared state read by later requests, so
 * each step depends on the ones before it having run. Grades picked in the list come back through
 * the adapter callback into arrStudentsList, and submit sends only rows whose grade differs from
 * grade_old.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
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
import com.talrera.app.service.config.LogPrint;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.views.adapter.GradeStudentAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.GradeActivityModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen activity whose layout is bound through the BindView fields; mSharedPreference and
 * logConfig are inherited fields, since neither is declared here.
 */
public class GradeStudentsActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.sessionSP)
    Spinner sessionSP;
    @BindView(R.id.layoutSessions)
    RelativeLayout layoutSessions;
    @BindView(R.id.classSP)
    Spinner classSP;
    @BindView(R.id.layoutClass)
    RelativeLayout layoutClass;
    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    @BindView(R.id.layoutSection)
    RelativeLayout layoutSection;
    @BindView(R.id.examTypesSP)
    Spinner examTypesSP;
    @BindView(R.id.layoutExamType)
    RelativeLayout layoutExamType;
    @BindView(R.id.classSubjectSP)
    Spinner classSubjectSP;
    @BindView(R.id.layoutSubject)
    RelativeLayout layoutSubject;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.examMarkTV)
    TextView examMarkTV;
    @BindView(R.id.txt_message)
    TextView txt_message;
    /**
     * Sessions reuse ClassModel: parseSessionResponse puts the session id in class_id and the
     * batch name in classname, so one ClassAdapter type can show every list of this shape.
     */
    private List<ClassModel> mArraySessions = new ArrayList<>();
    private List<ClassModel> mArrayExamType = new ArrayList<>();
    private List<ClassModel> mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();
    /**
     * Activities shown in classSubjectSP, again as ClassModel with the activity id in class_id and
     * its name in classname.
     */
    private List<ClassModel> mArrayActivity = new ArrayList<>();
    private Activity mActivity;
    private GradeStudentAdapter gradeStudentAdapter;
    /**
     * Rows shown by gradeStudentAdapter; this same list object is handed to the adapter through
     * setList, and the callback writes grades into it by row position, so its order must match the
     * rows on screen.
     */
    private List<GradeActivityModel> arrStudentsList = new ArrayList<>();
    /**
     * The five id fields start empty and are filled only by the spinner listeners; any request
     * made before a step is chosen sends the empty string for that id.
     */
    private String sessionId = "";
    private String classId = "";
    private String sectionId = "";
    private String examTypeId = "";
    private String activityId = "";
    /**
     * Selected day in yyyy-MM-dd, sent as cdate on submit; the arrow buttons move it one day at a
     * time.
     */
    private String currDate = "";
    private boolean isInsertUpdate = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_grade_students;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = GradeStudentsActivity.this;
        // The request date and the on-screen date start from the same current day in two formats,
        // and the arrows shift both by one day, which keeps them in step.
        currDate = DateUtility.getCurrentDate("yyyy-MM-dd");
        txt_message.setText(DateUtility.getCurrentDate("EEEE dd MMMM yyyy"));

        setUpToolBar();
        setUpAdapter();
        setSelection();
    }

    /**
     * Sets the fixed title "Students Grade". Staff users also get a brown toolbar and brown
     * backgrounds on all five spinner containers, while other user types keep the layout's
     * defaults.
     */
    void setUpToolBar() {
        getIntent().getStringExtra("Title");
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Students Grade");

        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            layoutSessions.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutClass.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutSection.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutExamType.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutSubject.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    /**
     * The list adapter reports a chosen grade string with its row position, and the callback
     * stores it on the matching row. An exception from a stale position is caught and printed, so
     * the tap is dropped instead of crashing the screen.
     */
    void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        gradeStudentAdapter = new GradeStudentAdapter(this, new GradeStudentAdapter.AdapterCallBack() {
            @Override
            public void viewItemClick(String result, int position) {
                try {
                    logConfig.printP("GradeStudentAdapter ViewItemClick ", " value:" + result);
                    arrStudentsList.get(position).setGrade(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(gradeStudentAdapter);
    }

    /**
     * Starts the chain by requesting sessions, then attaches one listener per spinner. Each
     * listener checks that its list is non-empty before indexing it. Android usually reports the
     * first item as selected once a spinner gets a new non-empty adapter, so loading one list
     * tends to load the next down the chain.
     */
    void setSelection() {
        getSessionData();
        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArraySessions != null && mArraySessions.size() > 0) {
                    // The session id is read through getClass_id because parseSessionResponse
                    // stored sessionid in that field.
                    sessionId = mArraySessions.get(position).getClass_id();
                    logConfig.printP("mArraySessions ", "sessionId: " + sessionId);
                    // The class request does not use sessionId, but a new session still refreshes
                    // the class spinner, and through it the section, exam type and activity
                    // spinners below.
                    getClassData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        setSpinnerSize(sessionSP);

        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArrayClass != null && mArrayClass.size() > 0) {
                    classId = mArrayClass.get(position).getClass_id();
                    // classId is both stored and passed, so the section request gets the id just
                    // picked.
                    getClassSectionData(classId);
                    logConfig.printP("mArrayClass ", "classId: " + classId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        setSpinnerSize(classSP);

        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    sectionId = mArrayClassSection.get(position).getSection_id();
                    logConfig.printP("mArrayClassSection ", "sectionId: " + sectionId);
                    // The exam type request reads the sessionId and classId fields, so those two
                    // steps must have run first.
                    getExamTypesData();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        setSpinnerSize(classSectionSP);

        examTypesSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArrayExamType != null && mArrayExamType.size() > 0) {
                    examTypeId = mArrayExamType.get(position).getClass_id();
                    logConfig.printP("mArrayExamType ", "examTypeId: " + examTypeId);
                    // Activities depend on class, section, exam type and the stored session, so
                    // changing any of them reloads the activity list.
                    getClassActivityGrade(classId, sectionId, examTypeId);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        setSpinnerSize(examTypesSP);

        classSubjectSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArrayActivity != null && mArrayActivity.size() > 0) {
                    activityId = mArrayActivity.get(position).getClass_id();
                    logConfig.printP("mArrayActivity ", "activityId: " + activityId);
                    // The student request reads all five id fields at once.
                    getStudentsList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
        setSpinnerSize(classSubjectSP);

    }

    /**
     * The arrow buttons move the selected day back or forward and reload the students. Submit
     * posts the changed grades.
     */
    @OnClick({R.id.arrowLeftBtn, R.id.arrowRightBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arrowLeftBtn:
                currDate = DateUtility.getPreviousDate(currDate, "yyyy-MM-dd");
                txt_message.setText(DateUtility.getPreviousDate(txt_message.getText().toString(), "EEEE dd MMMM yyyy"));
                getStudentsList();
                break;
            case R.id.arrowRightBtn:
                currDate = DateUtility.getNextDate(currDate, "yyyy-MM-dd");
                txt_message.setText(DateUtility.getNextDate(txt_message.getText().toString(), "EEEE dd MMMM yyyy"));
                getStudentsList();
                break;
            case R.id.submitBtn:
                callServiceAssignGrade();
                break;
        }
    }

    /**
     * A row counts only if its grade is non-empty and not the placeholder "Grade". Of those, only
     * rows whose grade differs from grade_old are added. Example: student 12 with grade A and old
     * grade empty, and student 15 with B and old B, give the string "12-A".
     */
    void callServiceAssignGrade() {
        // Collect changed grades as comma-separated "studentId-grade" pairs
        String grade = "";
        int count = 0;
        if (arrStudentsList.size() > 0) {
            for (int i = 0; i < arrStudentsList.size(); i++) {
                if (arrStudentsList.get(i).getGrade().length() > 0 && !arrStudentsList.get(i).getGrade().equals("Grade")) {
                    count++;
                    if (!arrStudentsList.get(i).getGrade().equals(arrStudentsList.get(i).getGrade_old())) {
                        if (grade.length() == 0)
                            grade = arrStudentsList.get(i).getIstudentid() + "-" + arrStudentsList.get(i).getGrade();
                        else
                            grade = grade + "," + arrStudentsList.get(i).getIstudentid() + "-" + arrStudentsList.get(i).getGrade();
                    }
                }

            }
        }
        // If no row changed, the user gets a toast and no request is sent.
        if (grade.length() == 0) {
            logConfig.printToast(mActivity, "Please select/change student grade then after submit.");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "add_students_grades");
                jsonObject.put("staff_id", mSharedPreference.getUserId());
                jsonObject.put("staff_code", mSharedPreference.getMachineCode());
                jsonObject.put("class_id", classId);
                jsonObject.put("section_id", sectionId);
                jsonObject.put("activity_id", activityId);
                jsonObject.put("batch_id", sessionId);
                jsonObject.put("iexam_typeid", examTypeId);
                jsonObject.put("grades", grade);
                jsonObject.put("cdate", currDate);
                // cdate is the day chosen with the arrows, while cdate_time is the device's clock
                // at the moment of submit.
                jsonObject.put("cdate_time", DateUtility.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("device_type", "Android");
                jsonObject.put("device_ip", LogPrint.getIPAddress(true));

                logConfig.printP("students_grades", " jsonObject: " + jsonObject.toString());

                NetworkApi networkManager;
                networkManager = new NetworkApi(GradeStudentsActivity.this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String response) {
                        logConfig.printP("students_grades ", "response: " + response);
                        try {
                            JSONObject jobj = new JSONObject(response);
                            String status = jobj.getString("status");
                            String message = jobj.getString("message");
                            logConfig.printToast(mActivity, message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                networkManager.callPost();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Sessions are requested for the logged-in user id and user type, and the reply goes to
     * parseSessionResponse.
     */
    void getSessionData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_session_data");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_session_data jsonObject: ", jsonObject.toString());

            NetworkApi networkManager;
            networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    parseSessionResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is cleared only after status and message are read, so a reply that fails to parse
     * leaves the old sessions and adapter in place. A non-"true" status gives an empty spinner,
     * and the chain stops there because the listener skips empty lists.
     */
    void parseSessionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArraySessions.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // Gson first fills any matching fields, and then sessionid and Batch overwrite
                    // class_id and classname; a data object missing either key throws and leaves
                    // the spinner unchanged.
                    model.setClass_id(obj.getString("sessionid"));
                    model.setClassname(obj.getString("Batch"));
                    mArraySessions.add(model);
                }

            }
            ClassAdapter classAdapter = new ClassAdapter(mActivity, R.id.sessionSP, mArraySessions);
            sessionSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void getClassData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("classes jsonObject: ", jsonObject.toString());

            NetworkApi networkManager;
            networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("classes response: ", response);

                    parseClassResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike sessions, classes are taken straight from Gson, so each data object must already use
     * ClassModel's field names for the id and label to show.
     */
    void parseClassResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArrayClass.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    mArrayClass.add(model);
                }

            }
            ClassAdapter classAdapter = new ClassAdapter(mActivity, R.id.classSP, mArrayClass);
            classSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sections are requested for the given class id rather than the field, together with the user
     * id and type.
     */
    void getClassSectionData(String class_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("class_id", class_id);
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_sections jsonObject: ", jsonObject.toString());

            NetworkApi networkManager;
            networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("class_sections response: ", response);
                    parseClassSectionResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sections use SectionModel and ClassSectionAdapter, and the listener reads their ids through
     * getSection_id.
     */
    void parseClassSectionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArrayClassSection.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    SectionModel model = gson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class);
                    mArrayClassSection.add(model);
                }

            }
            ClassSectionAdapter classSectionAdapter = new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection);
            classSectionSP.setAdapter(classSectionAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exam types are requested with action get_exam_grade for the stored session and class.
     */
    void getExamTypesData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_exam_grade");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("class_id", classId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_exam_grade jsonObject: ", jsonObject.toString());

            NetworkApi networkManager;
            networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("get_exam_grade response: ", response);
                    parseExamTypesResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same clear-then-fill pattern as sessions, mapping iexam_id to class_id and vexam_type_name
     * to classname.
     */
    void parseExamTypesResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArrayExamType.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    model.setClass_id(obj.getString("iexam_id"));
                    model.setClassname(obj.getString("vexam_type_name"));
                    mArrayExamType.add(model);
                }

            }
            ClassAdapter classAdapter = new ClassAdapter(mActivity, R.id.examTypesSP, mArrayExamType);
            examTypesSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The examTypeId parameter shadows the field of the same name, and the listener passes the
     * field's value in, so both hold the same id.
     */
    void getClassActivityGrade(String class_id, String section_id, String examTypeId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_activities");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("staff_code", mSharedPreference.getRegNo());
            jsonObject.put("class_id", class_id);
            jsonObject.put("section_id", section_id);
            jsonObject.put("exam_id", examTypeId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_activities jsonObject: ", jsonObject.toString());

            NetworkApi networkManager;
            networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("get_activities response: ", response);
                    parseActivitiesResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides rebuilding the activity spinner, this resets the student grid, because the activity
     * it belonged to is no longer current.
     */
    void parseActivitiesResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArrayActivity.clear();
            // The students graded for the activity shown before go with it; an activity of the
            // new list reloads them.
            activityId = "";
            arrStudentsList.clear();
            gradeStudentAdapter.setList(arrStudentsList);
            // The counter shows zero here until a new activity loads its students.
            examMarkTV.setText("Total STU: " + arrStudentsList.size());

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    model.setClass_id(obj.getString("iactivityid"));
                    model.setClassname(obj.getString("vactivityname"));
                    mArrayActivity.add(model);
                }

            } else
                logConfig.printToast(mActivity, "No activities available.");
            // The adapter is set even when the list is empty. In that case no activity gets
            // selected, so the student grid stays cleared.
            ClassAdapter classAdapter = new ClassAdapter(mActivity, R.id.classSubjectSP, mArrayActivity);
            classSubjectSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called both on activity selection and by the arrow buttons. If no activity has been picked
     * yet, activity_id goes out as an empty string.
     */
    void getStudentsList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_student_grade_list");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("activity_id", activityId);
            jsonObject.put("exam_type_id", examTypeId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("students_grade", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager;
            networkManager = new NetworkApi(GradeStudentsActivity.this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("students_grade response: ", response);
                    parseStudentsResponse(response);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null grades become "" so the length check in callServiceAssignGrade works. A missing image
     * becomes "profile.jpg". A missing grade_old copies the grade, so an untouched row matches and
     * is not sent. Example: a row with grade B and no grade_old gets grade_old B and is skipped
     * unless the user picks a different grade.
     */
    void parseStudentsResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            arrStudentsList.clear();
            // Unlike the other parsers, this one compares status without regard to case and
            // tolerates null.
            if (status != null && status.equalsIgnoreCase("true")) {
                JSONArray data = jsonObject.getJSONArray("data");

                Gson gson = new Gson();
                GradeActivityModel model;

                for (int i = 0; i < data.length(); i++) {
                    model = gson.fromJson(data.get(i).toString(), GradeActivityModel.class);
                    if (model.getGrade() == null)
                        model.setGrade("");
                    if (model.getImage() == null) {
                        model.setImage("profile.jpg");
                    }
                    if (model.getGrade_old() == null)
                        model.setGrade_old(model.getGrade());
                    arrStudentsList.add(model);
                }
            } else
                logConfig.printToast(mActivity, "No students available.");
            // The adapter and the total are refreshed on failure too, so an empty reply shows an
            // empty grid with zero students.
            gradeStudentAdapter.setList(arrStudentsList);
            examMarkTV.setText("Total STU: " + arrStudentsList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The toolbar's home arrow acts like the back button; all other menu items go to the base
     * class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
