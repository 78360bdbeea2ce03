/*
 * Shows the signed-in user's profile, filling its labels from values already kept in
 * mSharedPreference rather than from a request. onCreate sets up the toolbar and then calls
 * setData. setData hides the class, section and mother-name rows for staff, turns the stored
 * section code into a letter, blanks fields holding placeholder text, and loads the photo from a
 * folder chosen by user type. getStudentProfile posts a student_profile request through
 * NetworkApi, and its callback passes the raw reply to parseResponse. parseResponse rewrites the
 * stored session fields from the first data entry and opens HomeActivity.
 */
package com.talrera.app.views.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.activity.HomeActivity;
import com.talrera.app.viewsmodel.UserModal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentProfileActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.profileImg)
    ImageView profileImg;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_gender)
    TextView txtGender;
    @BindView(R.id.txt_dob)
    TextView txtDob;
    @BindView(R.id.txt_class)
    TextView txtClass;
    @BindView(R.id.txt_section)
    TextView txtSection;
    @BindView(R.id.txt_religion)
    TextView txtReligion;
    @BindView(R.id.txt_category)
    TextView txtCategory;
    @BindView(R.id.txt_blood)
    TextView txtBlood;
    @BindView(R.id.txt_Regno)
    TextView txtRegno;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_father_name)
    TextView txtFatherName;
    @BindView(R.id.txt_mother_name)
    TextView txtMotherName;
    @BindView(R.id.txt_pmnt_address)
    TextView txtPmntAddress;
    @BindView(R.id.txt_nationality_name)
    TextView txtNationalityName;
    /**
     * Row containers that setData hides for staff users; the text views inside them still get
     * their text set.
     */
    @BindView(R.id.layoutClass)
    LinearLayout layoutClass;
    @BindView(R.id.layoutClassSection)
    LinearLayout layoutClassSection;
    @BindView(R.id.layoutMotherName)
    LinearLayout layoutMotherName;


    /**
     * Layout id given to the base class; it must contain every id the binding class looks up,
     * because each of those lookups is required.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_student_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // Fills the views only from stored preferences, so the screen shows whatever was saved at
        // login or at child selection, with no network call.
        setData();
    }

    private void setUpToolBar() {
        // The toolbar is looked up inside the bound app bar, so mAppBarLayout must already be
        // assigned here.
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_profile);


        //toolbar color
        if (mSharedPreference.getUserType().equals("staff")) {
            // Only an exact, case-sensitive "staff" gets this fixed color; every other user type
            // keeps the layout's default toolbar background.
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow is handled here, and it behaves like the back button;
        // other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setData() {
        // The text for these hidden rows is still set further down, but it is not shown.
        if (mSharedPreference.getUserType().equals("staff")) {
            layoutClass.setVisibility(View.GONE);
            layoutClassSection.setVisibility(View.GONE);
            layoutMotherName.setVisibility(View.GONE);
        }

        // Stored section codes "1" to "4" map to letters "A" to "D", so a stored "3" shows "C".
        // Any other value, such as "7" or an empty string, keeps the default "A".
        String sct = "A";
        if (mSharedPreference.getStudentSection().equals("1")) {
            sct = "A";
        } else if (mSharedPreference.getStudentSection().equals("2")) {
            sct = "B";
        } else if (mSharedPreference.getStudentSection().equals("3")) {
            sct = "C";
        } else if (mSharedPreference.getStudentSection().equals("4")) {
            sct = "D";
        }


        txtSection.setText(sct);
        // These five values are shown exactly as stored, with no placeholder check.
        txtName.setText(mSharedPreference.getUserName());
        txtGender.setText(mSharedPreference.getGender());
        txtDob.setText(mSharedPreference.getDOB());
        txtClass.setText(mSharedPreference.getStudentClass());
        txtRegno.setText(mSharedPreference.getRegNo());

        // "NULL", "null" and "0" are placeholders for missing values
        if (!mSharedPreference.getEmail().contains("NULL") &&
                !mSharedPreference.getEmail().contains("null") &&
                !mSharedPreference.getEmail().equals("0")) {

            txtEmail.setText(mSharedPreference.getEmail());
        } else {
            txtEmail.setText("");
        }


        // Same rule as for email. contains() blanks a value with NULL or null anywhere in it,
        // while equals() blanks only an exact "0", so "10" is kept but "0" is shown empty.
        if (!mSharedPreference.getMobileno().contains("NULL") &&
                !mSharedPreference.getMobileno().contains("null") &&
                !mSharedPreference.getMobileno().equals("0")) {

            txtMobile.setText(mSharedPreference.getMobileno());
        } else {
            txtMobile.setText("");
        }

        // StudentSelectionActivity saves most of these values as ""+value, which becomes the text
        // "null" when the model field is null, so this check shows such a field as an empty label.
        if (!mSharedPreference.getFatherName().contains("NULL") &&
                !mSharedPreference.getFatherName().contains("null") &&
                !mSharedPreference.getFatherName().equals("0")) {

            txtFatherName.setText(mSharedPreference.getFatherName());
        } else {
            txtFatherName.setText("");
        }


        if (!mSharedPreference.getMotherName().contains("NULL") &&
                !mSharedPreference.getMotherName().contains("null") &&
                !mSharedPreference.getMotherName().equals("0")) {

            txtMotherName.setText(mSharedPreference.getMotherName());
        } else {
            txtMotherName.setText("");
        }


        if (!mSharedPreference.getAddress().contains("NULL") &&
                !mSharedPreference.getAddress().contains("null") &&
                !mSharedPreference.getAddress().equals("0")) {

            txtPmntAddress.setText(mSharedPreference.getAddress());
        } else {
            txtPmntAddress.setText("");
        }


        if (!mSharedPreference.getReligion().contains("NULL") &&
                !mSharedPreference.getReligion().contains("null") &&
                !mSharedPreference.getReligion().equals("0")) {

            txtReligion.setText(mSharedPreference.getReligion());
        } else {
            txtReligion.setText("");
        }


        if (!mSharedPreference.getCategory().contains("NULL") &&
                !mSharedPreference.getCategory().contains("null") &&
                !mSharedPreference.getCategory().equals("0")) {

            txtCategory.setText(mSharedPreference.getCategory());
        } else {
            txtCategory.setText("");
        }


        if (!mSharedPreference.getBloodGroup().contains("NULL") &&
                !mSharedPreference.getBloodGroup().contains("null") &&
                !mSharedPreference.getBloodGroup().equals("0")) {

            txtBlood.setText(mSharedPreference.getBloodGroup());
        } else {
            txtBlood.setText("");
        }


        if (!mSharedPreference.getNationality().contains("NULL") &&
                !mSharedPreference.getNationality().contains("null") &&
                !mSharedPreference.getNationality().equals("0")) {

            txtNationalityName.setText(mSharedPreference.getNationality());
        } else {
            txtNationalityName.setText("");
        }


        // The photo URL joins a fixed server folder, chosen by user type, with the stored image
        // file name; a child saved without an image carries the name "test.png" set by
        // StudentSelectionActivity.
        String userImg;
        // Unlike the toolbar and row checks, this comparison ignores case, so "Staff" also picks
        // the staff folder.
        if (mSharedPreference.getUserType().equalsIgnoreCase("staff")) { // staff image path
            userImg = "http://203.0.113.10/school_erp/SSPDrive/staff/" + mSharedPreference.getStudentImage();
        } else {
            userImg = "http://203.0.113.10/school_erp/SSPDrive/student_image/" + mSharedPreference.getStudentImage();
        }
        // Loading is delegated to configData's Glide helper, with this activity as context.
        configData.setImageUsingGlide(this, profileImg, userImg);
    }


    /**
     * Builds a student_profile request from the stored user id and user type and posts it. The
     * reply arrives later in the ServiceResponse callback, which logs it and passes it to
     * parseResponse. Any exception while building the request is only printed.
     */
    void getStudentProfile() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "student_profile");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());

            logConfig.printP("ChildDetails", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("ChildDetails", " response: " + result);
                    parseResponse(result);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object with status, message and a data array. A missing status or message key, or
     * an empty data array, throws JSONException before any value is stored; it is caught and shows
     * no toast.
     */
    void parseResponse(String response) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            String status = jsonResponse.getString("status");
            String message = jsonResponse.getString("message");

            // Status is compared as text, so it must read exactly "true"; anything else only shows
            // the server message.
            if (status.equals("true")) {
                JSONArray jsonArray = jsonResponse.getJSONArray("data");
                // Only the first data entry is used, and any further entries are ignored.
                JSONObject jsonObject = jsonArray.getJSONObject(0);

                Gson gson = new Gson();
                UserModal userModal = gson.fromJson(jsonObject.toString(), UserModal.class);

                mSharedPreference.setUserName(userModal.getFull_name());
                // ""+ turns the id into text, so a null id would be stored as the word "null".
                mSharedPreference.setUserId("" + userModal.getId());
                mSharedPreference.setStudentClass(userModal.getClass_name());
                mSharedPreference.setStudentSection(userModal.getSection_name());
                mSharedPreference.setSessionId(userModal.getFk_session_id());
                mSharedPreference.setStudentSectionId("" + userModal.getFk_section_id());
                mSharedPreference.setStudentClassId("" + userModal.getFk_class_Id());
                mSharedPreference.setStudentImage(userModal.getImg());
                mSharedPreference.setSessionStartDate(userModal.getStartdate());
                mSharedPreference.setSessionEndDate("" + userModal.getEnddate());
                mSharedPreference.setUserDetails(response); // store the full response as user details
                logConfig.printToast(this, message);
                // HomeActivity is started without finishing this screen, so pressing back from it
                // returns here.
                startActivity(new Intent(this, HomeActivity.class));
            } else {
                logConfig.printToast(this, message);
            }
        } catch (JSONException e) {
        }
    }


}
