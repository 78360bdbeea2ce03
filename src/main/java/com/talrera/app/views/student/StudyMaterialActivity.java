/*
 * Shows the subjects fetched from the server and opens the topics screen for the one tapped.
 * onCreate picks the path by user type. Staff get two spinners: loading classes fills the class
 * spinner, picking a class loads its sections, and picking a section loads subjects. Anyone else
 * goes straight to the subject request, using the class and section ids stored in shared
 * preferences. classId and sectionId are the state every subject request reads, and subjectList is
 * the single list both shown by the adapter and indexed by the tap handler. Each response is
 * parsed in its network callback, which refills the lists in place and toggles the error text.
 */
package com.talrera.app.views.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.interfaces.SelectItemCallBack;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.views.adapter.SubjectAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.SectionModel;
import com.talrera.app.viewsmodel.SubjectModal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudyMaterialActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    @BindView(R.id.classSP)
    Spinner classSP;
    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    @BindView(R.id.layoutFilterItem)
    RelativeLayout layoutFilterItem;

    private AppCompatActivity mActivity;
    private SubjectAdapter subjectAdapter;
    /**
     * The same instance is handed to the adapter and read by the tap handler, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<SubjectModal> subjectList = new ArrayList<>();

    private List<ClassModel> mArrayClass = new ArrayList<ClassModel>();
    private List<SectionModel> mArrayClassSection = new ArrayList<SectionModel>();

    /**
     * Both start empty. On the staff path a subject request is only sent from the section
     * listener, after sectionId has been set from the chosen section.
     */
    private String classId = "", sectionId = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setUpToolBar();
        setUpAdapter();
        // For non-staff users the filter row is hidden and the ids come from preferences, so the
        // subject list loads at once without any spinner selection.
        if (mSharedPreference.getUserType().equals("staff")) {
            layoutFilterItem.setVisibility(View.VISIBLE);
            setSelection();
        } else {
            layoutFilterItem.setVisibility(View.GONE);
            classId = mSharedPreference.getStudentClassId();
            sectionId = mSharedPreference.getStudentSectionId();
            getSubjectListFromServer();
        }
    }

    //Initialize the tool bar
    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_subejct_list_activity);
        // Staff get a toolbar background distinct from the default; SubjectTopicActivity makes the
        // same check.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    //Adapter with listeners
    private void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The callback gets the tapped row's position and uses it as an index into subjectList.
        // This holds because the adapter is always given that same list through setList.
        subjectAdapter = new SubjectAdapter(this, subjectList, new SelectItemCallBack() {
            @Override
            public void onItemSelect(int position) {
                Intent mIntent = new Intent(StudyMaterialActivity.this, SubjectTopicActivity.class);
                // SubjectTopicActivity reads it back under the same "SUBJECT" key.
                mIntent.putExtra("SUBJECT", subjectList.get(position));
                startActivity(mIntent);
            }
        });
        mRecyclerView.setAdapter(subjectAdapter);
    }

    //go on back press
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setUpToolBar arrives as android.R.id.home and behaves like the
        // back key; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Get the subject list from server and parse the data
    private void getSubjectListFromServer() {
        // Sends the current classId and sectionId. This request uses callPost, while the spinner
        // lookups use callPostWithoutProgress.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "subject");
            jsonObject.put("fk_class_master_id", classId);
            jsonObject.put("fk_section_id", sectionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("subject", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("subject", " response: " + result);
                    parseDataResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

    //Parse the server data
    private void parseDataResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // The value is unused, but getString throws when the key is absent. A response without
            // "message" therefore goes to the catch and shows the generic error.
            jsonObject.getString("message");
            // The list is cleared before the status check, so a non-"true" status empties the rows
            // as well as showing the no-data text.
            subjectList.clear();
            // status is compared as a string. For example, {"status":"true","data":[{…},{…}]}
            // yields two SubjectModal rows, while any other value shows the no-data message.
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    // Each element is turned back into JSON text and mapped by Gson onto
                    // SubjectModal by field name.
                    SubjectModal model = gson.fromJson(dataList.getJSONObject(i).toString(), SubjectModal.class);
                    subjectList.add(model);
                }
                mErrorMessage.setVisibility(View.GONE);
            } else {
                mErrorMessage.setVisibility(View.VISIBLE);
                mErrorMessage.setText(R.string.str_no_data_message);
            }
            // Runs on both branches, so the rows on screen always match subjectList after a parsed
            // response.
            subjectAdapter.setList(subjectList);
        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

//-----------------------This is class and class section selection list------------------

    /*Description: used to set listeners for the class_subject filter*/
    void setSelection() {
        // Classes are requested first. Selections on the class spinner then drive the section
        // request, and selections on the section spinner drive the subject request.
        getClassData();

        //spinner click listener of class spinner
        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Guards against a selection before any classes have arrived. position indexes
                // mArrayClass, the list backing the class spinner's adapter.
                if (mArrayClass != null && mArrayClass.size() > 0) {
                    classId = mArrayClass.get(position).getClass_id();
                    getClassSectionData(classId);
                    logConfig.printP("AddResource ", "classId: " + classId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        //spinner click listener of class section spinner
        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // If a class has no sections, no subject request is made and the subject list stays
                // empty.
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    sectionId = mArrayClassSection.get(position).getSection_id();
                    logConfig.printP("AddResource ", "sectionId: " + sectionId);
                    getSubjectListFromServer();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    /*Description: get of class list from server*/
    void getClassData() {
        JSONObject jsonObject;
        // Failures while building the request are only printed, which leaves the class spinner
        // empty with no message shown.
        try {
            jsonObject = new JSONObject();
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("class_list response: ", result);
                    getClassResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*Description: get the class list response from server*/
    void getClassResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            mainObj.getString("message");
            ClassAdapter classAdapter;
            // With any other status the spinner keeps its previous adapter and no message is
            // shown.
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                // Cleared only once new data is present, so a non-"true" reply keeps the earlier
                // classes.
                mArrayClass.clear();
                Gson mGson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    ClassModel model = mGson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    mArrayClass.add(model);
                }
                // A new adapter is built around mArrayClass on every successful reply, replacing
                // any earlier one on the spinner.
                classAdapter = new ClassAdapter(mActivity, R.id.classSP, mArrayClass);
                classSP.setAdapter(classAdapter);

            }
        } catch (JSONException e) {
            // Both catch branches show the generic error text below the spinners.
            e.printStackTrace();
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        } catch (Exception e) {
            e.printStackTrace();
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

    /*Description: get class section list*/
    void getClassSectionData(String class_id) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            // The id picked in the class spinner, passed in by its selection listener.
            jsonObject.put("class_id", class_id);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_section_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("class_section_list response: ", result);
                    getClassSectionResponse(result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*Description: get class section list response from server*/
    void getClassSectionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            mainObj.getString("message");
            ClassSectionAdapter classSectionAdapter;
            // Cleared before the status check, and the adapter is set on both branches. A
            // non-"true" status therefore leaves the section spinner empty. The subjects of the
            // section shown before go too; a section of the new list reloads them.
            mArrayClassSection.clear();
            sectionId = "";
            subjectList.clear();
            subjectAdapter.setList(subjectList);
            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    SectionModel model = gson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class);
                    mArrayClassSection.add(model);
                }
            }
            classSectionAdapter = new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection);
            classSectionSP.setAdapter(classSectionAdapter);

        } catch (JSONException e) {
            // Only printed. Depending on where parsing failed, the section list, sectionId and
            // subjects may already have been cleared.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
