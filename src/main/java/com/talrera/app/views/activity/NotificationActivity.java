/*
 * Shows the user's notifications, loaded with action "notifications_list", and opens a chat when a
 * chat notification is tapped. onCreate resets the stored notification flag and the "all_not"
 * count, then sets up the toolbar and list, and then sends the request. The callback passes the
 * response to parseApiResponse, which rebuilds mList and hands it to the adapter. For staff, the
 * toolbar gets its own color and each row's name is rebuilt from the sender's name, class and
 * section.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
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
import com.talrera.app.views.adapter.NotificationAdapter;
import com.talrera.app.viewsmodel.ChatUserModel;
import com.talrera.app.viewsmodel.NotificationsModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyViewNotification)
    RecyclerView recyViewNotification;
    private AppCompatActivity mActivity;
    /**
     * Created without rows; it receives them only through setList from parseApiResponse.
     */
    public NotificationAdapter mAdapter;
    private ArrayList<NotificationsModel> mList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // These are reset as soon as the screen opens, before the request is even sent.
        mSharedPreference.setClickOnNotification("NO");
        mSharedPreference.setNotificationCount("all_not", 0);

        setUpToolBar();
        setupRecyclerView();

        getNotificationList();
    }
    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_notification);

        // Only staff get this color; other users keep the toolbar color set in the layout.
        if (mSharedPreference.getUserType().equals("staff") ){
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setupRecyclerView() {

        LinearLayoutManager mLinLayoutManager = new LinearLayoutManager(mActivity,
                LinearLayoutManager.VERTICAL, false);
        recyViewNotification.setLayoutManager(mLinLayoutManager);
        mAdapter = new NotificationAdapter(mActivity, new NotificationAdapter.AdapterBtnCallBack() {
            @Override
            public void itemClickListener(final NotificationsModel model) {
                // Taps on rows of any other msg_type do nothing.
                if (model.getMsg_type().equals("chat")) {
                    callChatClass(model);
                }
            }
        });
        recyViewNotification.setAdapter(mAdapter);

    }

    /**
     * Builds a ChatUserModel from the notification. The sender id fills both fr_id and
     * friend_userid, and the recipient id fills to_user_id. The shown name becomes Full_Name, and
     * for staff it includes class and section.
     */
    void callChatClass(NotificationsModel model) {
        ChatUserModel chatUserModel = new ChatUserModel();
        chatUserModel.setFr_id(model.getFk_from_user_id());
        chatUserModel.setFull_Name(model.getVfull_Name());
        chatUserModel.setFriend_userid(model.getFk_from_user_id());
        chatUserModel.setTo_user_id(model.getFk_to_user_id());
        Intent intent = new Intent(NotificationActivity.this, ChatUsersActivity.class);
        intent.putExtra("ChatUserModel", chatUserModel);
        startActivity(intent);
    }

    void getNotificationList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "notifications_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("NotificationList", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String Result) {
                    logConfig.printP("NotificationList response: ", Result);
                    parseApiResponse(Result);
                }
            });
            networkManager.callPost();
        } catch (JSONException e) {
        }
    }

    /**
     * Handles the same {status, message, data[]} form as the other lists. A status of "true" fills
     * mList from data. Any other status shows message as a toast with an empty list. A JSON error
     * shows the rows read so far plus the no-data toast.
     */
    void parseApiResponse(String response) {

        try {

            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");
            Gson mGson = new Gson();
            // Clearing before the status check means each response replaces the previous rows and
            // never appends to them.
            mList.clear();
            if (status.equals("true")) {
                JSONArray jsonArray = mainObj.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    NotificationsModel model = mGson.fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            NotificationsModel.class);
                    // Staff see the sender's name together with class and section
                    if (mSharedPreference.getUserType().equals("staff")){
                        // For example, the result is "First Last (Class: 5 - A)". All four keys
                        // must be present, otherwise getString throws, the rest of the response
                        // is dropped and the rows read so far are shown with a message.
                        model.setVfull_Name(
                                jsonArray.getJSONObject(i).getString("vfirst_name") +" "
                                        +jsonArray.getJSONObject(i).getString("vlast_name") + " (" +
                                        "Class: " + jsonArray.getJSONObject(i).getString("vclassname")
                                        + " - " +jsonArray.getJSONObject(i).getString("vsection_name") +")");
                    }

                    // Setting an empty string lets the click handler call equals on msg_type
                    // without a null check.
                    if (model.getMsg_type() == null) {
                        model.setMsg_type("");
                    }
                    mList.add(model);
                }
            } else {
                logConfig.printToast(mActivity, msg);
            }
            mAdapter.setList(mList);
        } catch (JSONException e) {
            mAdapter.setList(mList);
            logConfig.printToast(mActivity, getString(R.string.str_no_data_message));
        }
    }
}
