/*
 * Shows a list of achievements fetched from the server for one class and section. For staff, the
 * screen runs a chain of requests: the class list fills the first spinner, selecting a class
 * requests its sections, and selecting a section requests the achievements. Every request is a
 * JSON post through NetworkApi, and its answer comes back to a parse method. That method rebuilds
 * the matching list with Gson and hands it to a spinner or the RecyclerView adapter.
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
import com.talrera.app.views.adapter.AchievementAdapter;
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.viewsmodel.AchievmentModels;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the achievements of a class section under the "Title" extra. Staff pick a class and
 * section from two spinners before anything loads. Other users load at once with their own class
 * and section, and get the add icon.
 */
public class AchievementListActivity extends BaseAppCompatActivity {

    /**
     * Held for the adapters and network calls made inside anonymous listeners, where this would
     * mean the listener.
     */
    private AppCompatActivity mActivity;

    @BindView(R.id.toolbar_layout) AppBarLayout mAppBarLayout;
    @BindView(R.id.notificationList) RecyclerView notificationList;
    @BindView(R.id.addResourceIV) ImageView addResourceIV;

    /**
     * The one list the adapter was given; parseApiResponse refills it in place rather than
     * replacing it.
     */
    private ArrayList<AchievmentModels> mList = new ArrayList<>();

    @BindView(R.id.classSP) Spinner classSP;
    @BindView(R.id.classSectionSP) Spinner classSectionSP;
    @BindView(R.id.layoutFilterItem) RelativeLayout layoutFilterItem;
    @BindView(R.id.layoutClass) RelativeLayout layoutClass;
    @BindView(R.id.layoutSection) RelativeLayout layoutSection;

    /**
     * Spinner positions index these lists, so they must stay in step with the adapters built from
     * them.
     */
    private List<ClassModel> mArrayClass = new ArrayList<>();
    private List<SectionModel> mArrayClassSection = new ArrayList<>();

    /**
     * Empty until a selection or the preferences fill them; getAchievementList sends whatever they
     * hold.
     */
    private String classId = "";
    private String sectionId = "";
    private AchievementAdapter mAdapter;
    private String mTitle = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_resources_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // Reused as the toolbar title and passed on to the add screen.
        mTitle = getIntent().getStringExtra("Title");

        // The toolbar and the empty list are set up before any request can answer.
        setUpToolBar();
        setupRecyclerView();

        // The comparison is exact, so every user type other than "staff" loads directly with the
        // stored class and section.
        if (mSharedPreference.getUserType().equals("staff")) {
            addResourceIV.setVisibility(View.GONE);
            layoutFilterItem.setVisibility(View.VISIBLE);
            setSelection();
        } else {
            layoutFilterItem.setVisibility(View.GONE);

            classId = mSharedPreference.getStudentClassId();
            sectionId = mSharedPreference.getStudentSectionId();

            getAchievementList();
        }
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(mTitle);

        if (mSharedPreference.getUserType().equals("staff")) {
            // Staff screens mark themselves with a different toolbar colour.
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    /**
     * A class selection requests its sections, and a section selection requests the achievements.
     */
    void setSelection() {
        getClassData();

        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Setting a new adapter makes the spinner select its first item, which lands here
                // and starts the section request; an empty class list sets an adapter but sends
                // nothing.
                if (mArrayClass != null && mArrayClass.size() > 0) {
                    classId = mArrayClass.get(position).getClass_id();
                    getClassSectionData(classId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });

        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Likewise, the first section of each new section list triggers the achievement
                // request, so picking a class ends with a fresh list for its first section.
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    sectionId = mArrayClassSection.get(position).getSection_id();
                    getAchievementList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
    }

    void getClassData() {
        try {
            JSONObject jsonObject = new JSONObject();
            // action names the server operation; the other keys identify the caller.
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("class_list response: ", result);
                    getClassResponse(result);
                }
            });
            // Unlike the achievement request, the class and section lookups use
            // callPostWithoutProgress.
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void getClassResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            // The value is unused, but getString still throws when the key is absent, so a
            // response without "message" skips the spinner update.
            mainObj.getString("message");
            // Cleared before the status check, so a false status sets an empty class spinner.
            mArrayClass.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    // Each item goes back through its JSON text so Gson can map it onto
                    // ClassModel.
                    mArrayClass.add(gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class));
                }
            }
            // A new adapter on every answer; its first item then fires the class listener above.
            classSP.setAdapter(new ClassAdapter(mActivity, R.id.classSP, mArrayClass));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void getClassSectionData(String class_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            // The chosen class is passed in rather than read from classId, though the listener
            // sets both to the same value.
            jsonObject.put("class_id", class_id);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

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
            mainObj.getString("message");
            // A false status empties the section spinner, so no section selection follows and the
            // achievement list keeps its last contents.
            mArrayClassSection.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    mArrayClassSection.add(gson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class));
                }
            }
            classSectionSP.setAdapter(new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.addResourceIV)
    public void onViewClicked() {
        // The add screen stores the new entry as an achievement of the chosen class section.
        Intent intent = new Intent(this, AddResourceActivity.class);
        // The same title heads the add screen.
        intent.putExtra("Title", mTitle);
        intent.putExtra("Type", "achievement");
        startActivity(intent);
    }

    void setupRecyclerView() {
        // Declares that the RecyclerView's own size doesn't change with its contents, letting it
        // skip relayout when items change.
        notificationList.setHasFixedSize(true);
        notificationList.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new AchievementAdapter(mActivity, mList);
        notificationList.setAdapter(mAdapter);
    }

    void getAchievementList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "achievement_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            // Sent as held: for staff, the last selected class and section; for others, the values
            // read from preferences in onCreate.
            jsonObject.put("class_id", classId);
            jsonObject.put("section_id", sectionId);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("achievement_list response: ", result);
                    parseApiResponse(result);
                }
            });
            networkManager.callPost();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each answer replaces the whole list; a failed status shows an empty list and the server's
     * message.
     */
    void parseApiResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");
            // Cleared before anything is added, so a repeated answer never leaves duplicate rows.
            mList.clear();

            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    mList.add(gson.fromJson(dataList.getJSONObject(i).toString(), AchievmentModels.class));
                }
            } else {
                logConfig.printToast(mActivity, msg);
            }
            // Hands the adapter the same list object it was built with.
            mAdapter.setList(mList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
