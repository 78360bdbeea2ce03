/*
 * Shows the announcements for the user held in shared preferences and lets each entry's attached
 * file be downloaded or opened. onCreate binds the views, styles the toolbar, installs the adapter
 * and then sends one POST request. The reply comes back through a callback that parses it into
 * AnnuncementModel objects and hands them to the adapter. The item callback given to the adapter
 * uses a type string to decide whether a file name is downloaded, opened in another app, or
 * rejected with a toast.
 */
package com.talrera.app.views.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.AnnouncementAdapter;
import com.talrera.app.viewsmodel.AnnuncementModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyViewNotification)
    RecyclerView recyViewNotification;
    /**
     * Holds the parsed announcements; the same list object is cleared and refilled on each reply
     * and passed to the adapter.
     */
    private ArrayList<AnnuncementModel> arrAnnouncementList = new ArrayList<>();
    private AnnouncementAdapter mAdapter;
    /**
     * Set to this in onCreate; the anonymous callbacks use it as the context for their toasts.
     */
    private AppCompatActivity mActivity;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notification;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: setUpToolBar and setUpAdapter read mAppBarLayout and
        // recyViewNotification, which stay null until then.
        ButterKnife.bind(this);
        mActivity = this;
        setUpToolBar();
        // The adapter has to exist before the request goes out, because the reply handler calls
        // mAdapter.setList.
        setUpAdapter();
        getAnnouncementsListFromServer();
    }

    private void setUpToolBar() {
        Toolbar mToolbar=mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Concatenating with an empty string means a missing "Title" extra shows as the text
        // "null" instead of passing null to setTitle.
        getSupportActionBar().setTitle(""+getIntent().getStringExtra("Title"));


        // Only the exact user type "staff" gets the fixed toolbar colour; any other type keeps the
        // layout's colour.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyViewNotification.setHasFixedSize(true);
        recyViewNotification.setLayoutManager(mLayoutManager);
        // The callback gets the tapped model and an action type. "download" and "doc" both need a
        // non-null, non-empty attachment name, and any other type ends in the same
        // file-does-not-exist toast as a missing name.
        mAdapter = new AnnouncementAdapter(this, new AnnouncementAdapter.ItemBtnCallBack() {
            @Override
            public void itemClickListener(AnnuncementModel model, String type) {

                String urlFile= model.getVattechement_file();
                logConfig.printP("setUpAdapter ","AnnuncementModel: "+urlFile);
                if (type.equals("download")){

                    if (urlFile != null && urlFile.length()>0) {

                        // The name is appended to a fixed server folder address, and both the full
                        // address and the bare name go to the download call; for example, a name
                        // "notice.pdf" becomes the folder address followed by "notice.pdf".
                        callDownloadFileService("http://203.0.113.10/erp_portal/SSPDrive/announcement_image/"+urlFile,urlFile);
                    }else {
                        logConfig.printToast(mActivity,mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }

                }else if (type.equals("doc")){
                    if (urlFile != null && urlFile.length()>0) {
                        // The same folder address plus file name is offered to whichever installed
                        // app handles viewing that URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://203.0.113.10/erp_portal/SSPDrive/announcement_image/"+urlFile));
                        // This needs an installed app that can open the URL. With none, the
                        // user is told so.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            logConfig.printToast(mActivity, getString(R.string.str_no_app_to_open));
                        }
                    }else {
                        logConfig.printToast(mActivity,mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }
                }else {
                    logConfig.printToast(mActivity,mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                }
               }
        });
        recyViewNotification.setAdapter(mAdapter);

    }


    /**
     * The response arrives later through the ServiceResponse callback, so nothing is shown until
     * parseAnnouncementListFromServer runs.
     */
    void getAnnouncementsListFromServer() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_announcement");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());

            logConfig.printP("get_announcement", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("get_announcement response: ", result);
                    parseAnnouncementListFromServer(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
        }
    }

    void parseAnnouncementListFromServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // The list is cleared only after "status" and "message" have been read, so a reply
            // missing either key jumps to the catch with the previous entries still in place.
            arrAnnouncementList.clear();
            // Status matches case-insensitively, so "true" and "TRUE" both load the data; any
            // other status leaves the list empty and toasts the server's message.
            if (status.equalsIgnoreCase("true")) {
                Gson gson = new Gson();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is turned back into text and mapped by Gson onto
                    // AnnuncementModel's fields.
                    AnnuncementModel model = gson.fromJson(jsonArray.getJSONObject(i).toString(), AnnuncementModel.class);
                    arrAnnouncementList.add(model);
                }
            } else {
                logConfig.printToast(mActivity, message);
            }
            // Runs on both paths, so a non-true status shows an empty list rather than the earlier
            // one.
            mAdapter.setList(arrAnnouncementList);
        } catch (JSONException | JsonSyntaxException e) {
            // A parse failure partway through "data" still shows the entries added before it,
            // followed by the no-data toast.
            mAdapter.setList(arrAnnouncementList);
            logConfig.printToast(mActivity, getString(R.string.str_no_data_message));
        }
    }

}
