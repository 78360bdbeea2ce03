/*
 * Lets a parent pick one of their children and then switches the stored session to that child.
 * onCreate binds the views, sets up the toolbar, builds the list adapter over childList, and then
 * sends a get_parent_child request with the stored parent id. The reply is parsed into UserModal
 * entries, which are appended to childList and handed to the adapter. Tapping a row passes that
 * entry to parseChildDetails, which writes the child's values to mSharedPreference and opens
 * HomeActivity. setAdapter must run before getChildList, because the response handler calls
 * mLoginAdapter.setList.
 */
package com.talrera.app.views.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.interfaces.SelectItemCallBack;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.views.adapter.LoginAdapter;
import com.talrera.app.viewsmodel.UserModal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentSelectionActivity extends BaseAppCompatActivity {

    /**
     * Log tag passed to logConfig for both the request and the response.
     */
    private final String TAG = StudentSelectionActivity.class.getSimpleName();
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private LoginAdapter mLoginAdapter;
    /**
     * Shared by the adapter and the row callback, which indexes this same list by position, so
     * both must keep seeing one list in the same order.
     */
    private List<UserModal> childList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_student_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields before setUpToolBar reads mAppBarLayout.
        ButterKnife.bind(this);
        setUpToolBar();
        setAdapter();
        getChildList();

    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_parent_child_selection);


        //toolbar color
        if (mSharedPreference.getUserType().equals("staff")) {
            // Same case-sensitive staff check as on the profile screen; other user types keep the
            // default toolbar color.
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }

    }

    /**
     * The up arrow just closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    private void setAdapter() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        mLoginAdapter = new LoginAdapter(this, childList, new SelectItemCallBack() {
            @Override
            public void onItemSelect(int position) {
                // The tapped position is used directly as an index into childList.
                parseChildDetails(childList.get(position));
            }
        });
        recyclerView.setAdapter(mLoginAdapter);
    }


    /**
     * Marks the user as logged in with type "student" and copies the chosen child's ids, class,
     * section, session dates and profile fields into stored preferences. Values written as
     * ""+value are saved as text, so a null field becomes "null", which the profile screen later
     * shows as empty.
     */
    void parseChildDetails(UserModal userModal) {
        mSharedPreference.setLoginStatus(true);
        mSharedPreference.setAppLoginId(userModal.getEmp_code());
        mSharedPreference.setMachineCode(userModal.getMach_code());
        mSharedPreference.setUserType("student");
        mSharedPreference.setUserId(""+userModal.getFk_student_id());
        mSharedPreference.setUserName(userModal.getFull_name());
        mSharedPreference.setSessionId(""+userModal.getFk_session_id());
        mSharedPreference.setStudentClassId(userModal.getFk_class_Id());
        mSharedPreference.setStudentClass(userModal.getClass_name());
        mSharedPreference.setStudentSectionId(userModal.getFk_section_id());
        mSharedPreference.setStudentSection(userModal.getSection_name());
        mSharedPreference.setSessionStartDate(userModal.getStartdate());
        mSharedPreference.setSessionEndDate(userModal.getEnddate());
        mSharedPreference.setStudentImage(userModal.getImg());
        mSharedPreference.setEmail(""+userModal.getStudent_email());
        mSharedPreference.setGender(""+userModal.getGender());
        mSharedPreference.setNationality(""+userModal.getNationality_name());
        mSharedPreference.setDOB(""+userModal.getDate_of_birth());
        mSharedPreference.setAddress(""+userModal.getPermanent_address());
        mSharedPreference.setFatherName(""+userModal.getFather_name());
        mSharedPreference.setMotherName(""+userModal.getMother_name());
        mSharedPreference.setReligion(""+userModal.getReligion());
        mSharedPreference.setBloodGroup(userModal.getVblood_group());
        mSharedPreference.setCategory(userModal.getCategory());
        mSharedPreference.setMobileno(""+userModal.getMobile());
        mSharedPreference.setRegNo(""+userModal.getReg_no());

        Intent mIntent = new Intent(StudentSelectionActivity.this,HomeActivity.class);
        startActivity(mIntent);
        // finishAffinity closes this activity and those below it in the task, so back from
        // HomeActivity does not return to the selection list.
        finishAffinity();
    }


    /**
     * Sends the stored parent id with action get_parent_child. The reply is delivered later to the
     * callback, and any exception while building the request is only printed.
     */
    void getChildList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_parent_child");
            jsonObject.put("parent_id", mSharedPreference.getParentId());

            logConfig.printP(TAG, " ChildList jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP(TAG, " ChildList response: " + result);
                    parseChildListResponse(result);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each data entry to childList and then refreshes the adapter with that same list;
     * childList is not cleared first, so each call adds to the entries already present.
     */
    void parseChildListResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            String message = jsonResponse.getString("message");

            // Any status other than "true" only shows the server message. A missing key or a
            // malformed entry shows the no-data message instead.
            if (status.equals("true")) {
                JSONArray jsonArray = jsonResponse.getJSONArray("data");

                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    UserModal userModal = gson.fromJson(jsonObject.toString(), UserModal.class);

                    // A child with no image gets "test.png", so parseChildDetails later stores a
                    // file name instead of null.
                    if(userModal.getImg() == null){
                        userModal.setImg("test.png");
                    }
                    childList.add(userModal);
                }

                mLoginAdapter.setList(childList);
            } else {
                logConfig.printToast(this, message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            logConfig.printToast(this, getString(R.string.str_no_data_message));
        }
    }


}
