/*
 * Walks the user through a chain of spinners (session, class, section, exam type, then test
 * subject), loads the class's students with their marks for the chosen test, and submits new or
 * changed marks. Each spinner listener stores an id in a field and requests the next list from the
 * server through NetworkApi. The matching parse method fills the list and gives the next spinner a
 * fresh adapter, whose own selection carries the chain on. The id fields are shared state read by
 * every later request, so each step depends on those set before it. Marks typed in the student
 * list are written back into arrStudentsList by the adapter callback, and submitting reads them
 * from there.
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
import com.talrera.app.views.adapter.WeeklySubjectSPAdaptor;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.DailyAttendanceModel;
import com.talrera.app.viewsmodel.SectionModel;
import com.talrera.app.viewsmodel.WeeklyExamMarksStudentModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyExamMarksStudentActivity extends BaseAppCompatActivity {
    /**
     * Holds the activity itself so that anonymous listeners and network callbacks can pass it as
     * the context for requests and toasts.
     */
    private Activity mActivity;
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sessionSP)
    Spinner sessionSP;
    @BindView(R.id.examTypesSP)
    Spinner examTypesSP;
    @BindView(R.id.classSP)
    Spinner classSP;
    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    @BindView(R.id.classSubjectSP)
    Spinner classSubjectSP;
    @BindView(R.id.txt_message)
    TextView txt_message;
    @BindView(R.id.layoutSessions)
    RelativeLayout layoutSessions;
    @BindView(R.id.layoutExamType)
    RelativeLayout layoutExamType;
    @BindView(R.id.layoutClass)
    RelativeLayout layoutClass;
    @BindView(R.id.layoutSection)
    RelativeLayout layoutSection;
    @BindView(R.id.layoutSubject)
    RelativeLayout layoutSubject;
    @BindView(R.id.examMarkTV)
    TextView examMarkTV;

    private ExamStudentAdapter examStudentAdapter;
    /**
     * Sessions reuse ClassModel: parseSessionResponse puts the session id in class_id and the
     * batch label in classname, so ClassAdapter can show them like classes.
     */
    private List<ClassModel> mArraySessions = new ArrayList<>();
    /**
     * Exam types also reuse ClassModel, with class_id holding the exam type id and classname its
     * display name, as mapped in parseExamTypesResponse.
     */
    private List<ClassModel> mArrayExamType = new ArrayList<>();
    private List<ClassModel> mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();
    /**
     * Tests offered for the chosen class, section and exam type; each entry gives the subject id
     * and the full mark read when it is selected.
     */
    private List<WeeklyExamMarksStudentModel> mArraySubject = new ArrayList<>();
    /**
     * Students of the selected test in adapter row order; marks holds the edited value and
     * marks_old the value loaded, and submitting compares the two.
     */
    private List<DailyAttendanceModel> arrStudentsList = new ArrayList<>();
    /**
     * Selected ids start empty and are sent as they stand in each request; each one is overwritten
     * only when its spinner reports a selection on a non-empty list.
     */
    private String sessionId = "";
    private String examTypeId = "";
    private String classId = "";
    private String sectionId = "";
    private String subjectId = "";
    /**
     * currDate is kept as yyyy-MM-dd and sent as cdate on submit; examFullMark comes from the
     * selected test, and an empty value means the exam is not declared.
     */
    private String currDate = "", examFullMark = "";
    private boolean isInsertUpdate = false;

    @Override
    protected int getContentLayoutId() {
        // Layout inflated for this screen; it must contain every view id bound above and the three
        // button ids handled in onViewClicked.
        return R.layout.activity_exam_students;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // The same clock feeds two formats: currDate for requests and txt_message for display, and
        // the arrow buttons shift each of them by one day on its own.
        currDate = DateUtility.getCurrentDate("yyyy-MM-dd");
        txt_message.setText(DateUtility.getCurrentDate("EEEE dd MMMM yyyy"));

        // The adapter is set up before setSelection because setSelection starts the first request,
        // and later responses call examStudentAdapter.setList, which needs the adapter to exist.
        setUpToolBar();
        setUpAdapter();
        setSelection();
    }

    /**
     * Sets the toolbar with a back arrow and a fixed title from resources; staff users get a brown
     * toolbar and brown spinner backgrounds, while other user types keep the layout defaults.
     */
    void setUpToolBar() {
        String mTitle = getIntent().getStringExtra("Title");
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_exam);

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
     * Builds the student list; the adapter reports each typed mark with its row position, and the
     * callback stores it into arrStudentsList at that index, so list order must match adapter
     * rows.
     */
    void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        examStudentAdapter = new ExamStudentAdapter(this, new ExamStudentAdapter.AdapterCallBack() {
            @Override
            public void viewItemClick(String marks, int position) {
                // A position outside the list throws, and the error is only logged, so that mark
                // is dropped.
                try {
                    arrStudentsList.get(position).setMarks(marks);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(examStudentAdapter);
    }

    /**
     * Starts the chain by requesting sessions, then attaches a listener to each spinner; every
     * listener ignores selections while its list is empty, so an empty response stops the chain at
     * that spinner.
     */
    void setSelection() {
        getSessionData();
        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArraySessions != null && mArraySessions.size() > 0) {
                    sessionId = mArraySessions.get(position).getClass_id();
                    logConfig.printP("mArraySessions ", "sessionId: " + sessionId);
                    // Choosing a session reloads classes for it, and the class spinner's selection
                    // then reloads sections, and so on down the chain.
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
                    // The exam type request is triggered by a section choice but sends only the
                    // class and session ids.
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

                    // Tests depend on class, section and exam type together, so this passes the
                    // stored classId and sectionId along with the new exam type.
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

                    subjectId = mArraySubject.get(position).getId();
                    // The full mark decides whether students load: for example "50" loads the
                    // student list, while null or "" clears the table and warns that the exam is
                    // not declared.
                    examFullMark = mArraySubject.get(position).getMfullMarks();
                    examMarkTV.setText("Marks: " + examFullMark);
                    logConfig.printP("mArraySubject ", "subjectId: " + subjectId);

                    if (examFullMark != null && examFullMark.length()>0) {
                        getStudentsList();
                    } else {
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
                // Both arrows move the request date and the shown date by one day, then reload the
                // students of the selected test; getStudentsList returns at once when no full mark
                // is set.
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
                // Submit sends only rows whose mark differs from the loaded one, as built in
                // callServiceInsertMarks.
                callServiceInsertMarks();
                break;
        }
    }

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
                    }else {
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
     * Builds the marks string, blocks submission when nothing changed or any mark exceeds the full
     * mark, and otherwise posts the marks for the current selections and date.
     */
    void callServiceInsertMarks() {
        String marks = "";
        int count = 0;
        boolean isAboveFullMark = false;
        // Collect changed marks as "studentId-marks" pairs, comma separated
        if (arrStudentsList.size() > 0) {
            for (int i = 0; i < arrStudentsList.size(); i++) {
                // A blank mark is skipped entirely, so it is neither checked against the full mark
                // nor sent.
                if (arrStudentsList.get(i).getMarks().length() > 0) {
                    // Compared as numbers: with a full mark of "50", an entry of "55" sets the
                    // flag and the whole submission is refused, even if that row itself is
                    // unchanged.
                    if (Float.parseFloat(arrStudentsList.get(i).getMarks()) > Float.parseFloat(examFullMark)) {
                        isAboveFullMark = true;
                    }
                    // Compared as strings, so "40" against an old "40.0" counts as changed; two
                    // changed rows for students 12 and 15 give "12-40,15-38".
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

        // Checks run in this order: nothing to send first, then any mark over the limit; the
        // request is built only when both checks pass.
        if (marks.length() == 0) {
            logConfig.printToast(mActivity, "Please enter/change subject marks then after submit.");
        } else if (isAboveFullMark) {
            // The toast shows only the full mark value as the hint.
            logConfig.printToast(mActivity, "" + examFullMark);
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                // Each ids field carries the spinner choices in force at submit time; cdate is the
                // date moved by the arrows, while cdate_time is always the current clock time.
                jsonObject.put("action", "add_students_marks_test");
                jsonObject.put("staff_id", mSharedPreference.getUserId());
                jsonObject.put("staff_code", mSharedPreference.getMachineCode());
                jsonObject.put("class_id", classId);
                jsonObject.put("section_id", sectionId);
                jsonObject.put("subject_id", subjectId);
                jsonObject.put("batch_id", sessionId);
                jsonObject.put("iexam_typeid", examTypeId);
                jsonObject.put("marks", marks);
                jsonObject.put("cdate", currDate);
                jsonObject.put("cdate_time", DateUtility.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("device_type", "Android");
                jsonObject.put("device_ip", LogPrint.getIPAddress(true));
                logConfig.printP("assign_marks", " jsonObject: " + jsonObject.toString());
                NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String response) {
                        try {
                            // The server message is shown whatever the status, and the student
                            // list is reloaded so the table shows what the server now holds; a
                            // response that is not valid JSON is only logged, with no reload.
                            JSONObject obj = new JSONObject(response);
                            String status = obj.getString("status");
                            String message = obj.getString("message");

                            logConfig.printToast(mActivity, message);
                            getStudentsList();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                networkManager.callPost();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * First link of the chain; it needs only the user's id and type, so it can run before any
     * selection.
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
                public void requestResponse(String response) {
                    parseSessionResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseSessionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            // getString throws when status or message is missing, which skips setting the adapter,
            // so the spinner keeps its previous entries.
            String status = mainObj.getString("status");
            String mMessage = mainObj.getString("message");
            mArraySessions.clear();

            // Only the exact string "true" counts as success; any other status leaves the list
            // empty, yet an adapter is still set, so the spinner shows nothing.
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject object = objArray.getJSONObject(i);
                    // Gson fills the model first, and then the session keys sessionid and Batch
                    // overwrite class_id and classname, which ClassAdapter displays.
                    ClassModel modelObj = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    modelObj.setClass_id(object.getString("sessionid"));
                    modelObj.setClassname(object.getString("Batch"));
                    mArraySessions.add(modelObj);
                }
            }

            // A new adapter is set on every response; once the spinner selects its first entry,
            // the session listener fires and requests classes.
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
            // Classes are scoped to the selected session through batch_id.
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("device_type", "Android");
            logConfig.printP("class_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    parseClassResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseClassResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String mMessage = mainObj.getString("message");
            mArrayClass.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {
                    // Class entries map straight from the response JSON with no key remapping,
                    // unlike sessions and exam types.
                    ClassModel modelObj = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    mArrayClass.add(modelObj);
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
     * Sections need both the chosen class and the session.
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
                public void requestResponse(String response) {
                    parseClassSectionResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseClassSectionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String mMessage = mainObj.getString("message");
            // The old sections are cleared before parsing, so a failed status leaves the section
            // spinner empty rather than showing the previous class's sections.
            mArrayClassSection.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {
                    SectionModel modelObj = gson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class);
                    mArrayClassSection.add(modelObj);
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
                public void requestResponse(String response) {
                    parseExamTypesResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseExamTypesResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String mMessage = mainObj.getString("message");
            mArrayExamType.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject object = objArray.getJSONObject(i);
                    ClassModel modelObj = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // The exam type keys are mapped onto the ClassModel fields shown by
                    // ClassAdapter: the id into class_id, the code into class_code and the name
                    // into classname.
                    modelObj.setClass_id(object.getString("iexamtypeid"));
                    modelObj.setClass_code(object.getString("vexam_type_code"));
                    modelObj.setClassname(object.getString("vexamtypename"));
                    mArrayExamType.add(modelObj);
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
     * The parameters give class, section and exam type, while the session id is still read from
     * the field.
     */
    void getClassSubject(String class_id, String section_id, String examTypeId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_test_list");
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
                public void requestResponse(String response) {
                    parseClassSubjectResponse(response);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void parseClassSubjectResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String mMessage = mainObj.getString("message");
            mArraySubject.clear();
            // The students marked for the test shown before go with it; a test of the new list
            // reloads them.
            subjectId = "";
            examFullMark = "";
            arrStudentsList.clear();
            examStudentAdapter.setList(arrStudentsList);

            // On a failed status the spinner gets an empty adapter, so no subject is selected and
            // the student table stays cleared.
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {
                    WeeklyExamMarksStudentModel modelObj = gson.fromJson(objArray.getJSONObject(i).toString(), WeeklyExamMarksStudentModel.class);
                    mArraySubject.add(modelObj);
                }
            }else {
                logConfig.printToast(mActivity, "No subjects available.");
            }

            // Setting the adapter lets the spinner select the first test, whose listener reads its
            // full mark and loads students.
            WeeklySubjectSPAdaptor subjectAdapter = new WeeklySubjectSPAdaptor(mActivity, R.id.classSubjectSP, mArraySubject);
            classSubjectSP.setAdapter(subjectAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the students and their marks for the selected test; it is called from the subject
     * listener, the arrow buttons and after a submit.
     */
    void getStudentsList() {
        // Without a full mark no entered mark can be checked, so no students load, also from the
        // date arrows.
        if (examFullMark == null || examFullMark.length() == 0) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // The request carries no date, so reloads from the arrow buttons ask for the same test
            // data.
            obj.put("action", "class_test_marks_detail_teacher");
            obj.put("user_ID", mSharedPreference.getUserId());
            obj.put("class_id", classId);
            obj.put("section_id", sectionId);
            obj.put("subject_id", subjectId);
            obj.put("batch_id", sessionId);
            obj.put("itest_id", examTypeId);
            obj.put("user_type", mSharedPreference.getUserType());
            obj.put("device_type", "Android");

            logConfig.printP("StudentsList", " jsonObject: " + obj.toString());
            NetworkApi networkManager = new NetworkApi(this, obj, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    parseStudentsResponse(response);
                }
            });
            // Unlike the spinner list requests, this uses callPost rather than
            // callPostWithoutProgress.
            networkManager.callPost();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void parseStudentsResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            String status = obj.getString("status");
            // The list is cleared before parsing, so a failed status or a bad row leaves the table
            // empty or partial rather than stale.
            arrStudentsList.clear();
            isInsertUpdate = false;

            // Here the status test ignores case, so "True" is accepted, unlike the exact check in
            // the spinner parsers.
            if (status != null && status.equalsIgnoreCase("true")) {
                JSONArray array = obj.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    Gson gson = new Gson();
                    DailyAttendanceModel studentsModel = gson.fromJson(array.get(i).toString(), DailyAttendanceModel.class);
                    // A null mark becomes "" so the length and equals checks in
                    // callServiceInsertMarks can run on every row.
                    if (studentsModel.getMarks() == null) {
                        studentsModel.setMarks("");
                    }

                    // With no marks_old from the server, the loaded mark is copied in: a mark of
                    // "42" gives marks_old "42", so an untouched row is not resent.
                    if (studentsModel.getMarks_old() == null) {
                        studentsModel.setMarks_old(studentsModel.getMarks());
                    }
                    arrStudentsList.add(studentsModel);
                }
            } else {
                logConfig.printToast(mActivity, "No students available.");
            }

            // Runs on failure too, so the table then shows an empty list.
            examStudentAdapter.setList(arrStudentsList);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button; other menu items go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
