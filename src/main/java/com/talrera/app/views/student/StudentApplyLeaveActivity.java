/*
 * Lets a student fill in and submit a leave request. On creation it asks the server for the user's
 * sessions and loads them into the spinner, whose selection sets sessionId. The date fields open
 * date pickers, and the attach field opens a picker whose chosen file is uploaded and tracked in
 * uploadFile. Submitting validates the form in a fixed order, posts dates, reason, details, day
 * count, session and uploadFile, and closes the screen only when the reply's status is "true". The
 * fields sessionId, uploadFile and mArraySessions are shared between the network callbacks, the
 * spinner listener and the submit step.
 */
package com.talrera.app.views.student;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.ImageFilePath;
import com.talrera.app.service.dialog.DialogBox;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.service.utility.MarshMallowPermission;
import com.talrera.app.views.adapter.SessionAdapter;
import com.talrera.app.views.customview.CustomEditTextNormal;
import com.talrera.app.viewsmodel.ClassModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentApplyLeaveActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.et_reason)
    CustomEditTextNormal etReason;
    @BindView(R.id.et_reason_details)
    CustomEditTextNormal etReasonDetails;
    @BindView(R.id.tv_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_to_date)
    TextView tvToDate;
    @BindView(R.id.tv_attached_file)
    TextView tvAttachedFile;
    @BindView(R.id.sessionSP)
    Spinner sessionSP;

    /**
     * Starts empty, holds the local path after a pick, then is replaced by the string the upload
     * callback returns; whatever it holds at submit time is sent as leave_doc.
     */
    private String uploadFile = "";
    /**
     * Stays empty until the spinner reports a selection with a non-empty session list; sent as
     * year_id.
     */
    private String sessionId = "";
    private Activity mActivity;
    private MarshMallowPermission marshMallowPermission;

    /**
     * Backs the spinner adapter, so a spinner position indexes this list directly; refilled on
     * every session response.
     */
    private List<ClassModel> mArraySessions = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_apply_leave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marshMallowPermission = new MarshMallowPermission(StudentApplyLeaveActivity.this);
        // Must be set before getSessionData, because that request hands mActivity to NetworkApi
        // and the response handler builds the adapter with it.
        mActivity = StudentApplyLeaveActivity.this;

        setUpToolBar();

        getSessionData();

        sessionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Guards the lookup below when the list is empty, for example after a failed or
                // "false" session response.
                if (mArraySessions != null && mArraySessions.size() > 0) {

                    // The value kept is the model's classname, which parseSessionResponse fills
                    // from the response's Batch field rather than its sessionid.
                    sessionId = mArraySessions.get(position).getClassname();
                    logConfig.printP("mArraySessions ", "sessionId: " + sessionId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        setSpinnerSize(sessionSP);

    }

    //============================== TOOLBAR =======================//
    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Show back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_apply_leaves);
        // Staff users reaching this screen get a different toolbar colour; every other user type
        // keeps the layout's default.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setUpToolBar arrives as android.R.id.home; returning true marks
        // the event handled so the superclass does not also process it.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //==============================================================//


    void getSessionData() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The action field selects the server operation; user id and type come from the stored
            // login.
            jsonObject.put("action", "get_session_data");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("get_session_data jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("get_session_data response: ", result);
                    // The session list is only filled from here, so the spinner stays empty until
                    // this response arrives and parses.
                    parseSessionResponse(result);

                }
            });
            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds mArraySessions from the server reply and installs a fresh adapter on the spinner.
     */
    void parseSessionResponse(String response) {

        try {
            JSONObject mainObj = new JSONObject(response);

            String status = mainObj.getString("status");
            String message = mainObj.getString("message");


            // Cleared before the status check, so a "false" status still installs an adapter over
            // an empty list.
            mArraySessions.clear();
            if (status.equals("true")) {

                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();

                for (int i = 0; i < objArray.length(); i++) {

                    JSONObject obj = objArray.getJSONObject(i);
                    // Gson maps matching fields first; the two setters then overwrite class_id and
                    // classname from the raw JSON keys.
                    ClassModel model = gson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    // A missing sessionid or Batch key throws JSONException, which skips the
                    // adapter line and leaves the list partly filled.
                    model.setClass_id(obj.getString("sessionid"));
                    model.setClassname(obj.getString("Batch"));

                    mArraySessions.add(model);
                }

            }

            SessionAdapter sessionAdapter = new SessionAdapter(mActivity, R.id.sessionSP, mArraySessions);
            sessionSP.setAdapter(sessionAdapter);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listed ids are wired to this method by the generated binding class; btn_login submits
     * the leave form.
     */
    @OnClick({R.id.tv_from_date, R.id.tv_to_date, R.id.tv_attached_file, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_attached_file:
                // If the permission is missing it is only requested; the picker does not open, so
                // the user must tap again after granting it.
                if (!marshMallowPermission.checkPermissionReadWriteCamera()) {
                    marshMallowPermission.requestPermissionForReadWriteCamera();
                } else {
                    // Request code 200 is what onActivityResult checks to take the image-path
                    // branch.
                    startActivityForResult(getPickImageChooserIntent(), 200);
                }
                break;
            case R.id.tv_from_date:
                DialogBox.showDatePickerDialog(this, tvFromDate);
                break;
            case R.id.tv_to_date:
                DialogBox.showDatePickerDialog(this, tvToDate);
                break;
            case R.id.btn_login:
                callApplyLeaveServer();
                break;
        }
    }

    /**
     * Opens the file picker; the result arrives with the given request code.
     *
     * @param code request code for the picker result
     */
    private void callFileUploadMethod(int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !marshMallowPermission.checkPermissionReadWrite()) {
            marshMallowPermission.requestPermissionForReadWrite();
        } else {
            Intent i = new Intent(this, FilePickerActivity.class);

            // Single file, no directory creation, file mode
            i.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
            i.putExtra("nononsense.intent.ALLOW_CREATE_DIR", false);
            i.putExtra("nononsense.intent.MODE", 0);

            // Start in the external storage directory
            i.putExtra("nononsense.intent.START_PATH",
                    Environment.getExternalStorageDirectory().getPath());

            startActivityForResult(i, code);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored and leave uploadFile unchanged.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Code 200 is the chooser started from onViewClicked; any other code is handled as
                // a file-picker result.
                if (requestCode == 200) {
                    ImageFilePath mImageFilePath = new ImageFilePath(this);
                    // Get the Image from data
                    if (mImageFilePath.getPickImageResultUri(data) != null) {
                        Uri picUri = mImageFilePath.getPickImageResultUri(data);
                        String picture = ImageFilePath.getPath(getApplicationContext(), picUri);
                        // Only paths containing .jpg or .png are passed through
                        // ImageFilePath.decodeFile with 700 by 700, and the returned path replaces
                        // the original.
                        if (picture != null && (picture.contains(".jpg") || picture.contains(".png"))) {
                            picture = ImageFilePath.decodeFile(picture, 700, 700);
                        }
                        uploadFile = picture;
                        logConfig.printP("onActivityResult picture = ", "" + picture);
                        // The last path segment is shown as the file name, e.g.
                        // "/storage/emulated/0/DCIM/a.jpg" splits to show "a.jpg".
                        String pathParts[] = uploadFile.split("/");
                        tvAttachedFile.setText(pathParts[pathParts.length - 1]);
                        setCaptureImageInFragment(picture);
                    }

                } else {
                    // When the result carries the multiple-selection flag, every listed uri is
                    // checked and each accepted one overwrites uploadFile, so the last accepted
                    // uri wins.
                    if (data.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                            ClipData clip = data.getClipData();
                            if (clip != null) {
                                // Each item is tested by suffix against jpg, png, jpeg, pdf, docx
                                // and doc; anything else only shows a toast.
                                for (int i = 0; i < clip.getItemCount(); i++) {
                                    Uri uri = clip.getItemAt(i).getUri();
                                    if (uri.toString().endsWith(".jpg") || uri.toString().endsWith(".png") || uri.toString().endsWith(".jpeg")
                                            || uri.toString().endsWith(".pdf") || uri.toString().endsWith(".docx") || uri.toString().endsWith(".doc")) {
                                        uploadFile = uri.toString();
                                    } else {
                                        logConfig.printToast(mActivity, "Unsupported file format you can only upload image, document or pdf files");
                                    }
                                }
                            }
                        } else {
                            ArrayList<String> paths = data.getStringArrayListExtra("nononsense.intent.PATHS");
                            if (paths != null) {
                                for (String path : paths) {
                                    Uri uri = Uri.parse(path);
                                    if (uri.toString().endsWith(".jpg") || uri.toString().endsWith(".png") || uri.toString().endsWith(".jpeg")
                                            || uri.toString().endsWith(".pdf") || uri.toString().endsWith(".docx") || uri.toString().endsWith(".doc")) {
                                        uploadFile = uri.toString();
                                    } else {
                                        logConfig.printToast(mActivity, "Unsupported file format you can only upload image, document or pdf files");
                                    }
                                }
                            }
                        }

                    } else {
                        // Single-selection result: the same suffix test is applied to the one uri
                        // returned in data.
                        Uri uri = data.getData();
                        if (uri.toString().endsWith(".jpg") || uri.toString().endsWith(".png") || uri.toString().endsWith(".jpeg")
                                || uri.toString().endsWith(".pdf") || uri.toString().endsWith(".docx") || uri.toString().endsWith(".doc")) {
                            uploadFile = uri.toString();
                        } else {
                            logConfig.printToast(mActivity, "Unsupported file format you can only upload image, document or pdf files");
                        }
                    }

                    // Upload starts only when some uri was accepted now or earlier; an empty
                    // uploadFile skips the label update and upload.
                    if (uploadFile.length() > 0) {
                        String pathParts[] = uploadFile.split("/");
                        tvAttachedFile.setText(pathParts[pathParts.length - 1]);
                        setCaptureImageInFragment(uploadFile);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the given file under the leave_file key and, on reply, replaces uploadFile with the
     * returned string so submit sends that instead of the local path.
     */
    void setCaptureImageInFragment(String file) {
        logConfig.printP("setCaptureImage", " file: " + file);

        uploadCaptureImage("leave_file", file, new ServiceResponse() {
            @Override
            public void requestResponse(String file) {
                uploadFile = file;
                logConfig.printP("ImageUploading ", "uploadFile:" + uploadFile);
                logConfig.printToast(mActivity, "Successfully attached file.");
            }
        });
    }


    void callApplyLeaveServer() {
        String fromDate = tvFromDate.getText().toString().trim();
        String toDate = tvToDate.getText().toString().trim();
        String reason = etReason.getText().toString().trim();
        String details = etReasonDetails.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast; e.g. both dates set but
        // reason empty shows only "Please enter leave reason."
        if (fromDate.length() == 0) {
            logConfig.printToast(this, "Please select leave from-date.");
        } else if (toDate.length() == 0) {
            logConfig.printToast(this, "Please select leave to-date.");
        } else if (DateUtility.compareDate(toDate, fromDate, "dd-MM-yyyy")) {
            logConfig.printToast(this, "To date can not be less then from date.");
        } else if (reason.length() == 0) {
            logConfig.printToast(this, "Please enter leave reason.");
        } else if (details.length() == 0) {
            logConfig.printToast(this, "Please enter leave details.");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "student_apply_leave");
                jsonObject.put("student_id", mSharedPreference.getUserId());
                jsonObject.put("vemp_code", mSharedPreference.getAppLoginId());
                jsonObject.put("student_name", mSharedPreference.getUserName());
                jsonObject.put("class_id", mSharedPreference.getStudentClassId());
                jsonObject.put("section_id", mSharedPreference.getStudentSectionId());
                // sessionId is empty here if no spinner selection has been reported yet.
                jsonObject.put("year_id", sessionId);
                jsonObject.put("reason", reason);
                jsonObject.put("details", details);
                jsonObject.put("leave_doc", uploadFile);
                // The day count is derived from the same two dd-MM-yyyy strings that passed the
                // checks above.
                jsonObject.put("days", DateUtility.getTwoDateDays(fromDate, toDate, "dd-MM-yyyy"));

                jsonObject.put("from_date", DateUtility.convertDateFormatFromTo(fromDate, "yyyy-MM-dd", "dd-MM-yyyy"));
                jsonObject.put("to_date", DateUtility.convertDateFormatFromTo(toDate, "yyyy-MM-dd", "dd-MM-yyyy"));
                // apply_date is the device's current date, not a user-entered value.
                jsonObject.put("apply_date", DateUtility.getCurrentDate("yyyy-MM-dd"));

                jsonObject.put("device_type", "Android");

                logConfig.printP("apply_leaves", " jsonObject: " + jsonObject.toString());

                NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String result) {
                        logConfig.printP("apply_leaves response: ", result);
                        parseLeaveServer(result);

                    }
                });
                networkManager.callPost();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    void parseLeaveServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            // The server message is shown either way; only a "true" status closes the screen, so
            // on failure the user keeps the filled form to retry.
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

}
