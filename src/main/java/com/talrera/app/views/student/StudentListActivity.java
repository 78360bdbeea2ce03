/*
 * Lists the students of one class section picked on the previous screen. onCreate sets up the
 * toolbar and an adapter over an empty list, reads the section from the "ClassSection" parcelable
 * extra, and shows its name. It then posts a ClassSectionStudent request with the stored session
 * id plus the class and section ids. The reply is mapped by Gson onto ClassStudentModel; on a
 * "success" status its data list replaces the adapter contents, otherwise the server's message
 * appears in the error text view.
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
import com.talrera.app.views.adapter.StudentListAdapter;
import com.talrera.app.viewsmodel.ClassStudentModel;
import com.talrera.app.viewsmodel.SubjectModal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StudentListActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private StudentListAdapter mStudentListAdapter;

    @BindView(R.id.txt_class_sectionTV)
    TextView txtClassSecTV;

    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;
    private SubjectModal classSectionModel;

    /**
     * These stay empty until onCreate copies them from the section model; both are sent as-is in
     * the request.
     */
    private String classId = "";
    private String sectionId = "";
    /**
     * Starts empty so the adapter has something to draw before the reply arrives; it is later
     * replaced by reference with the server's list, not refilled.
     */
    private List<ClassStudentModel.ClassStudentModelData> classStudentList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_student_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // The adapter must exist before getClassStudentList runs, since the response callback
        // updates it.
        setUpAdapter();

        // The section chosen in ClassSectionsActivity: its class id, its own id and its name. The
        // extra must be present, or onCreate throws.
        classSectionModel = getIntent().getParcelableExtra("ClassSection");
        classId = classSectionModel.getIclass_id();
        sectionId = classSectionModel.getId();
        if (classSectionModel != null) {
            // The label shows the section model's subject-name field.
            txtClassSecTV.setText(classSectionModel.getVsubject_name());
        }
        getClassStudentList();
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_student_list);
        // Staff users get a fixed toolbar colour; other user types keep the theme.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    private void setUpAdapter() {
        //  Set up RecyclerView Layout Manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Initialize StudentListAdapter
        mStudentListAdapter = new StudentListAdapter(this, classStudentList);
        //  Finally set adapter with RecyclerView
        mRecyclerView.setAdapter(mStudentListAdapter);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * get Class Student List
     */
    private void getClassStudentList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "ClassSectionStudent");
            jsonObject.put("fk_session_id", mSharedPreference.getSessionId());
            jsonObject.put("fk_class_master_id", classId);
            jsonObject.put("fk_section_id", sectionId);

            logConfig.printP("ClassStudentList", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject,
                    new ServiceResponse() {
                        @Override
                        public void requestResponse(String result) {
                            logConfig.printP("loginService", " response: " + result);
                            parseClassStudentListResponse(result);
                        }
                    });
            networkManager.callPost();

        } catch (Exception e) {
            // Only failures while building or starting the request land here; an error reply from
            // the server is handled in the parser instead.
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }
    }

    private void parseClassStudentListResponse(String response) {
        final Gson gson = new Gson();
        // Gson returns null for an empty response, and the check below then skips silently,
        // leaving both the list and the error view unchanged.
        ClassStudentModel mClassStudentModel = gson.fromJson(response, ClassStudentModel.class);
        if (mClassStudentModel != null) {
            String status = mClassStudentModel.getStatus();
            String message = mClassStudentModel.getMessage();

            // The comparison ignores case, so "Success" or "SUCCESS" also count; a null status is
            // treated as failure and shows the message.
            if (status != null && status.equalsIgnoreCase("success")) {
                classStudentList = mClassStudentModel.getData();
                // The adapter gets the new list object, and classStudentList is reassigned too, so
                // the field and the adapter stay in step.
                mStudentListAdapter.updateList(classStudentList);
            } else {
                txtErrorMessage.setVisibility(View.VISIBLE);
                txtErrorMessage.setText(message);
            }
        }
    }
}
