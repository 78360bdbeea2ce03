/*
 * Shows a student's weekly test marks through three chained server requests. onCreate asks for
 * sessions. Choosing a session stores its id in sessionId and asks for the tests of the student's
 * class in that session. Choosing a test asks for its marks, which refill the table, the total
 * line and the percentage. The lists behind both spinners and the table are cleared and refilled
 * in place. Spinner positions index straight into those lists, so each list must match the adapter
 * last built from it.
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
import com.talrera.app.views.adapter.GradeAdapter;
import com.talrera.app.views.adapter.WeeklyExamMarksAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.ExamTypeModal;
import com.talrera.app.viewsmodel.WeeklyExamMarksModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyExamMarksActivity extends BaseAppCompatActivity {
    private final String TAG = "ExamActivity";
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_student_name)
    TextView txtStudentName;
    @BindView(R.id.txt_student_class)
    TextView txtStudentClass;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The table shares weeklyExamMarksModelList with this activity: parsing refills that same list
     * and then hands it back through setList.
     */
    private WeeklyExamMarksAdapter mweeklyExamMarksAdaptor;
    /**
     * Holds the tests for the selected session, one per spinnerExam entry and in the same order;
     * each class_id carries the test id.
     */
    private List<ClassModel> examTypeList = new ArrayList<>();
    private List<WeeklyExamMarksModel> weeklyExamMarksModelList = new ArrayList<>();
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
     * Holds the sessions in sessionSP order; class_id holds the session id and classname holds the
     * batch label.
     */
    private List<ClassModel> mArraySessions = new ArrayList<>();
    /**
     * Stays empty until a session is chosen. It is read when the test and marks requests are
     * built, and sent as batch_id.
     */
    private String sessionId = "";


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_weekly_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setUpAdapter sets both spinner listeners before getSessionData starts the chain, so the
        // session spinner filled by the response already has a listener to react.
        setUpToolBar();
        setUpAdapter();
        getSessionData();

        // The name and class labels come from stored preferences, not from any server reply.
        txtStudentName.setText(mSharedPreference.getUserName());
        txtStudentClass.setText(mSharedPreference.getStudentClass());
    }

    private void setUpToolBar() {
        Toolbar mToolbar = (Toolbar) mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_weekly_exam);

        // Staff users get a different toolbar colour and subject-box background; all other user
        // types keep the layout defaults.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            layout_subject.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    private void setUpAdapter() {
        // The adapter is built once on the field's list, which the marks parser clears and
        // refills.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mweeklyExamMarksAdaptor = new WeeklyExamMarksAdapter(this, weeklyExamMarksModelList);
        recyclerView.setAdapter(mweeklyExamMarksAdaptor);
        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // With no sessions loaded nothing happens, so this path never sends a test request
                // with an empty batch_id.
                if (mArraySessions != null && mArraySessions.size() > 0) {
                    sessionId = mArraySessions.get(position).getClass_id();
                    logConfig.printP("mArraySessions ", "sessionId: " + sessionId);
                    // sessionId must be stored first, because getExamTypesData reads the field
                    // rather than taking the session as an argument.
                    getExamTypesData(mSharedPreference.getStudentClassId());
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
                // The position maps straight into examTypeList; an empty list makes this a no-op.
                if (examTypeList != null && examTypeList.size() > 0) {
                    String examTypeId = examTypeList.get(position).getClass_id();
                    logConfig.printP("mArrayExamType ", "examTypeId: " + examTypeId);
                    getExamMarksListFromServer(examTypeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        setSpinnerSize(spinnerExam);
    }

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
            // error response
        }
    }

    private void setUpExamTypeAdapter() {
        List<String> categories = new ArrayList<String>();
        for (int i = 0; i < examTypeList.size(); i++) {
        }
        // Creating adapter for spinner
        ArrayAdapter<String> examTypeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, categories);
        examTypeAdapter.setDropDownViewResource(R.layout.spinner_item);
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


    /**
     * Starts the chain by posting the user id and type; parseSessionResponse then fills the
     * session spinner.
     */
    void getSessionData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_session_data");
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
            // A failure while building the body is only printed; no request is sent, so the chain
            // never starts.
            e.printStackTrace();
        }
    }

    void parseSessionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // The list is cleared before the status check, so a failed status leaves the session
            // spinner with an empty adapter and sends no test request.
            mArraySessions.clear();
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // The raw keys "sessionid" and "Batch" override Gson's mapping. If either key
                    // is missing, getString throws, the loop stops and the spinner keeps its
                    // previous adapter.
                    model.setClass_id(obj.getString("sessionid"));
                    model.setClassname(obj.getString("Batch"));
                    mArraySessions.add(model);
                }
            }
            // Setting the adapter leads the spinner to select its first entry and call the
            // listener, which sends the test request for that session.
            GradeAdapter classAdapter = new GradeAdapter(this, R.id.sessionSP, mArraySessions);
            sessionSP.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * classId comes from the student's stored class, and the session comes from the sessionId
     * field at call time.
     */
    void getExamTypesData(String classId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_test_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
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

    void parseExamTypesResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // Cleared before the status check, so a failed status shows an empty test spinner and
            // no marks request follows. The marks of the session shown before go too; a test of
            // the new list reloads them.
            examTypeList.clear();
            weeklyExamMarksModelList.clear();
            mweeklyExamMarksAdaptor.setList(weeklyExamMarksModelList);
            // This matches the "full / obtained" text that parseExamMarksListResponse builds from
            // an int and a float, so the reset state reads like a zero result.
            txtTotalMarks.setText("0 / 0.0");
            txtPresent.setText("0%");
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // The raw keys override the Gson mapping: id becomes the test id later sent as
                    // test_id, cstatus goes into class_code, and vtest_name is the spinner label.
                    model.setClass_id(obj.getString("id"));
                    model.setClass_code(obj.getString("cstatus"));
                    model.setClassname(obj.getString("vtest_name"));
                    examTypeList.add(model);
                }
            }
            // As with sessions, the new adapter's first selection sends the marks request for that
            // test, refilling what was reset above.
            GradeAdapter classAdapter = new GradeAdapter(this, R.id.examTypesSP, examTypeList);
            spinnerExam.setAdapter(classAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The student, class and section come from stored preferences; the session comes from
     * sessionId and the test from the chosen entry.
     */
    private void getExamMarksListFromServer(String examTypeId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_test_marks_detail");
            jsonObject.put("student_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", mSharedPreference.getStudentClassId());
            jsonObject.put("section_id", mSharedPreference.getStudentSectionId());
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("test_id", examTypeId);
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
            // Only failures while building the body or calling callPost land here; a bad reply is
            // handled by the parser instead.
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString((R.string.str_error_message)));
        }
    }

    private void parseExamMarksListResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            weeklyExamMarksModelList.clear();
            // total sums the obtained marks as a float; totalNo sums the full marks, each rounded
            // to a whole number.
            float total = 0.0f;
            int totalNo = 0;
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    WeeklyExamMarksModel model = gson.fromJson(dataList.getJSONObject(i).toString(), WeeklyExamMarksModel.class);
                    // only entries flagged for the marksheet are listed and summed
                    if (model.getCshowOnMarksheet() != null && model.getCshowOnMarksheet().equalsIgnoreCase("t")) {
                        // Only plain non-negative numbers such as "18" or "20.5" are added. Values
                        // like "AB", "-2" or ".5" are left out of the sum, but the entry is still
                        // listed.
                        if (model.getVtestMark() != null && model.getVtestMark().matches("\\d+(\\.\\d+)?")) {
                            total = total + Float.parseFloat(model.getVtestMark());
                        }
                        if (model.getMfullMarks() != null && model.getMfullMarks().matches("\\d+(\\.\\d+)?")) {
                            // Each full mark is rounded before it is added, so "24.6" contributes
                            // 25 and "24.4" contributes 24.
                            totalNo = totalNo + Math.round(Float.parseFloat(model.getMfullMarks()));
                        }
                        weeklyExamMarksModelList.add(model);
                    }
                }
                txtErrorMessage.setVisibility(View.GONE);
            } else {
                txtErrorMessage.setVisibility(View.VISIBLE);
                txtErrorMessage.setText(getResources().getString((R.string.str_error_message)));
            }
            // These lines run for both statuses, so a failed status shows an empty table, "0 /
            // 0.0" and "0%". Example: marks 9 and 10, each out of 15, give "30 / 19.0" and
            // "63.33%".
            mweeklyExamMarksAdaptor.setList(weeklyExamMarksModelList);
            txtTotalMarks.setText(totalNo + " / " + total);
            txtPresent.setText(getPercentage(total, totalNo));
        } catch (JSONException je) {
            // error response
            txtErrorMessage.setVisibility(View.VISIBLE);
            // A reply that is not JSON, or lacks status or message, only shows the error text;
            // setList and the totals are skipped.
            txtErrorMessage.setText(getResources().getString((R.string.str_error_message)));
        }
    }

    /**
     * Returns "0%" whenever either total is not positive. Otherwise it formats 100 * total / totalNo with
     * up to two decimals: 38.5 of 50 gives "77%", and 1 of 3 gives "33.33%".
     */
    private String getPercentage(float total, float totalNo) {
        // The pattern does not cap integer digits, so 50 of 50 gives "100%".
        String percentage = "0%";
        if (total > 0 && totalNo > 0) {
            float val = 100 * total / totalNo;
            percentage = new DecimalFormat("##.##").format(val) + "%";
        }
        return percentage;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in setUpToolBar arrives as android.R.id.home and is handled as
        // Back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
