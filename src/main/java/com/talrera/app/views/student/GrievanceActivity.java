/*
 * Shows the logged-in student's grievances in a vertical list. onCreate sets up the toolbar and an
 * adapter over an initially empty list, then posts a get_grievance request built from the class,
 * section and user ids stored in mSharedPreference. NetworkApi hands the raw response string to
 * parseGrievanceListFromServer, which parses it with Gson. The list is filled only when the status
 * is "true". Every failure path instead reveals mErrorLayout with either a generic error or a
 * no-data message.
 */
package com.talrera.app.views.student;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.GrievanceAdapter;
import com.talrera.app.viewsmodel.GrievanceModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Grievance View Activity
 **/

public class GrievanceActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.error_layout)
    RelativeLayout mErrorLayout;
    @BindView(R.id.error_image)
    ImageView mErrorImage;
    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    private GrievanceAdapter mGrievanceAdapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; a successful parse
     * replaces this reference with the server's list.
     */
    private List<GrievanceModel.GrievanceModelData> grievanceList = new ArrayList<>();

    /**
     * Turns the toolbar inside mAppBarLayout into the action bar and shows an up arrow, which
     * onOptionsItemSelected maps to back navigation.
     */
    void setUpToolBar(){
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_grievance);

        // The user type comparison is case-sensitive, so only the exact value "staff" recolours
        // the toolbar; any other value keeps the layout's default background.
        if(mSharedPreference.getUserType().equals("staff")){
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    void setUpAdapter(){
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter receives the current, still empty list; later data reaches it only through
        // updateList.
        mGrievanceAdapter = new GrievanceAdapter(this, grievanceList);
        mRecyclerView.setAdapter(mGrievanceAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_grievance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both setup methods dereference bound views and the action bar, and the fetch needs
        // mGrievanceAdapter to exist before a response can arrive, so this order is required.
        setUpToolBar();
        setUpAdapter();

        getGrievanceListFromServer();
    }

    /**
     * The request carries three ids from mSharedPreference, so the server filters grievances by
     * class, section and student together.
     */
    void getGrievanceListFromServer(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_grievance");
            jsonObject.put("class",  mSharedPreference.getStudentClassId());
            jsonObject.put("section", mSharedPreference.getStudentSectionId());
            jsonObject.put("student", mSharedPreference.getUserId());

            logConfig.printP("GrievanceListFromServer", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("GrievanceListFromServer", " response: " + result);
                    parseGrievanceListFromServer(result);
                }

            });
            // Only the response callback continues the flow; this method does not wait for the
            // result.
            networkManager.callPost();

        } catch (Exception e) {
            mErrorLayout.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

    /**
     * Gson returns null for a null or empty response, and a JsonSyntaxException is caught and
     * leaves the model null, so all three cases reach the same generic error branch below.
     */
    private void parseGrievanceListFromServer(String response) {
        Gson gson = new Gson();
        GrievanceModel mGrievanceModel = null;
        try {
            mGrievanceModel = gson.fromJson(response, GrievanceModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if(mGrievanceModel==null){
            mErrorLayout.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
            return;
        }
        String status = mGrievanceModel.getStatus();
        String message = mGrievanceModel.getMessage();

        // The match ignores case, so "true" and "TRUE" are both accepted; a missing status or any
        // other value counts as no data.
        if (status != null &&
                status.equalsIgnoreCase("true")) {

            // The error layout is not hidden here, so on a screen that already shows it, a later
            // success leaves it visible.
            grievanceList = mGrievanceModel.getData();
            mGrievanceAdapter.updateList(grievanceList);

        }  else {
            // Server-reported failure and an empty answer look the same to the user: the no-data
            // message.
            mErrorLayout.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_no_data_message);
        }
    }



}
