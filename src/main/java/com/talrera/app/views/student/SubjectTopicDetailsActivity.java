/*
 * Shows the study materials for one subject topic, which the launching intent supplies under the
 * "SUBJECT_TOPIC" key. onCreate sets up the toolbar, attaches an adapter to the shared material
 * list and then posts a get_studymaterial request. The response callback parses the JSON reply
 * into that same list and hands it back to the adapter. The error TextView appears when the
 * request or parsing fails or when the server status is not "true", and it is hidden after a
 * successful load.
 */
package com.talrera.app.views.student;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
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
import com.talrera.app.views.adapter.StudyMaterialAdapter;
import com.talrera.app.viewsmodel.StudyMaterialModel;
import com.talrera.app.viewsmodel.SubjectDataModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectTopicDetailsActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    private StudyMaterialAdapter mStudyMaterialAdapter;
    /**
     * Read from the intent in onCreate; its id is sent as topic_id, so a missing extra makes the
     * request build throw, which is caught and shown as the generic error.
     */
    private SubjectDataModel subjectTopic;
    /**
     * The adapter holds this same list instance, and each parse clears and refills it.
     */
    private ArrayList<StudyMaterialModel> studyMaterialList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_topic_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be read before the request below, which uses it.
        subjectTopic = getIntent().getParcelableExtra("SUBJECT_TOPIC");

        setUpToolBar();
        // The adapter has to exist before the request starts, because parsing the response calls
        // setList on it.
        setUpAdapter();
        getStudyMaterialListFromServer();

    }


    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(R.string.scr_study_material);

        // Only staff users get the alternate toolbar colour; every other user type keeps the
        // layout's default.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mStudyMaterialAdapter = new StudyMaterialAdapter(this, studyMaterialList);
        mRecyclerView.setAdapter(mStudyMaterialAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setUpToolBar behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void getStudyMaterialListFromServer() {
        // Any exception while building the body or starting the call shows the generic error
        // message instead of loading.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_studymaterial");
            jsonObject.put("topic_id", subjectTopic.getId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_studymaterial", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("get_studymaterial", " response: " + response);

                    parseStudyMaterialListFromServer(response);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

    void parseStudyMaterialListFromServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // getString throws if "status" is absent, which sends a malformed reply to the catch
            // block.
            String status = jsonObject.getString("status");
            // A missing "message" field is treated as a malformed response
            jsonObject.getString("message");


            // Cleared before the status check, so a non-"true" reply leaves an empty list beneath
            // the no-data message.
            studyMaterialList.clear();
            if (status.equals("true")) {
                Gson mGson = new Gson();
                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    // Each array element is turned back into a string and mapped by Gson; three
                    // elements give three models in server order.
                    StudyMaterialModel model = mGson.fromJson(dataList.getJSONObject(i).toString(), StudyMaterialModel.class);
                    studyMaterialList.add(model);
                }

                mErrorMessage.setVisibility(View.GONE);
            } else {
                mErrorMessage.setVisibility(View.VISIBLE);
                mErrorMessage.setText(R.string.str_no_data_message);
            }

            // Runs in both branches so the adapter always reflects the cleared or refilled list.
            mStudyMaterialAdapter.setList(studyMaterialList);
        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }
}
