/*
 * Shows the signed-in student's leave applications and lets the user view each leave's approval
 * entries, download or open its attached file, or start a new application. onResume posts a
 * get_student_leaves_list request through NetworkApi each time the screen comes to the front. The
 * response callback hands the raw text to parseLeavesFromServer, which rebuilds arrayLeaves and
 * pushes it into the adapter. setUpAdapter must run before any response arrives, since parsing
 * always writes to studentLeavesAdapter. Row actions come back through one adapter callback that
 * switches on a type string.
 */
package com.talrera.app.views.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.dialog.LeaveStatusDialog;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.StudentLeavesAdapter;
import com.talrera.app.viewsmodel.LeavesModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentLeavesActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private StudentLeavesAdapter studentLeavesAdapter;
    /**
     * One list instance is reused across fetches: parseLeavesFromServer clears and refills it
     * rather than replacing it.
     */
    private ArrayList<LeavesModel> arrayLeaves = new ArrayList<LeavesModel>();

    /**
     * Kept so the anonymous adapter callback can pass this activity to the dialog and toasts; it
     * is set before the adapter exists, so it is never null when a row is tapped.
     */
    private Activity mActivity;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_leaves;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        setUpToolBar();
        setUpAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate refreshes the list on every return to this screen,
        // for example after applying for a leave from the floating button.
        getLeavesFromServer();
    }

    private void setUpToolBar() {
        // The title comes from the launching intent; a missing "Title" extra gives a null title.
        String title = getIntent().getStringExtra("Title");
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        // Staff users get a fixed toolbar colour; any other user type keeps the theme default.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    private void setUpAdapter() {
        //  Set up RecyclerView Layout Manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Initialize StudentLeavesAdapter
        studentLeavesAdapter = new StudentLeavesAdapter(this, new StudentLeavesAdapter.SelectItemCallBack() {
            @Override
            public void onItemSelect(LeavesModel leavesModel, String type) {
                // "status" opens the approval dialog on the raw JSON text of this leave's "leave"
                // array, which parseLeavesFromServer stored on the model.
                if (type.equals("status")) {
                    LeaveStatusDialog dialog = new LeaveStatusDialog();
                    dialog.setParameter(mActivity, leavesModel.getLeave_json());
                    dialog.show(getSupportFragmentManager(), "Leave");
                } else if (type.equals("download")) {
                    // The file name must be non-empty; it is appended to a fixed server folder
                    // path to form the download URL and is also passed on as the file's name.
                    if (leavesModel.getVleave_file() != null && leavesModel.getVleave_file().length() > 0) {
                        callDownloadFileService("http://203.0.113.10/school_erp/SSPDrive/student_leave/" + leavesModel.getVleave_file(), leavesModel.getVleave_file());
                    } else {
                        logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }
                } else if (type.equals("file")) {
                    // "file" hands the same URL to whatever app handles ACTION_VIEW instead of
                    // downloading it here.
                    if (leavesModel != null && leavesModel.getVleave_file() != null && leavesModel.getVleave_file().length() > 0) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://203.0.113.10/school_erp/SSPDrive/student_leave/" + leavesModel.getVleave_file()));
                        startActivity(intent);
                    } else {
                        logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }
                }
            }
        });

        mRecyclerView.setAdapter(studentLeavesAdapter);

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

    void getLeavesFromServer() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_student_leaves_list");
            jsonObject.put("student_id", mSharedPreference.getUserId());

            logConfig.printP("get_leaves", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject,
                    new ServiceResponse() {
                        @Override
                        public void requestResponse(String result) {
                            logConfig.printP("get_leaves response: ", result);
                            parseLeavesFromServer(result);
                        }
                    });
            // The reply arrives later through requestResponse; exceptions thrown while building or
            // starting the request are only printed, with no toast and no list change.
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void parseLeavesFromServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // Cleared before the status check, so a "false" status leaves an empty list on screen
            // along with the server's message.
            arrayLeaves.clear();
            if (status.equals("true")) {
                final Gson gson = new Gson();
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    LeavesModel leavesModel = gson.fromJson(jsonObj.toString(), LeavesModel.class);
                    JSONArray jArrLeave = jsonObj.getJSONArray("leave");
                    // Stored as text so the status dialog can show the per-entry approval states
                    // later without another request.
                    leavesModel.setLeave_json(jArrLeave.toString());

                    // Count approved, cancelled and pending entries of this leave
                    String status_str = "";
                    int a = 0, c = 0, p = 0;
                    // Any "C" entry marks the whole leave as "C", and anything other than "A" or
                    // "C" counts towards p. For example, entries A, C and P end with a=1, c=1, p=1
                    // and status_str set to "C".
                    for (int j = 0; j < jArrLeave.length(); j++) {
                        JSONObject jsonObjLv = jArrLeave.getJSONObject(j);
                        if (jsonObjLv.getString("capproved_status").equals("A")) {
                            a++;
                        } else if (jsonObjLv.getString("capproved_status").equals("C")) {
                            status_str = "C";
                            c++;
                        } else {
                            p++;
                        }
                    }

                    if (jArrLeave.length() == p) {
                        if (leavesModel.getItype().equals("0")) {
                        }
                    } else if (jArrLeave.length() == c) {
                        if (leavesModel.getItype().equals("2")) {

                        }
                    } else if (c >= 1) {
                        if (leavesModel.getItype().equals("2")) {

                        }
                    } else if (jArrLeave.length() == a) {
                        if (leavesModel.getItype().equals("1")) {

                        }
                    } else {
                        if (leavesModel.getItype().equals("0")) {

                        }
                    }

                    // Only a cancelled entry overrides final_status; otherwise the value the model
                    // already holds from parsing stays.
                    if(status_str.length() > 0) {
                        leavesModel.setFinal_status(status_str);
                    }
                    arrayLeaves.add(leavesModel);
                }
            } else {
                logConfig.printToast(this, message);
            }
            // Runs for both statuses, so after any successful parse the adapter mirrors
            // arrayLeaves.
            studentLeavesAdapter.setArrayList(arrayLeaves);
        } catch (JSONException e) {
            e.printStackTrace();
            // If the failure comes before the clear, for example a missing "status" key, the
            // previous list is shown again. If it comes partway through the loop, the leaves added
            // so far are shown with the no-data toast.
            studentLeavesAdapter.setArrayList(arrayLeaves);
            logConfig.printToast(this, getString(R.string.str_no_data_message));
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception takes the same route as a JSON error; one example is an absent
            // itype, which leaves getItype() null.
            studentLeavesAdapter.setArrayList(arrayLeaves);
            logConfig.printToast(this, getString(R.string.str_no_data_message));
        }
    }

    /**
     * Opens the apply screen; when the user comes back, onResume reloads the list.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        Intent intent = new Intent(StudentLeavesActivity.this, StudentApplyLeaveActivity.class);
        startActivity(intent);
    }
}
