/*
 * Lets the user narrow a student list by session, then class, then section, and opens
 * StudentMarksActivity when a student row is tapped. onCreate sets up the toolbar and the list
 * adapter and then sends the session request. Each level works the same way: a response fills a
 * list and sets a new spinner adapter, and the spinner's selection stores the chosen id and
 * requests the next level. The sessionId, classId and sectionId fields are shared state, read by
 * later requests and by the intent built for a tapped student. The adapter has to exist before the
 * section and student responses arrive, because both handlers call setList on it.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.views.adapter.ExamResultStudentAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.DailyAttendanceModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamResultStudentActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_message)
    TextView txt_message;
    @BindView(R.id.classSP)
    Spinner classSP;
    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    @BindView(R.id.sessionSP)
    Spinner sessionSP;
    @BindView(R.id.layoutSessions)
    RelativeLayout layoutSessions;
    @BindView(R.id.layoutClass)
    RelativeLayout layoutClass;
    @BindView(R.id.layoutSection)
    RelativeLayout layoutSection;

    private Activity mActivity;
    private ExamResultStudentAdapter examStudentAdapter;

    /**
     * Sessions reuse ClassModel, with class_id holding the session id and classname holding the
     * batch name. Spinner positions index straight into these lists, since each adapter is built
     * from the same list instance.
     */
    private List<ClassModel> mArraySessions = new ArrayList<>(), mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();
    private List<DailyAttendanceModel> arrStudentsList = new ArrayList<>();
    /**
     * The ids start empty and are overwritten only by spinner selections, so every request sends
     * whatever was selected last.
     */
    private String sessionId = "", classId = "", className = "", sectionId = "", sectionName = "";
    private String currDate ="";
    private boolean isInsertUpdate = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exam_result_students;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // currDate keeps a numeric year-month-day string, while the message view shows the long
        // form: weekday name, day, month name and year.
        currDate = DateUtility.getCurrentDate("yyyy-MM-dd");
        txt_message.setText(DateUtility.getCurrentDate("EEEE dd MMMM yyyy"));

        // The adapter is created before setSelection sends any request, because the response
        // handlers write into it.
        setUpToolBar();
        setUpAdapter();
        setSelection();
    }

    /*
    setup toolbar
    */
    void setUpToolBar() {
        // The title comes from the launching intent's "Title" extra; if that extra is missing, the
        // title is set to null.
        String title = getIntent().getStringExtra("Title");
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // A toolbar was just installed as the action bar, so getSupportActionBar() returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);

        // Only the "staff" user type gets the brown toolbar and brown selector backgrounds; every
        // other type keeps the layout defaults. equals is called on getUserType(), so that value
        // must not be null.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));

            layoutSessions.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutClass.setBackgroundResource(R.drawable.rect_brown_btn);
            layoutSection.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    /*
    set student list adapter
    */
    void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // set recycler list adapter
        examStudentAdapter = new ExamResultStudentAdapter(this, new ExamResultStudentAdapter.AdapterCallBack() {

            @Override
            public void viewItemClick(DailyAttendanceModel model, int position) {
                // The display name joins the first and last names with a single space.
                String studentId = model.getStudentid();
                String studentName = model.getFirst_name() + " " + model.getLast_name();
                callStudentMarks(studentId, studentName);
            }
        });
        mRecyclerView.setAdapter(examStudentAdapter);
    }

    /**
     * The class and section values come from the fields at tap time, so they match the spinners'
     * current selections.
     */
    private void callStudentMarks(String studentId, String studentName) {
        Intent mIntent = new Intent(this, StudentMarksActivity.class);
        mIntent.putExtra("StudentId", studentId);
        mIntent.putExtra("StudentName", studentName);
        mIntent.putExtra("ClassId", classId);
        mIntent.putExtra("ClassName", className);
        mIntent.putExtra("SectionId", sectionId);
        mIntent.putExtra("SectionName", sectionName);
        startActivity(mIntent);
    }

    // set onItemSelectedListener
    void setSelection(){

        // The session request goes out before the listener is attached. The spinner receives an
        // adapter only inside the response handler, and only then can a selection fire.
        getSessionData();
        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // An empty list means the spinner has no items to read. Otherwise position indexes
                // the same list the adapter was built from.
                if (mArraySessions != null && mArraySessions.size()>0) {
                     sessionId = mArraySessions.get(position).getClass_id();
                    logConfig.printP("mArraySessions ", "sessionId: " +sessionId);

                    // Choosing a session reloads the class list for that session, which leads to a
                    // class selection and then a section reload.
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
                if (mArrayClass != null && mArrayClass.size()>0) {
                     classId = mArrayClass.get(position).getClass_id();
                     className = mArrayClass.get(position).getClassname();

                    // classId and className are stored before the section request is built,
                    // because that request reads classId.
                    getClassSectionData();
                    logConfig.printP("mArrayClass ", "classId: " +classId);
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
                if (mArrayClassSection != null && mArrayClassSection.size()>0) {
                     sectionId = mArrayClassSection.get(position).getSection_id();
                     sectionName = mArrayClassSection.get(position).getSection_name();
                    logConfig.printP("mArrayClassSection ", "sectionId: " +sectionId);

                    // A section selection is the last step, and it loads the students for the
                    // current session, class and section.
                    getStudentsList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        setSpinnerSize(classSectionSP);
    }

    //API to get Sessions list
    void getSessionData() {
        try {
            JSONObject jsonObject = new JSONObject();

            // Every request carries the action name, the user's id and type, and a fixed device
            // type.
            jsonObject.put("action", "get_session_data");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");
            logConfig.printP("get_session_data jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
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

    //handle sessions list Response from API
   void parseSessionResponse(String response){
       try {
           JSONObject mainObj = new JSONObject(response);
           String status = mainObj.getString("status");
           // The message value is thrown away, but getString throws if "message" is missing. In
           // that case the catch skips the clear and the adapter rebuild, and the spinner keeps
           // its old items.
           mainObj.getString("message");

           mArraySessions.clear();
           // Only the exact string "true" counts as success here. Any other status leaves the list
           // empty.
           if (status.equals("true")) {
               JSONArray objArray = mainObj.getJSONArray("data");
               Gson gson = new Gson();
               for (int i = 0; i < objArray.length(); i++) {
                   JSONObject obj = objArray.getJSONObject(i);

                   // Gson fills the model from the item, then class_id and classname are
                   // overwritten from "sessionid" and "Batch". For example,
                   // {"sessionid":"3","Batch":"B"} is shown by ClassAdapter with id "3" and label
                   // "B".
                   ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                   model.setClass_id(obj.getString("sessionid"));
                   model.setClassname(obj.getString("Batch"));
                   mArraySessions.add(model);
               }
           }
           // The adapter is rebuilt even on a non-true status. The spinner then has no items, no
           // selection fires, and the chain stops at sessions.
           ClassAdapter classAdapter = new ClassAdapter(mActivity, R.id.sessionSP, mArraySessions);
           sessionSP.setAdapter(classAdapter);

       } catch (JSONException e) {
           e.printStackTrace();
       } catch (Exception e) {
           e.printStackTrace();
       }
    }

    //API to get classes list
    void getClassData() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            // The selected session travels under the "batch_id" key.
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("device_type", "Android");
            logConfig.printP("class_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    parseClassResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //handle classes list Response from API
    void parseClassResponse(String response){

        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            mainObj.getString("message");

            // The list is cleared before the status check, so a failed response empties the class
            // spinner.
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

    //API to get sections list
    void getClassSectionData() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("class_id", classId);
            // Sections are requested for the selected class within the selected session.
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("device_type", "Android");
            logConfig.printP("class_section_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    parseClassSectionResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //handle sections list Response from API
    void parseClassSectionResponse(String response){
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            mainObj.getString("message");

            mArrayClassSection.clear();
            // The students of the section shown before go with it; a section of the new list
            // reloads them.
            sectionId = "";
            arrStudentsList.clear();
            examStudentAdapter.setList(arrStudentsList);
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");

                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    SectionModel model = gson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class);
                    mArrayClassSection.add(model);
                }
            }
            // An empty section list gives an empty spinner, so no selection fires and no student
            // request follows; the list stays empty.
            ClassSectionAdapter classSectionAdapter = new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection);
            classSectionSP.setAdapter(classSectionAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //API to get students list
    void getStudentsList() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "get_student_result_list");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("batch_id", sessionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");
            logConfig.printP("student_result"," jsonObject: " + jsonObject.toString());

            // this is the same object as mActivity.
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    parseStudentsResponse(result);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //handle students list Response from API
    void parseStudentsResponse(String response){

        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            // Clearing first means a non-true status or a parse error after this line leaves the
            // shown list empty.
            arrStudentsList.clear();

            isInsertUpdate = false;
            // Unlike the other handlers, this status check ignores case.
            if (status.equalsIgnoreCase("true")) {
                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    Gson gson = new Gson();

                    DailyAttendanceModel model = gson.fromJson(data.get(i).toString(), DailyAttendanceModel.class);
                    // A missing mark becomes an empty string, so the adapter always gets a String.
                    // marks_old defaults to that value: if both are null, both end up as "".
                    if (model.getMarks() == null){
                        model.setMarks("");
                    }
                    if (model.getMarks_old() == null)
                        model.setMarks_old(model.getMarks());
                    arrStudentsList.add(model);
                }

            } else {
                // A non-true status shows a toast, and the empty list is still passed to the
                // adapter below.
                logConfig.printToast(mActivity, "No students available.");
            }
            // The same list instance is passed on every call, so the adapter sees the list as it
            // was refilled above.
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
            // The toolbar's home/up arrow acts the same as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
