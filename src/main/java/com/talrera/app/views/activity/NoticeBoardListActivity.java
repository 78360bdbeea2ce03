/*
 * Shows a list of resources of one type, loaded from the server with action "homework_list", and
 * opens a details screen when a row is tapped. onCreate reads the title and type from the
 * launching intent and builds the toolbar and list. It then either loads the list at once or, for
 * staff, starts a chain of requests. The chain runs like this: the class response fills classSP,
 * picking a class asks for its sections, and picking a section loads the list. classId and
 * sectionId carry those picks between the callbacks. Each request goes through NetworkApi and
 * answers later in a ServiceResponse callback, which parses the JSON and refills the matching list
 * and adapter.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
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
import com.talrera.app.service.config.SharedStorage;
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

/**
 * Fields marked BindView are filled by NoticeBoardListActivity_ViewBinding, which looks up each id
 * and throws if the view is missing or of the wrong type.
 */
public class NoticeBoardListActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.notificationList)
    RecyclerView notificationList;
    @BindView(R.id.addResourceIV)
    ImageView addResourceIV;
    @BindView(R.id.classSP)
    Spinner classSP;
    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    @BindView(R.id.layoutFilterItem)
    RelativeLayout layoutFilterItem;
    private AppCompatActivity mActivity;
    private SectionRecyclerViewAdapter mAdapter;
    private SharedStorage mSharedPrefUtility;
    /**
     * Backing rows for mAdapter; parseApiResponse clears and refills it on every response, so it
     * holds only the latest result.
     */
    private ArrayList<ResourceModel> mList = new ArrayList<>();
    /**
     * Lines up with classSP's items because ClassAdapter is built from this list, so the selection
     * listener can index it by spinner position.
     */
    private List<ClassModel> mArrayClass = new ArrayList<>();
    /**
     * Lines up with classSectionSP's items in the same way; getClassSectionResponse rebuilds it
     * for each chosen class.
     */
    private List<SectionModel> mArrayClassSection = new ArrayList<>();

    /**
     * classId and sectionId stay empty until a spinner selection is made; getResourcesList sends
     * them once set, and the stored student's own class and section before that.
     */
    private String classId = "", sectionId = "", mType = "", mTitle = "";

    /**
     * Replaced by a new instance on each successful class or section response.
     */
    public ClassAdapter classAdapter;
    public ClassSectionAdapter classSectionAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_resources_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mSharedPrefUtility = SharedStorage.getInstance(mActivity);
        // getStringExtra returns null when an extra is absent; mTitle becomes the toolbar title,
        // and mType goes into every list request and into the add screen.
        mTitle = getIntent().getStringExtra("Title");
        mType = getIntent().getStringExtra("Type");

        // Both must run before any request: setUpToolBar needs mTitle, and parseApiResponse calls
        // mAdapter, which setupRecyclerView creates.
        setUpToolBar();
        setupRecyclerView();

        // Staff pick class and section before the list loads; others load directly
        if (mSharedPrefUtility.getUserType().equals("staff")) {
            layoutFilterItem.setVisibility(View.VISIBLE);
            setSelection();
        } else {
            layoutFilterItem.setVisibility(View.GONE);
            // classId and sectionId are still empty here, so this request falls back to the stored
            // student class and section.
            getResourcesList();
        }
    }

    /**
     * Sends the class request, then attaches listeners to both spinners; classSP has no items
     * until getClassResponse sets its adapter.
     */
    private void setSelection() {
        getClassData();

        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The size check ignores a selection made before any classes have arrived. A
                // spinner reports its initial selection once an adapter is set, so each new class
                // list leads to a section request for position 0.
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

        setSpinnerSize(classSP);

        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Each section pick reloads the list with the chosen class and section. This
                // includes the first item reported when a new section adapter is set. If a class
                // has no sections, the adapter is empty and no list request is sent.
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    sectionId = mArrayClassSection.get(position).getSection_id();
                    logConfig.printP("AddResource ", "sectionId: " + sectionId);

                    getResourcesList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        setSpinnerSize(classSectionSP);
    }

    void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // getSupportActionBar returns the toolbar installed just above, which is why
        // setSupportActionBar must come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in setUpToolBar arrives as android.R.id.home; it acts like the back
        // button and the event is consumed.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.addResourceIV)
    public void onViewClicked() {
        // Passes on the same Title and Type extras this screen received, so the add screen works
        // on the same resource type.
        Intent intent = new Intent(NoticeBoardListActivity.this, AddResourceActivity.class);
        intent.putExtra("Title", mTitle);
        intent.putExtra("Type", mType);
        startActivity(intent);
    }

    void setupRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        notificationList.setHasFixedSize(true);
        notificationList.setLayoutManager(linearLayoutManager);
        // A tapped row hands its ResourceSubModel to callDetailsActivity.
        mAdapter = new SectionRecyclerViewAdapter(mActivity, mList, new SectionRecyclerViewAdapter.AdapterBtnCallBack() {
            @Override
            public void itemClickListener(final ResourceSubModel model) {
                callDetailsActivity(model);
            }
        });
        notificationList.setAdapter(mAdapter);

    }

    void callDetailsActivity(ResourceSubModel resourceModel) {
        Intent mIntent = new Intent(NoticeBoardListActivity.this, ResourceDetailsActivity.class);
        // The details title adds " Details" to this screen's title, so "Notices" becomes "Notices
        // Details".
        mIntent.putExtra("Title", mTitle + " Details");
        mIntent.putExtra("Model", resourceModel);
        startActivity(mIntent);
    }

    /**
     * Sends action "homework_list" with the picked class and section, else the stored ones. The result
     * arrives later in requestResponse.
     */
    void getResourcesList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "homework_list");
            jsonObject.put("std_id", mSharedPrefUtility.getUserId());
            // Example: a student whose stored class id is "12" sends class_id "12"; once staff
            // pick a class, classId is non-empty and the pick is sent instead.
            jsonObject.put("class_id", classId.isEmpty() ? mSharedPrefUtility.getStudentClassId() : classId);
            jsonObject.put("section_id", sectionId.isEmpty() ? mSharedPrefUtility.getStudentSectionId() : sectionId);
            jsonObject.put("user_type", mSharedPrefUtility.getUserType());
            jsonObject.put("type", mType);
            jsonObject.put("device_type", "Android");

            logConfig.printP("ResourcesList jsonObject: ", jsonObject.toString());

            // Nothing is returned here; the list changes only when the callback passes Result on
            // to parseApiResponse.
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Result) {
                    logConfig.printP("ResourcesList response: ", Result);
                    parseApiResponse(Result);
                }
            });
            networkManager.callPost();
        } catch (JSONException e) {
        }
    }

    /**
     * Rebuilds mList from a response of the form {status, message, data[]}, where success is the
     * string "true". Any other status shows message as a toast and leaves the list empty.
     */
    void parseApiResponse(String response) {

        try {
            // Clearing first means a failed or unparseable response replaces the old rows rather
            // than appending to them.
            mList.clear();
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");
            Gson gson = new Gson();
            if (status.equals("true")) {
                JSONArray dataList = mainObj.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    ResourceModel model = gson.fromJson(dataList.getJSONObject(i).toString(), ResourceModel.class);
                    mList.add(model);
                }
            } else {
                logConfig.printToast(mActivity, msg);
            }
            mAdapter.setList(mList);
        } catch (JSONException e) {
            // A missing status or message, a bad data element, or text that is not JSON ends here.
            // Rows added before the error are still shown, together with the no-data toast.
            e.printStackTrace();
            mAdapter.setList(mList);
            logConfig.printToast(mActivity, getString(R.string.str_no_data_message));
        }
    }

    /**
     * Asks for the classes open to this user; the reply goes to getClassResponse, which fills
     * classSP.
     */
    void getClassData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPrefUtility.getUserId());
            jsonObject.put("user_type", mSharedPrefUtility.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Result) {
                    logConfig.printP("ResourcesList response: ", Result);
                    getClassResponse(Result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            logConfig.printP("class_list Error: ", e.getMessage());
        }
    }

    /**
     * Only a status of "true" replaces mArrayClass and installs a new ClassAdapter. Any other
     * status or a parse error leaves the spinner unchanged and shows no message. The second catch
     * also stops Gson errors from escaping the callback.
     */
    void getClassResponse(String response) {
        try {

            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                // Cleared only after data has been found, so a response without data keeps the
                // earlier classes.
                mArrayClass.clear();
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    mArrayClass.add(model);
                }
                classAdapter = new ClassAdapter(mActivity, R.id.classSP, mArrayClass);
                classSP.setAdapter(classAdapter);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for the sections of class_id, the class just picked in classSP; the reply goes to
     * getClassSectionResponse.
     */
    void getClassSectionData(String class_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPrefUtility.getUserId());
            jsonObject.put("class_id", class_id);
            jsonObject.put("user_type", mSharedPrefUtility.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_section_list jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Result) {
                    logConfig.printP("class_section_list response: ", Result);
                    getClassSectionResponse(Result);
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
            // Cleared before the status check, and the adapter is rebuilt even on failure. A class
            // with no sections therefore shows an empty section spinner rather than the previous
            // class's sections.
            mArrayClassSection.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson mGson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    SectionModel model = mGson.fromJson(objArray.getJSONObject(i).toString(),
                            SectionModel.class);
                    mArrayClassSection.add(model);
                }
            }

            classSectionAdapter = new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection);
            classSectionSP.setAdapter(classSectionAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
