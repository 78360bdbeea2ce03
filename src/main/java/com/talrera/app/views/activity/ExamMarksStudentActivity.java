/*
 * Lets a user pick a session, class, section, exam type and subject from chained spinners, load
 * the students with their recorded marks, edit the marks and post the changed ones back. Each
 * spinner's selection listener stores the chosen id in a field and requests the next list, and
 * each parse method rebuilds the next spinner's adapter, whose first entry then fires the next
 * listener. The chain therefore runs session, class, section, exam type, subject and finally the
 * student list. Every request is a JSON body with an action name sent through NetworkApi, and
 * replies fill shared lists that the listeners index by position. Student rows live in
 * arrStudentsList, which the adapter callback updates as marks are typed and
 * callServiceInsertMarks reads on submit.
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
import com.talrera.app.views.adapter.ExamStudentAdapter;
import com.talrera.app.views.adapter.SubjectSPAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.DailyAttendanceModel;
import com.talrera.app.viewsmodel.ExamSubjectModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the base activity for mSharedPreference, whose user id, user type and machine code go
 * into the requests, and for logConfig, which logs and shows toasts.
 */
public class ExamMarksStudentActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sessionSP)
    Spinner sessionSP;
    @BindView(R.id.classSP)
    Spinner classSP;
    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    @BindView(R.id.examTypesSP)
    Spinner examTypesSP;
    @BindView(R.id.classSubjectSP)
    Spinner classSubjectSP;

    @BindView(R.id.layoutSessions)
    RelativeLayout layoutSessions;
    @BindView(R.id.layoutClass)
    RelativeLayout layoutClass;
    @BindView(R.id.layoutSection)
    RelativeLayout layoutSection;
    @BindView(R.id.layoutExamType)
    RelativeLayout layoutExamType;
    @BindView(R.id.layoutSubject)
    RelativeLayout layoutSubject;
    @BindView(R.id.txt_message)
    TextView txt_message;
    @BindView(R.id.examMarkTV)
    TextView examMarkTV;

    /**
     * Context for NetworkApi, adapters and toasts; it is set in onCreate before any request
     * starts.
     */
    private Activity mActivity;
    /**
     * Sessions and exam types are kept as ClassModel with their id and name copied into the class
     * fields, so the same ClassAdapter can show all three lists.
     */
    private List<ClassModel> mArraySessions = new ArrayList<>();
    private List<ClassModel> mArrayExamType = new ArrayList<>();
    private List<ClassModel> mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();

    /**
     * Each subject entry carries its id and its full mark, which together decide whether students
     * can be loaded.
     */
    private List<ExamSubjectModel> mArraySubject = new ArrayList<>();
    /**
     * Each row holds marks, the value currently typed, and marks_old, the value as loaded;
     * submission sends only rows where the two differ.
     */
    private List<DailyAttendanceModel> arrStudentsList = new ArrayList<>();

    private ExamStudentAdapter examStudentAdapter;
    /**
     * Selection ids stay empty until their spinner reports a choice; every request sends the
     * values current at that moment, so a request fired partway through the chain still carries
     * the previous downstream ids.
     */
    private String sessionId = "";
    private String examTypeId = "";
    private String classId = "";
    private String sectionId = "";
    private String subjectId = "";
    /**
     * Kept in yyyy-MM-dd form; starts at today, is stepped by the arrow buttons and reaches the
     * server only as cdate with submitted marks.
     */
    private String currDate = "";
    /**
     * Full mark of the selected subject; while empty, getStudentsList does nothing, and any value
     * that is not a number would fail the Float parsing on submit.
     */
    private String examFullMark = "";
    /**
     * Reset to false on every student load and read only by testMarks, where it picks which rows
     * go into the marks string.
     */
    private boolean isInsertUpdate = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exam_students;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Today in two formats: the ISO one for requests and the long one for the header; the
        // arrows later shift each separately.
        currDate = DateUtility.getCurrentDate("yyyy-MM-dd");
        txt_message.setText(DateUtility.getCurrentDate("EEEE dd MMMM yyyy"));

        setUpToolBar();
        setUpAdapter();
        // Runs last because it starts the first request, and the subject reply calls
        // examStudentAdapter.setList, so the adapter from setUpAdapter must already exist.
        setSelection();
    }

    void setUpToolBar() {
        getIntent().getStringExtra("Title");
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(R.string.scr_exam);
        // Staff users get the staff variant of the toolbar colour and of the five selector panel
        // backgrounds; other user types keep the layout defaults.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            layoutSessions.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutClass.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutSection.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutExamType.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutSubject.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip
        // relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter reports the typed text with its row position, and the text is stored as that
        // row's marks; submit reads only this list, so edits reach the server only through this
        // callback. A position outside the list is printed and ignored.
        examStudentAdapter = new ExamStudentAdapter(this, new ExamStudentAdapter.AdapterCallBack() {
            @Override
            public void viewItemClick(String res, int pos) {
                try {
                    arrStudentsList.get(pos).setMarks(res);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(examStudentAdapter);
    }


    void setSelection() {
        // The session request starts before the listeners are attached; its reply is handled by
        // parseSessionResponse, whose new adapter makes the spinner select its first entry and
        // fire the listener below.
        getSessionData();
        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Guards the index into mArraySessions; the position comes from the adapter built
                // from this same list.
                if (mArraySessions != null && mArraySessions.size() > 0) {
                    // Session ids are stored in the class_id field by parseSessionResponse.
                    sessionId = mArraySessions.get(position).getClass_id();
                    logConfig.printP("mArraySessions ", "sessionId: " + sessionId);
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
                    // A new class refetches sections, which in turn refetches exam types and
                    // subjects; each downstream id keeps its old value until the first entry of
                    // its new list is selected.
                    getClassSectionData();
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
                    // Exam types are requested on each section choice, though the request body
                    // carries only the class and session ids.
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
                    // The exam type id was copied into class_id from iexamtypeid when the list was
                    // parsed.
                    examTypeId = mArrayExamType.get(position).getClass_id();
                    logConfig.printP("mArrayExamType ", "examTypeId: " + examTypeId);
                    // Class, section and exam type ids go in as arguments; the session id is read
                    // from its field inside getClassSubject.
                    getClassSubject(classId, sectionId, examTypeId);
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
                if (mArraySubject != null && mArraySubject.size() > 0) {
                    subjectId = mArraySubject.get(position).getIsubject_id();
                    // For a subject whose vfullmark is "100", the label reads "Marks: 100" and
                    // students load; an empty or null full mark takes the else branch.
                    examFullMark = mArraySubject.get(position).getVfullmark();
                    examMarkTV.setText("Marks: " + examFullMark);
                    logConfig.printP("mArraySubject ", "subjectId: " + subjectId);
                    if (examFullMark != null && examFullMark.length() > 0) {
                        getStudentsList();
                    } else {
                        // Clears the previous subject's rows so they cannot be edited or submitted
                        // under the new subjectId.
                        arrStudentsList.clear();
                        examStudentAdapter.setList(arrStudentsList);
                        logConfig.printToast(mActivity, "This exam is not declared.");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        setSpinnerSize(classSubjectSP);
    }

    @OnClick({R.id.arrowLeftBtn, R.id.arrowRightBtn, R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arrowLeftBtn:
                // The ISO date and the header text are each moved by one day in their own format;
                // they stay on the same day only because both start at today and always move
                // together.
                currDate = DateUtility.getPreviousDate(currDate, "yyyy-MM-dd");
                txt_message.setText(DateUtility.getPreviousDate(txt_message.getText().toString(), "EEEE dd MMMM yyyy"));
                // The student request does not carry the date, so stepping days reloads the same
                // list; the date only reaches the server as cdate on submit.
                getStudentsList();
                break;
            case R.id.arrowRightBtn:
                currDate = DateUtility.getNextDate(currDate, "yyyy-MM-dd");
                txt_message.setText(DateUtility.getNextDate(txt_message.getText().toString(), "EEEE dd MMMM yyyy"));
                getStudentsList();
                break;
            case R.id.submitBtn:
                // Builds and posts the changed marks.
                callServiceInsertMarks();
                break;
        }
    }

    /**
     * Builds the same comma separated studentid-mark string as the submit path. When
     * isInsertUpdate is set, only rows whose mark differs numerically from marks_old are kept, so
     * "40.0" against "40" is skipped; otherwise every non-empty row is kept and counted.
     */
    private void testMarks() {
        String marks = "";
        int count = 0;
        if (arrStudentsList.size() > 0) {
            for (int i = 0; i < arrStudentsList.size(); i++) {
                if (arrStudentsList.get(i).getMarks().length() > 0) {
                    if (Float.parseFloat(arrStudentsList.get(i).getMarks()) > Float.parseFloat(examFullMark)) {
                    }
                    if (isInsertUpdate) {
                        if (Float.parseFloat(arrStudentsList.get(i).getMarks()) != Float.parseFloat(arrStudentsList.get(i).getMarks_old())) {
                            if (marks.length() == 0) {
                                marks = arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getMarks();
                            } else {
                                marks = marks + "," + arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getMarks();
                            }
                        }
                    } else {
                        count++;
                        if (marks.length() == 0) {
                            marks = arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getMarks();
                        } else {
                            marks = marks + "," + arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getMarks();
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects each non-empty row whose marks text differs from marks_old as studentid-mark,
     * joined by commas, then posts them. For example, rows 11 with "45" (old "40"), 12 with "30"
     * (old "30") and 13 with "" give "11-45".
     */
    void callServiceInsertMarks() {
        String marks = "";
        int count = 0;
        boolean isAboveFullMark = false;
        if (arrStudentsList.size() > 0) {
            for (int i = 0; i < arrStudentsList.size(); i++) {
                // Rows left empty are skipped entirely, neither checked against the full mark nor
                // sent.
                if (arrStudentsList.get(i).getMarks().length() > 0) {
                    // The full mark check covers every non-empty row, changed or not; with a full
                    // mark of "50", an untouched row holding "55" still blocks the whole submit.
                    if (Float.parseFloat(arrStudentsList.get(i).getMarks()) > Float.parseFloat(examFullMark)) {
                        isAboveFullMark = true;
                    }

                    // A plain text comparison, so "40.0" against an old "40" counts as a change
                    // and is sent.
                    if (!arrStudentsList.get(i).getMarks().equals(arrStudentsList.get(i).getMarks_old())) {
                        count++;
                        if (marks.length() == 0) {
                            marks = arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getMarks();
                        } else {
                            marks = marks + "," + arrStudentsList.get(i).getStudentid() + "-" + arrStudentsList.get(i).getMarks();
                        }
                    }
                }
            }
        }
        // The "nothing changed" message wins over the full mark message when both apply.
        if (marks.length() == 0) {
            logConfig.printToast(mActivity, "Please enter/change subject marks then after submit.");
        } else if (isAboveFullMark) {
            logConfig.printToast(mActivity, "Can not insert greater than exam marks: " + examFullMark);
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "assign_marks");
                jsonObject.put("staff_id", mSharedPreference.getUserId());
                jsonObject.put("staff_code", mSharedPreference.getMachineCode());
                jsonObject.put("class_id", classId);
                jsonObject.put("section_id", sectionId);
                jsonObject.put("subject_id", subjectId);
                jsonObject.put("batch_id", sessionId);
                jsonObject.put("iexam_typeid", examTypeId);
                // Only the changed rows are sent, in the studentid-mark form built above.
                jsonObject.put("marks", marks);
                // cdate is the day chosen with the arrows; cdate_time is the device clock at
                // submit.
                jsonObject.put("cdate", currDate);
                jsonObject.put("cdate_time", DateUtility.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("device_type", "Android");
                jsonObject.put("device_ip", LogPrint.getIPAddress(true));
                logConfig.printP("assign_marks", " jsonObject: " + jsonObject.toString());
                NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String Response) {
                        try {
                            JSONObject mainObj = new JSONObject(Response);
                            String status = mainObj.getString("status");
                            String message = mainObj.getString("message");
                            logConfig.printToast(mActivity, message);
                            getStudentsList();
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
     * First link of the chain; the reply goes to parseSessionResponse.
     */
    void getSessionData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_session_data");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");
            logConfig.printP("get_session_data jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Response) {
                    parseSessionResponse(Response);
                }
            });
            // Spinner lists use the variant without a progress display; student loading and submit
            // use callPost.
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses all Sessions and fills the session spinner
     */
    void parseSessionResponse(String Response) {
        try {
            JSONObject mainObj = new JSONObject(Response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // The list is cleared before the status check; on a false status the spinner gets an
            // empty adapter, no selection fires and the downstream spinners are left as they were.
            mArraySessions.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    // Gson fills the model, then the id and display name are overwritten from
                    // sessionid and Batch so ClassAdapter shows the session name.
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    model.setClass_id(obj.getString("sessionid"));
                    model.setClassname(obj.getString("Batch"));
                    mArraySessions.add(model);
                }
            }
            // A fresh adapter is built on every reply; setting it selects the first session and
            // restarts the chain.
            ClassAdapter classAdapter = new ClassAdapter(mActivity, R.id.sessionSP, mArraySessions);
            sessionSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the classes of the selected session; the reply goes to parseClassResponse.
     */
    void getClassData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("device_type", "Android");
            logConfig.printP("class_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Response) {
                    parseClassResponse(Response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses all Classes and fills the class spinner
     */
    void parseClassResponse(String Response) {
        try {
            JSONObject mainObj = new JSONObject(Response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArrayClass.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    // Class rows map straight onto ClassModel through Gson, with no field copying.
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
     * Requests sections for the selected class and session; the reply goes to
     * parseClassSectionResponse.
     */
    void getClassSectionData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("class_id", classId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("device_type", "Android");
            logConfig.printP("class_section_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Response) {
                    parseClassSectionResponse(Response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses all Sections and fills the section spinner
     */
    void parseClassSectionResponse(String Response) {
        try {
            JSONObject mainObj = new JSONObject(Response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArrayClassSection.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    // Section rows map straight onto SectionModel; the section listener reads
                    // getSection_id from them.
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
     * Requests exam types for the selected class and session; the reply goes to
     * parseExamTypesResponse.
     */
    void getExamTypesData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_exam_types");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");
            logConfig.printP("get_exam_types jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Response) {
                    parseExamTypesResponse(Response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses all Exam types and fills the exam type spinner
     */
    void parseExamTypesResponse(String Response) {
        try {
            JSONObject mainObj = new JSONObject(Response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArrayExamType.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // Exam type id, code and name are copied into the ClassModel id, code and name
                    // fields so ClassAdapter can show them.
                    model.setClass_id(obj.getString("iexamtypeid"));
                    model.setClass_code(obj.getString("vexam_type_code"));
                    model.setClassname(obj.getString("vexamtypename"));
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
     * Requests the subjects under the teacher_assign_subjects action; the exam type goes under the
     * key exam_id and the session id is read from the field.
     */
    void getClassSubject(String class_id, String section_id, String examTypeId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "teacher_assign_subjects");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("class_id", class_id);
            jsonObject.put("section_id", section_id);
            jsonObject.put("exam_id", examTypeId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("device_type", "Android");
            logConfig.printP("subject_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Response) {
                    parseClassSubjectResponse(Response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses all Subjects and fills the subject spinner
     */
    void parseClassSubjectResponse(String Response) {
        try {
            JSONObject mainObj = new JSONObject(Response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mArraySubject.clear();
            // The students marked for the subject shown before go with it; a subject of the new
            // list reloads them.
            subjectId = "";
            examFullMark = "";
            arrStudentsList.clear();
            examStudentAdapter.setList(arrStudentsList);
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    ExamSubjectModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ExamSubjectModel.class);
                    mArraySubject.add(model);
                }
            } else {
                // With a false status the subject spinner still gets an empty adapter, so no
                // subject is selected and no students load.
                logConfig.printToast(mActivity, "No subjects available.");
            }
            SubjectSPAdapter subjectAdapter = new SubjectSPAdapter(mActivity, R.id.classSubjectSP, mArraySubject);
            classSubjectSP.setAdapter(subjectAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get students list
     */
    void getStudentsList() {
        // Without a full mark no entered mark can be checked, so no students load, also from the
        // date arrows.
        if (examFullMark == null || examFullMark.length() == 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The student list is keyed by class, section, subject, session and exam type; the
            // date is not part of it.
            jsonObject.put("action", "get_student_marks_list");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("subject_id", subjectId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("exam_type_id", examTypeId);


            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");
            logConfig.printP("StudentsList", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Response) {
                    parseStudentsResponse(Response);
                }
            });
            // Unlike the spinner lists, this request uses callPost.
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses all Students with their marks and fills the list
     */
    void parseStudentsResponse(String Response) {
        try {
            JSONObject jsonObject = new JSONObject(Response);
            String status = jsonObject.getString("status");
            // Rows and isInsertUpdate are reset before the status check, so a failed load leaves
            // an empty list.
            arrStudentsList.clear();
            isInsertUpdate = false;
            // Here the status "true" is accepted in any letter case, while the spinner parsers
            // require the exact text.
            if (status != null && status.equalsIgnoreCase("true")) {
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    Gson gson = new Gson();
                    DailyAttendanceModel model = gson.fromJson(data.get(i).toString(), DailyAttendanceModel.class);
                    // Null marks become "" so the length checks on submit do not meet null.
                    if (model.getMarks() == null) {
                        model.setMarks("");
                    }
                    // A missing marks_old takes the loaded mark, so the row counts as unchanged
                    // until edited; a server mark of "35" with no marks_old gives marks_old "35".
                    if (model.getMarks_old() == null) {
                        model.setMarks_old(model.getMarks());
                    }
                    arrStudentsList.add(model);
                }
            } else {
                logConfig.printToast(mActivity, "No students available.");
            }
            // Set on failure too, so rows from the previous load disappear from the screen.
            examStudentAdapter.setList(arrStudentsList);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
