/*
 * Requests one class's entries from the server, decodes each into a SubjectModal and shows them
 * through a SubjectAdapter that shares subjectList. onCreate sets up the toolbar, then the
 * adapter, then the request. The response callback hands the raw reply to parseDataResponse, which
 * refills subjectList and passes it to the adapter. The class arrives as the "Class" extra, and a
 * tapped entry is passed on under "ClassSection". A failure in building the request or reading the
 * reply shows an error text instead.
 */
package com.talrera.app.views.student;

import android.content.Intent;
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
import com.talrera.app.views.adapter.SubjectAdapter;
import com.talrera.app.viewsmodel.SubjectModal;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the sections of the class chosen in ClassesActivity ("Class"). Tapping one opens
 * StudentListActivity.
 */
public class ClassSectionsActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    /**
     * Shared with subjectAdapter and filled by parseDataResponse; the click handler indexes it by
     * the row position it receives.
     */
    private ArrayList<SubjectModal> subjectList = new ArrayList<>();
    private SubjectAdapter subjectAdapter;


    @Override
    protected int getContentLayoutId() {
        // This layout must contain toolbar_layout, recycler_view and txt_error_message for the
        // bound fields.
        return R.layout.activity_study_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        setUpAdapter();
        // setUpAdapter has to run before the request, because the response handler calls
        // subjectAdapter.setList.
        getSubjectListFromServer();
    }

    void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, which is why the
        // toolbar is installed first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_class_sections);
    }

    void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        subjectAdapter = new SubjectAdapter(this, subjectList, new SelectItemCallBack() {
            @Override
            public void onItemSelect(int position) {
                Intent intent = new Intent(ClassSectionsActivity.this, StudentListActivity.class);
                // The key "ClassSection" must match what StudentListActivity reads.
                intent.putExtra("ClassSection", subjectList.get(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(subjectAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button enabled in setUpToolBar arrives here as android.R.id.home and acts as
        // back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void getSubjectListFromServer() {
        try {
            // The request body carries action "subject", the chosen class's id and the stored
            // section id (empty for staff).
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "subject");
            // If the "Class" extra is missing, the value is null and getIclass_id throws; the
            // catch below then shows the error message and no request is made.
            jsonObject.put("fk_class_master_id", ((SubjectModal) getIntent().getParcelableExtra("Class")).getIclass_id());
            jsonObject.put("fk_section_id", mSharedPreference.getStudentSectionId());
            logConfig.printP("StudyMaterial", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("StudyMaterial", " response: " + response);
                    parseDataResponse(response);
                }
            });
            // The reply is handled only through requestResponse, which forwards it to
            // parseDataResponse.
            networkManager.callPost();
        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }

    void parseDataResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // getString throws when "message" is absent, so a reply without it is treated as an
            // error even if status is "true".
            jsonObject.getString("message");
            // Only the exact string "true" counts as success; anything else shows the no-data text
            // and leaves the list as it was.
            if (status.equals("true")) {
                // Clearing first keeps a repeated reply from appending duplicate rows.
                subjectList.clear();
                Gson mGson = new Gson();

                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    JSONObject data = dataList.getJSONObject(i);
                    // Gson maps each re-serialized element onto SubjectModal. A malformed element
                    // ends the loop with the rows read so far left in subjectList, but setList is
                    // not reached.
                    SubjectModal model = mGson.fromJson(data.toString(), SubjectModal.class);
                    subjectList.add(model);
                }
                subjectAdapter.setList(subjectList);
            } else {
                mErrorMessage.setVisibility(View.VISIBLE);
                mErrorMessage.setText(R.string.str_no_data_message);
            }
        } catch (Exception e) {
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }
}
