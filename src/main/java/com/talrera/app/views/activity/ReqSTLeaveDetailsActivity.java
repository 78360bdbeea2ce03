/*
 * Shows one student leave request passed in through the intent, lets staff approve or cancel it
 * over an approval date range, and keeps a comment thread for it. onCreate reads the request,
 * fills the toolbar and the request fields, attaches the comment adapter and then fetches the
 * comments. Each server call builds a JSON body keyed by "action", posts it through NetworkApi and
 * hands the reply string to a matching parse method. The chosen approval range is held only in the
 * two date TextViews, and callServiceApproveCancel reads it back from there. A successful approve
 * or cancel closes the screen, and a successful comment send reloads the whole comment list.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.dialog.DialogBox;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.adapter.LeaveCommentsAdapter;
import com.talrera.app.viewsmodel.LeaveCommentModel;
import com.talrera.app.viewsmodel.RequestSTLeaveModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * mSharedPreference, logConfig and callDownloadFileService are not declared here, so they come
 * from BaseAppCompatActivity, which also receives the layout id from getContentLayoutId.
 */
public class ReqSTLeaveDetailsActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.dateApplyTV)
    TextView dateApplyTV;
    @BindView(R.id.leaveFromToDateTV)
    TextView leaveFromToDateTV;
    @BindView(R.id.reasonTV)
    TextView reasonTV;
    @BindView(R.id.approveTV)
    TextView approveTV;
    @BindView(R.id.cancelTV)
    TextView cancelTV;
    @BindView(R.id.status_tv)
    TextView statusTv;

    @BindView(R.id.sendCommentEV)
    EditText sendCommentEV;
    @BindView(R.id.recycler_viewComment)
    RecyclerView mRecyclerViewComment;
    /**
     * The approval from-date as shown text in dd-MMM-yyyy. It is both what the user sees and the
     * value sent to the server, so any change to its format must match the conversion in
     * callServiceApproveCancel.
     */
    @BindView(R.id.tv_from_date)
    TextView tv_from_date;
    /**
     * The approval to-date, kept in the same text form as tv_from_date.
     */
    @BindView(R.id.tv_to_date)
    TextView tv_to_date;
    @BindView(R.id.leave_doc_tv)
    TextView leaveDocTv;
    @BindView(R.id.leave_doc_download_tv)
    TextView leaveDownloadTv;
    /**
     * Read once in onCreate and dereferenced everywhere without a null check, so the screen needs
     * the "RequestSTLeaveModel" parcel extra to be present.
     */
    private RequestSTLeaveModel requestSTLeaveModel;
    /**
     * The same object as this. It is kept so the anonymous listeners and callbacks can reach the
     * activity, since this inside them refers to the listener.
     */
    private AppCompatActivity mActivity;

    // "A" approves the request, "C" cancels it
    private String requestStatusType = "";
    private LeaveCommentsAdapter leaveCommentsAdapter;
    /**
     * Reused across reloads: parseCommentData clears it and refills it on every fetch.
     */
    private ArrayList<LeaveCommentModel> arrayComments = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reqst_leave_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Must run before setDetailsData and getServerCommentsList, because both read the model.
        requestSTLeaveModel = getIntent().getParcelableExtra("RequestSTLeaveModel");
        setUpToolBar();
        setDetailsData();
        // The adapter has to exist before the comment fetch below, because parseCommentData calls
        // leaveCommentsAdapter.setArrayList when the reply arrives.
        setUpAdapter();
        getServerCommentsList();
    }

    private void setDetailsData() {
        nameTV.setText("Student: " + requestSTLeaveModel.getName());
        // Server dates come in the "yyyy-MM-dd hh:mm:ss" pattern and are shown as dd-MMM-yyyy.
        dateApplyTV.setText("Apply: " + DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDapplied_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy"));
        leaveFromToDateTV.setText("Leave From: " + DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDfrom_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy") + " to " + DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDto_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy"));
        // The approval range starts from the approve dates stored on the request, so an approval
        // can be sent without touching the pickers when those dates are already set.
        String approveDateFrom = DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDapprove_from_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy");
        String approveDateTo = DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDapprove_to_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy");
        tv_from_date.setText(approveDateFrom);
        tv_to_date.setText(approveDateTo);
        reasonTV.setText("Reason: " + requestSTLeaveModel.getVreason());

        // The label check ignores case. Any value other than A or C, including an empty string,
        // shows Pending. A null status throws here.
        if (requestSTLeaveModel.getCapproved_status().equalsIgnoreCase("A")) {
            statusTv.setText("Approved");
            statusTv.setTextColor(Color.parseColor("#85BC54"));
        } else if (requestSTLeaveModel.getCapproved_status().equalsIgnoreCase("C")) {
            statusTv.setText("Canceled");
            statusTv.setTextColor(Color.parseColor("#EEA04B"));
        } else {
            statusTv.setText("Pending");
            statusTv.setTextColor(Color.parseColor("#FF0000"));
        }

        // Button hiding uses case-sensitive equals, unlike the label above, so only an uppercase
        // "A" hides the approve button.
        if (requestSTLeaveModel.getCapproved_status().equals("A")) {
            approveTV.setVisibility(View.GONE);
        }
        // Cancel is hidden when the next step's status is "A" or when the request is already
        // cancelled.
        if (requestSTLeaveModel.getNext_status().equals("A") || requestSTLeaveModel.getCapproved_status().equals("C")) {
            cancelTV.setVisibility(View.GONE);
        }

        leaveDocTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty file name shows the "file does not exist" toast instead of
                // opening anything.
                String urlFile = requestSTLeaveModel.getVleave_file();
                logConfig.printP("leaveDocTv ", "LeaveModel: " + urlFile);
                if (urlFile != null && urlFile.length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the document by an ACTION_VIEW intent on the server's leave folder
                    // joined with the stored file name, so the viewing app is chosen by the
                    // system.
                    intent.setData(Uri.parse("http://203.0.113.10/ecampus/SSPDrive/student_leave/" + urlFile));
                    startActivity(intent);
                } else {
                    logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                }

            }
        });

        leaveDownloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlFile = requestSTLeaveModel.getVleave_file();
                logConfig.printP("leaveDownloadTv ", "LeaveModel: " + urlFile);
                if (urlFile != null && urlFile.length() > 0) {
                    // Passes the full URL along with the bare file name as the second argument.
                    callDownloadFileService("http://203.0.113.10/ecampus/SSPDrive/student_leave/" + urlFile, urlFile);
                } else {
                    logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                }
            }
        });
    }

    private void setUpToolBar() {
        // The title comes from the "Title" extra and is set as given, even when null.
        String title = getIntent().getStringExtra("Title");
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
        // Only the staff user type gets the recoloured toolbar and buttons; every other type keeps
        // the layout defaults.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
            leaveDocTv.setBackgroundResource(R.drawable.rect_brown_btn);
            leaveDownloadTv.setBackgroundResource(R.drawable.rect_brown_btn);
            approveTV.setBackgroundResource(R.drawable.rect_brown_btn);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewComment.setHasFixedSize(true);
        mRecyclerViewComment.setLayoutManager(mLayoutManager);

        leaveCommentsAdapter = new LeaveCommentsAdapter(this);
        mRecyclerViewComment.setAdapter(leaveCommentsAdapter);
    }

    @OnClick({R.id.approveTV, R.id.cancelTV, R.id.tv_from_date, R.id.tv_to_date, R.id.sendBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.approveTV:
                // requestStatusType is set before the call because callServiceApproveCancel reads
                // the field instead of taking a parameter.
                requestStatusType = "A";
                callServiceApproveCancel();
                break;
            case R.id.cancelTV:
                requestStatusType = "C";
                callServiceApproveCancel();
                break;
            case R.id.tv_from_date:
                // A picked from-date is accepted only when compareDateFrom against the requested
                // from-date returns true and compareDateTo against the requested to-date returns
                // false, which keeps it inside the originally requested range.
                DialogBox.showDatePickerDialogCallBack(this, new DialogBox.DateCallBack() {
                    @Override
                    public void callBack(String date) {
                        String fromDate = DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDfrom_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy");
                        String toDate = DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDto_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy");
                        boolean isLess = DateUtility.compareDateFrom(date, fromDate, "dd-MMM-yyyy");
                        if (!isLess) {
                            logConfig.printToast(mActivity, "Approval from date can not less then from date.");
                        } else if (DateUtility.compareDateTo(date, toDate, "dd-MMM-yyyy")) {
                            logConfig.printToast(mActivity, "Approval to date can not greater then to date.");
                        } else {
                            tv_from_date.setText(date);
                        }
                    }
                });
                break;
            case R.id.tv_to_date:
                // The to-date picker opens only once a from-date text exists, because the picked
                // date is also checked against it.
                if (tv_from_date.getText().toString().length() > 0) {
                    DialogBox.showDatePickerDialogCallBack(this, new DialogBox.DateCallBack() {
                        @Override
                        public void callBack(String date) {
                            String fromDate = DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDfrom_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy");
                            String toDate = DateUtility.convertDateTwoFormat(requestSTLeaveModel.getDto_date(), "yyyy-MM-dd hh:mm:ss", "dd-MMM-yyyy");
                            boolean isLess = DateUtility.compareDateFrom(date, fromDate, "dd-MMM-yyyy");
                            if (!isLess) {
                                logConfig.printToast(mActivity, "Approval from date can not less then from date.");
                            } else if (DateUtility.compareDateTo(date, toDate, "dd-MMM-yyyy")) {
                                logConfig.printToast(mActivity, "Approval to date can not greater then to date.");
                            } else {
                                // Besides the requested range, the to-date is checked with
                                // compareDateFrom against the current approval from-date so it
                                // cannot come before it. A failure here reuses the from-date
                                // message.
                                boolean isLess1 = DateUtility.compareDateFrom(date, tv_from_date.getText().toString(), "dd-MMM-yyyy");
                                if (!isLess1) {
                                    logConfig.printToast(mActivity, "Approval from date can not less then from date.");
                                } else
                                    tv_to_date.setText(date);
                            }

                        }
                    });
                } else
                    logConfig.printToast(mActivity, "Please select approval from date.");
                break;
            case R.id.sendBtn:
                // Trimmed first, so a comment of only spaces is rejected as empty.
                String sendComment = sendCommentEV.getText().toString().trim();
                if (sendComment.length() == 0) {
                    logConfig.printToast(mActivity, "Please enter comment.");
                } else {
                    sendLeaveComment(sendComment);
                }
                break;
        }
    }


    void callServiceApproveCancel() {
        String fromDate = tv_from_date.getText().toString().trim();
        String toDate = tv_to_date.getText().toString().trim();
        // Both dates are required only for approval. A cancel sends whatever the date fields hold,
        // even empty, after the same conversion.
        if (requestStatusType.equalsIgnoreCase("A") && fromDate.length() == 0) {
            logConfig.printToast(this, "Please select leave from-date.");
        } else if (requestStatusType.equalsIgnoreCase("A") && toDate.length() == 0) {
            logConfig.printToast(this, "Please select leave to-date.");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                // Approve and cancel share the same action, and status_type tells them apart.
                jsonObject.put("action", "staff_approve_leave");
                jsonObject.put("vemp_code", mSharedPreference.getAppLoginId());
                jsonObject.put("student_id", requestSTLeaveModel.getIstudentid());
                jsonObject.put("student_name", requestSTLeaveModel.getName());
                jsonObject.put("tran_approval_id", requestSTLeaveModel.getId());
                jsonObject.put("tran_code", requestSTLeaveModel.getVtransaction_code());
                jsonObject.put("status_type", requestStatusType);
                jsonObject.put("scholar_no", requestSTLeaveModel.getVscholarno());
                jsonObject.put("auth_designation_code", requestSTLeaveModel.getAuthority_des_code());
                jsonObject.put("highest_athu_des_code", requestSTLeaveModel.getHighest_authority_des_code());
                jsonObject.put("priority", requestSTLeaveModel.getIpriority());
                // The shown dd-MMM-yyyy text is converted back to the server's 24-hour pattern
                // before sending.
                jsonObject.put("app_from_date", DateUtility.convertDateTwoFormat(fromDate, "dd-MMM-yyyy", "yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("app_to_date", DateUtility.convertDateTwoFormat(toDate, "dd-MMM-yyyy", "yyyy-MM-dd HH:mm:ss"));
                jsonObject.put("device_type", "Android");

                logConfig.printP("staff_approve_leave", " jsonObject: " + jsonObject.toString());

                NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String result) {
                        logConfig.printP("staff_approve_leave response: ", result);
                        parseApproveCancelResponse(result);
                    }
                });
                // The reply arrives later in requestResponse, which hands it to
                // parseApproveCancelResponse.
                networkManager.callPost();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * status is compared as the string "true". On success the server message is shown and the
     * activity finishes, returning to the previous screen. On failure the message is shown and the
     * screen stays. A reply missing either key throws JSONException, which is only printed, so the
     * user gets no feedback.
     */
    void parseApproveCancelResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            if (status.equals("true")) {
                logConfig.printToast(this, message);
                finish();
            } else {
                logConfig.printToast(this, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the comment together with the sender's login id and user type, keyed to the request's
     * transaction code.
     */
    void sendLeaveComment(String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "sendLeaveComment");
            jsonObject.put("student_id", requestSTLeaveModel.getIstudentid());
            jsonObject.put("tran_code", requestSTLeaveModel.getVtransaction_code());
            jsonObject.put("comment", message);
            jsonObject.put("emp_code", mSharedPreference.getAppLoginId());
            jsonObject.put("user_type", mSharedPreference.getUserType());

            logConfig.printP("SendChat", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("SendChat response: ", result);
                    parseSendMessageResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the input is cleared and the whole list is fetched again rather than appending
     * locally. A false status and any parse failure both show the same str_send_failed message.
     */
    void parseSendMessageResponse(String result) {
        try {
            JSONObject jObject = new JSONObject(result);
            String status = jObject.getString("status");
            if (status.equals("true")) {
                sendCommentEV.setText("");
                getServerCommentsList();
            } else {
                logConfig.printToast(this, getString(R.string.str_send_failed));
            }
        } catch (JSONException jEx) {
            logConfig.printToast(this, getString(R.string.str_send_failed));
        } catch (Exception ex) {
            logConfig.printToast(this, getString(R.string.str_send_failed));
        }
    }

    /**
     * Runs when the screen opens and after every successful send. Unlike the approve and send
     * calls, it posts through callPostWithoutProgress.
     */
    void getServerCommentsList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_leave_comments");
            jsonObject.put("vemp_code", mSharedPreference.getAppLoginId());
            jsonObject.put("tran_code", requestSTLeaveModel.getVtransaction_code());
            jsonObject.put("device_type", "Android");
            logConfig.printP("get_leave_comments", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("get_leave_comments response: ", result);
                    parseCommentData(result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both keys are read before the list is cleared, so a reply missing "status" or "message"
     * leaves the old comments on screen. A "false" status, however, empties the list, pushes the
     * empty list to the adapter and shows the message.
     */
    void parseCommentData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            arrayComments.clear();
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    // Each array element is turned back into a JSON string and mapped onto
                    // LeaveCommentModel by Gson field names.
                    LeaveCommentModel leavesModel = gson.fromJson(jsonObj.toString(), LeaveCommentModel.class);
                    arrayComments.add(leavesModel);
                }
            } else {
                logConfig.printToast(this, message);
            }
            leaveCommentsAdapter.setArrayList(arrayComments);

            // Scrolls to the newest comment only when there are two or more. With zero or one
            // comment, no scroll is needed.
            if (arrayComments.size() > 1) {
                mRecyclerViewComment.smoothScrollToPosition(arrayComments.size() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
