/*
 * Lists the study-material topics of one subject and opens a details screen for the tapped topic.
 * onCreate reads the SubjectModal passed under "SUBJECT", builds the toolbar and adapter, and only
 * then requests the topics. That order matters because the response handler writes into mList and
 * the adapter, and the request takes its class and subject ids from that subject. The callback
 * refills mList in place and passes it back to the adapter, and the tap handler indexes the same
 * list.
 */
package com.talrera.app.views.student;

import android.content.Intent;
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
import com.talrera.app.service.interfaces.SelectItemCallBack;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.SubjectTopicAdapter;
import com.talrera.app.viewsmodel.SubjectDataModel;
import com.talrera.app.viewsmodel.SubjectModal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectTopicActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    private SubjectTopicAdapter mSubjectTopicAdapter;
    private ArrayList<SubjectDataModel> mList = new ArrayList<>();

    private SubjectModal subject;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subject_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is absent, subject is null; building the request then throws, and its catch
        // shows the generic error text.
        subject = getIntent().getParcelableExtra("SUBJECT");
        setUpToolBar();
        setUpAdapter();
        getSubjectTopicListFromServer();
    }

    //Initialize the tool bar
    void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_subejct_topic_list_activity);
        // The same staff check and toolbar colour as the subject list screen.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    //Adapter with listeners
    void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // position indexes mList, the same list the adapter was created with and later receives
        // through setList.
        mSubjectTopicAdapter = new SubjectTopicAdapter(this, mList, new SelectItemCallBack() {
            @Override
            public void onItemSelect(int position) {
                Intent intent = new Intent(SubjectTopicActivity.this, SubjectTopicDetailsActivity.class);
                // The details screen receives it under "SUBJECT_TOPIC".
                intent.putExtra("SUBJECT_TOPIC", mList.get(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mSubjectTopicAdapter);
    }

    //go on back press
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //    Description : get the subject topic list from server
    void getSubjectTopicListFromServer() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "get_studymaterial_topics");
            // Topics are looked up by the subject's class id and its own id. section_id is always
            // sent as an empty string.
            jsonObject.put("class_id", subject.getIclass_id());
            jsonObject.put("subject_id", subject.getId());
            jsonObject.put("section_id", "");
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("studymaterial_topics", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("studymaterial_topics", " response: " + result);
                    parseSubjectTopicListFromServer(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

    //    Description : parse the subject topic list from server
    void parseSubjectTopicListFromServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // The value is unused, but getString throws when "message" is absent, which sends the
            // response to the catch below.
            jsonObject.getString("message");
            // Cleared before the status check, so a non-"true" status leaves no rows behind while
            // the no-data text shows.
            mList.clear();
            // For example, "status":"true" with a three-element "data" array gives three
            // SubjectDataModel rows, each mapped by Gson from its element's JSON.
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    SubjectDataModel model = gson.fromJson(dataList.getJSONObject(i).toString(), SubjectDataModel.class);
                    mList.add(model);
                }
                mErrorMessage.setVisibility(View.GONE);
            } else {
                mErrorMessage.setVisibility(View.VISIBLE);
                mErrorMessage.setText(R.string.str_no_data_message);
            }
            // Runs on both branches, so the adapter always reflects mList after a parsed response.
            mSubjectTopicAdapter.setList(mList);
        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

}
