/*
 * Shows staff the leave requests students have submitted. The list is fetched in onResume rather
 * than once, so it reloads on first display and every time the user returns, for example from the
 * details screen. Taps arrive through the adapter's callback as a model plus a type string, which
 * selects download, open-in-viewer or the details screen. parseLeavesFromServer rebuilds
 * arrayLeaves from the response and always hands it to the adapter, even after a parse failure.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.activity.ReqSTLeaveDetailsActivity;
import com.talrera.app.views.adapter.StaffRequestLeaveAdapter;
import com.talrera.app.viewsmodel.RequestSTLeaveModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Staff Request leaves Activity
 **/

public class StaffRequestLeaveActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    private StaffRequestLeaveAdapter staffRequestLeaveAdapter;
    /**
     * Held so the anonymous adapter callback can show toasts and read resources through a named
     * reference to this activity.
     */
    private Activity mActivity;
    private ArrayList<RequestSTLeaveModel> arrayLeaves = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_staff_request_leaves;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mActivity = this;
        setUpToolBar();
        setUpAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here means each resume issues a new request and rebuilds the list from scratch.
        getLeavesFromServer();
    }

    private void setUpToolBar() {
        // A missing "Title" extra gives null here, and that null is passed straight to setTitle.
        String title = getIntent().getStringExtra("Title");

        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);

        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        staffRequestLeaveAdapter = new StaffRequestLeaveAdapter(this, new StaffRequestLeaveAdapter.SelectItemCallBack() {
            @Override
            public void onItemSelect(RequestSTLeaveModel leavesModel, String type) {

                if (type.equals("status")) {

                } else if (type.equals("download")) {
                    // Download runs only for a non-empty file name; the name is appended to a
                    // fixed server path to form the URL and is also passed as the second argument.
                    if (leavesModel.getVleave_file() != null && leavesModel.getVleave_file().length() > 0) {
                        callDownloadFileService("http://203.0.113.10/campus_portal/drive/student_leave/" + leavesModel.getVleave_file(), leavesModel.getVleave_file());
                    } else {
                        logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }
                } else if (type.equals("file")) {
                    // Opens the same URL with ACTION_VIEW so another app handles it; startActivity
                    // throws ActivityNotFoundException if no app can view it.
                    if (leavesModel != null && leavesModel.getVleave_file() != null && leavesModel.getVleave_file().length() > 0) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://203.0.113.10/campus_portal/drive/student_leave/" + leavesModel.getVleave_file()));
                        startActivity(intent);
                    } else {
                        logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }
                } else {
                    // Any type other than the three named ones opens the details screen, passing
                    // the model and a title as extras.
                    Intent intent = new Intent(StaffRequestLeaveActivity.this, ReqSTLeaveDetailsActivity.class);
                    intent.putExtra("RequestSTLeaveModel", leavesModel);
                    intent.putExtra("Title", getString(R.string.str_leave_details));
                    startActivity(intent);
                }

            }
        });
        mRecyclerView.setAdapter(staffRequestLeaveAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void getLeavesFromServer() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_student_request_leaves");
            // The staff member is identified twice, by stored user id and by app login id, and the
            // platform is labelled "Android".
            jsonObject.put("staff_id", mSharedPreference.getUserId());
            jsonObject.put("staff_code", mSharedPreference.getAppLoginId());
            jsonObject.put("device_type", "Android");

            logConfig.printP("request_leaves", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("request_leaves response: ", result);
                    parseLeavesFromServer(result);
                }

            });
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
            // Cleared up front so rows never accumulate across resumes; a non-"true" status
            // therefore shows an empty list plus the server's message.
            arrayLeaves.clear();

            if (status.equals("true")) {

                Gson gson = new Gson();
                RequestSTLeaveModel leavesModel;
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    // Gson maps the item's fields; the nested "leave" array is then handled by
                    // hand below.
                    leavesModel = gson.fromJson(jsonObj.toString(), RequestSTLeaveModel.class);
                    if (jsonObj.has("leave")) {
                        JSONArray jArrLeave = jsonObj.getJSONArray("leave");
                        // The raw JSON text of the nested leave array is stored on the model, so
                        // the array is still available to whatever reads the model later.
                        leavesModel.setLeave(jArrLeave.toString());
                        int p = 0, c = 0, a = 0;
                        for (int i1 = 0; i1 < jArrLeave.length(); i1++) {
                            JSONObject jsonObjLv = jArrLeave.getJSONObject(i1);
                            // Each nested entry is tallied by capproved_status: "A" into a, "C"
                            // into c, anything else into p. An entry without that key throws
                            // JSONException and aborts the whole parse.
                            if (jsonObjLv.getString("capproved_status").equals("A")) {
                                a++;
                            } else if (jsonObjLv.getString("capproved_status").equals("C")) {
                                c++;
                            } else {
                                p++;
                            }
                        }
                    }
                    arrayLeaves.add(leavesModel);
                }
            } else {
                logConfig.printToast(this, message);
            }
            // Every outcome that finishes the try block shows whatever arrayLeaves holds: the
            // parsed items, or none after a failed status.
            staffRequestLeaveAdapter.setArrayList(arrayLeaves);
        } catch (JSONException e) {
            e.printStackTrace();
            // If the third item fails to parse, the first two have already been added and are
            // still shown, followed by the no-data toast.
            staffRequestLeaveAdapter.setArrayList(arrayLeaves);
            logConfig.printToast(this, getString(R.string.str_no_data_message));
        } catch (Exception e) {
            e.printStackTrace();
            staffRequestLeaveAdapter.setArrayList(arrayLeaves);
            logConfig.printToast(this, getString(R.string.str_no_data_message));
        }
    }

}
