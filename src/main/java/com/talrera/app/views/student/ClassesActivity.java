/*
 * Fetches the class list for the stored class and section ids, decodes each entry into a
 * SubjectModal and shows the result in a RecyclerView. Tapping an entry opens
 * ClassSectionsActivity. onCreate sets up the toolbar, the adapter and then the request, whose
 * response callback passes the raw reply to parseDataResponse. That method refills subjectList,
 * the list shared with subjectAdapter, and hands it to the adapter. Request or parse failures show
 * an error text in place of the list.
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

public class ClassesActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    /**
     * The same list object is given to subjectAdapter; the tap handler reads the entry at the
     * tapped position, so the list has to stay in step with what the adapter shows.
     */
    private ArrayList<SubjectModal> subjectList = new ArrayList<>();
    private SubjectAdapter subjectAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        setUpAdapter();
        // The request comes last because its response handler uses subjectAdapter, which
        // setUpAdapter creates.
        getSubjectListFromServer();
    }

    void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The action bar is available only after setSupportActionBar, so these calls follow it.
        getSupportActionBar().setTitle(R.string.scr_techer_class);
    }

    void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The callback receives a row position, not an item, so the entry is looked up again in
        // subjectList.
        subjectAdapter = new SubjectAdapter(this, subjectList, new SelectItemCallBack() {
            @Override
            public void onItemSelect(int position) {
                Intent intent = new Intent(ClassesActivity.this, ClassSectionsActivity.class);
                // The key "Class" must match what ClassSectionsActivity expects.
                intent.putExtra("Class", subjectList.get(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(subjectAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void getSubjectListFromServer() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body carries action "classes" plus the class and section ids kept in
            // shared preferences.
            jsonObject.put("action", "classes");
            jsonObject.put("fk_class_master_id", mSharedPreference.getStudentClassId());
            jsonObject.put("fk_section_id", mSharedPreference.getStudentSectionId());
            logConfig.printP("Classes", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String response) {
                    logConfig.printP("loginService", " response: " + response);
                    parseDataResponse(response);
                }
            });
            // The reply is handled only in requestResponse, which forwards it to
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
            // Read only to require the key: a reply without "message" throws and ends up in the
            // error branch.
            jsonObject.getString("message");
            // Only the exact string "true" counts as success; otherwise the no-data text is shown
            // and subjectList is kept.
            if (status.equals("true")) {
                // Cleared before refilling, so a second reply replaces the rows rather than
                // extending them.
                subjectList.clear();
                Gson mGson = new Gson();

                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    JSONObject data = dataList.getJSONObject(i);
                    // Gson maps each element's fields onto SubjectModal; one malformed element
                    // stops the loop and skips setList.
                    SubjectModal model = mGson.fromJson(data.toString(), SubjectModal.class);
                    subjectList.add(model);
                }
                subjectAdapter.setList(subjectList);
            } else {
                mErrorMessage.setVisibility(View.VISIBLE);
                mErrorMessage.setText(R.string.str_no_data_message);
            }
        } catch (Exception e) {
            // Shows the generic error text for JSON errors and Gson failures alike.
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText(R.string.str_error_message);
        }
    }
}
