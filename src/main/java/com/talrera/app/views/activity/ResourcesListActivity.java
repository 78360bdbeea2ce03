/*
 * Lists resources of one type for a class and section, fetched with JSON POST requests through
 * NetworkApi and shown through a SectionRecyclerViewAdapter. onCreate reads the title and type
 * extras, then branches on the stored user type. Students take their class and section ids from
 * shared preferences and load the list at once. Staff choose them with two spinners in a chain:
 * the class list fills the class spinner, a class selection requests its sections, and a section
 * selection requests the resources. classId and sectionId are the shared state that
 * getResourcesList reads; tapping an item opens a details screen.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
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
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.views.section.SectionRecyclerViewAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.ResourceModel;
import com.talrera.app.viewsmodel.ResourceSubModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourcesListActivity extends BaseAppCompatActivity {
    
    private AppCompatActivity mActivity;

    @BindView(R.id.toolbar_layout)AppBarLayout mAppBarLayout;
    @BindView(R.id.notificationList) RecyclerView notificationList;
    @BindView(R.id.addResourceIV) ImageView addResourceIV;
    
    /**
     * Backing list for the recycler adapter; the same instance goes to the adapter at setup and
     * parseApiResponse refills it in place instead of replacing it.
     */
    private ArrayList<ResourceModel> mList = new ArrayList<>();

    @BindView(R.id.classSP) Spinner classSP;
    @BindView(R.id.classSectionSP) Spinner classSectionSP;
    @BindView(R.id.layoutFilterItem) RelativeLayout layoutFilterItem;

    /**
     * A spinner position indexes straight into these lists, so they must keep the order in which
     * they were given to the spinner adapters.
     */
    private List<ClassModel> mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();

    /**
     * These stay empty until a spinner selection or shared preferences fill them; getResourcesList
     * sends whatever they hold at the moment it is called.
     */
    private String classId = "";
    private String sectionId = "";
    private SectionRecyclerViewAdapter mAdapter;
    
    /**
     * Both come from the "Title" and "Type" intent extras and are passed on unchanged to the add
     * screen; mType also goes into the list request.
     */
    private String mType = "";
    private String mTitle = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_resources_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // The extras are read before setUpToolBar because the toolbar title uses mTitle.
        mTitle = getIntent().getStringExtra("Title");
        mType = getIntent().getStringExtra("Type");

        setUpToolBar();
        // The adapter must exist before any list response is parsed, since parseApiResponse calls
        // mAdapter.setList.
        setupRecyclerView();
        
        // Staff get the class and section filters but no add icon; every other user type gets the
        // add icon and no filters.
        if (mSharedPreference.getUserType().equals("staff")) {
            addResourceIV.setVisibility(View.GONE);
            layoutFilterItem.setVisibility(View.VISIBLE);
            setSelection();
        } else {
            layoutFilterItem.setVisibility(View.GONE);
             
            // Students are tied to one class and section, so there is no selection step and the
            // list loads immediately.
            classId = mSharedPreference.getStudentClassId();
            sectionId = mSharedPreference.getStudentSectionId();
    
            getResourcesList();
        }
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(mTitle);

        // Staff get a distinct toolbar color; other user types keep the layout default.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    /**
     * Starts the class request and then attaches both spinner listeners; the spinner adapters are
     * only set in the response handlers, so every selection reaches the code through these
     * listeners.
     */
    void setSelection() {
        getClassData();

        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // A Spinner reports its first item as selected once it has a non-empty adapter, so
                // when the class list arrives position 0 is selected and its sections are
                // requested without a tap. The size check skips the empty case.
                if (mArrayClass != null && mArrayClass.size() > 0) {
                    classId = mArrayClass.get(position).getClass_id();
                    getClassSectionData(classId);
                    logConfig.printP("AddResource ", "classId: " + classId);
                }
            }
        
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
        
        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    sectionId = mArrayClassSection.get(position).getSection_id();
                    logConfig.printP("AddResource ", "sectionId: " + sectionId);
                    
                    // Every section change, including the automatic first selection, reloads the
                    // resources with the current classId and the new sectionId.
                    getResourcesList();
                }
            }
        
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
    }

    /**
     * Requests the classes for this user; no progress indicator is shown for this lookup.
     */
    void getClassData() {
        try {
            JSONObject jsonObject = new JSONObject();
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

    void getClassResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");

            // The list is cleared before the status is checked, so a "false" status leaves the
            // class spinner empty and no sections are requested.
            mArrayClass.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                // Example: a data array of three class objects gives three ClassModel entries in
                // server order, and spinner position 1 maps to the second one.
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
     * Requests the sections of the given class; the class spinner listener calls it each time a
     * class is selected.
     */
    void getClassSectionData(String class_id) {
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

    void getClassSectionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");

            // With no sections, the size guard in the section listener stops any reload, so the
            // resource list keeps what it showed for the previous class.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the Back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only users who are not staff can reach this, because staff have the add icon hidden.
     */
    @OnClick(R.id.addResourceIV)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddResourceActivity.class);
        intent.putExtra("Title", mTitle);
        intent.putExtra("Type", mType);
        startActivity(intent);
    }

    void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        notificationList.setHasFixedSize(true);
        notificationList.setLayoutManager(linearLayoutManager);
        
       // Tapped items arrive as ResourceSubModel, not as the ResourceModel rows held in mList, and
       // go straight to the details screen.
       mAdapter = new SectionRecyclerViewAdapter(mActivity, mList, new SectionRecyclerViewAdapter.AdapterBtnCallBack() {
            @Override
            public void itemClickListener(ResourceSubModel model) {
                callDetailsActivity(model);
            }
        });
        
        notificationList.setAdapter(mAdapter);
    }
    
    void callDetailsActivity(ResourceSubModel resourceModel) {
        Intent mIntent = new Intent(this, ResourceDetailsActivity.class);
        // The details title is built from this screen's title, so "Homework" becomes "Homework
        // Details".
        mIntent.putExtra("Title", mTitle + " Details");
        mIntent.putExtra("Model", resourceModel);
        startActivity(mIntent);
    }
    
    /**
     * Sends the current classId, sectionId and mType, and puts the logged-in user id under
     * "std_id" for both user types. Unlike the spinner lookups, this uses callPost.
     */
    void getResourcesList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "homework_list");
            jsonObject.put("std_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("type", mType);
            jsonObject.put("device_type", "Android");

            logConfig.printP("ResourcesList jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("ResourcesList response: ", result);
                    parseApiResponse(result);
                }
            });
            networkManager.callPost();
        } catch (JSONException e) {

        }
    }
    
    /**
     * Replaces the shown list with the server data. Status and message are read before the list is
     * cleared, so a response missing either key throws JSONException and leaves the current list
     * on screen.
     */
    void parseApiResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");
            mList.clear();
            
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");

                for (int i = 0; i < dataList.length(); i++) {
                    ResourceModel model = gson.fromJson(dataList.getJSONObject(i).toString(), ResourceModel.class);
                    mList.add(model);
                }
            } else {
                logConfig.printToast(mActivity, msg);
            }
            
            // Both branches reach this, so after any response that parses, the adapter shows the
            // current contents of mList.
            mAdapter.setList(mList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
