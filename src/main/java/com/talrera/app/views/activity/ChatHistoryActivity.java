/*
 * Shows one chat between the signed-in user and one other person, and lets the user send text and
 * photos into it. onCreate reads the chat from the launching intent, picks the other party's ID,
 * wires the list adapter and loads the full history, which parseResponse turns into the list.
 * Messages sent here are appended from the send reply, and messages from the other party arrive as
 * broadcasts handled by setNotificationData. Each path sets day labels so only the first message
 * of a day shows one, using the server time kept in the shared DateUtility.mCurrentServer. Loading
 * the history and receiving a pushed message both ask the server to mark the chat read.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.ImageFilePath;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.dialog.CommentImgDialog;
import com.talrera.app.service.dialog.ImageFullViewDialog;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.service.utility.MarshMallowPermission;
import com.talrera.app.views.adapter.ChatListAdapter;
import com.talrera.app.viewsmodel.ChatModel;
import com.talrera.app.viewsmodel.ChatUserModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatHistoryActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.listview_chat)
    ListView listViewChat;
    @BindView(R.id.sendMessageIV)
    ImageView sendMessageIV;
    @BindView(R.id.cameraIV)
    ImageView cameraIV;
    @BindView(R.id.edt_send_chat)
    EditText edtSendChat;
    @BindView(R.id.layout_footer)
    RelativeLayout layout_footer;

    /**
     * Same object as this, kept so listeners, callbacks and dialogs can be handed an Activity.
     */
    private Activity mActivity;
    private SharedStorage sharedPreference;
    private ChatListAdapter mChatListAdapter;
    private ArrayList<ChatModel> mArrayChatList;
    /**
     * The other party's user ID, chosen in onCreate and sent as friend_userid in the history, send
     * and read-status requests.
     */
    private String toUserId = "";
    /**
     * The fr_id of the chat model from the intent; stays empty when no model was passed.
     */
    private String friendId = "";
    /**
     * Server file name of an uploaded photo waiting to be sent. While it is non-empty the send
     * button works with no text, and it is cleared only after a send succeeds.
     */
    private String commImage = "";
    /**
     * Sent as user_type with each message; taken from the intent extra if present, otherwise from
     * the stored user type.
     */
    private String userType = "";
    private BroadcastReceiver chatReceiver;
    /**
     * Set to false in onDestroy; the receiver checks it before touching the list.
     */
    private boolean isClassVisible = true;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActivity = this;
        sharedPreference = SharedStorage.getInstance(this);
        mArrayChatList = new ArrayList<>();
        // setNestedScrollingEnabled exists on View only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            listViewChat.setNestedScrollingEnabled(false);
        }
        if (getIntent().getStringExtra("User_Type") != null) {
            userType = getIntent().getStringExtra("User_Type");
        } else {
            userType = mSharedPreference.getUserType();
        }

        ChatUserModel chatUserModel = getIntent().getParcelableExtra("ChatUserModel");
        // With no model there is no toolbar title, no adapter and no history load, but the
        // receiver and button listeners are still set up.
        if (chatUserModel != null) {
            setUpToolBar(chatUserModel.getFullname());
            friendId = chatUserModel.getFr_id();
            // The model's friend_userid may be either side of the chat. If the user's ID is 7 and
            // the model has friend_userid 7 and to_user_id 12, toUserId becomes 12; if
            // friend_userid is 12, it becomes 12 as well.
            if (chatUserModel.getFriend_userid().equals(sharedPreference.getUserId())) {
                toUserId = chatUserModel.getTo_user_id();
            } else {
                toUserId = chatUserModel.getFriend_userid();
            }
            // The item callback ignores its type argument, so any callback from the adapter opens
            // that item's image full size.
            mChatListAdapter = new ChatListAdapter(this, this, sharedPreference.getUserId(), R.id.listview_chat, mArrayChatList, new ChatListAdapter.ItemCallBack() {
                @Override
                public void callBack(String type, ChatModel mModel) {
                    callFullViewDialog(mModel.getComm_img());
                }
            });
            listViewChat.setAdapter(mChatListAdapter);
            callServiceChatHistory();
        }
        IntentFilter itf = new IntentFilter("com.rexocampus.ACTION_CHAT");
        chatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Without a conversation there is no list to add a pushed message to.
                if(isClassVisible && mChatListAdapter != null) {
                    String type = intent.getStringExtra("type");
                    String chatData = intent.getStringExtra("chat_data");
                    setNotificationData(type, chatData);
                }
            }
        };

        // Marked not exported, so only broadcasts sent from within this app reach the receiver.
        ContextCompat.registerReceiver(this, chatReceiver, itf, ContextCompat.RECEIVER_NOT_EXPORTED);

        sendMessageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = edtSendChat.getText().toString().trim();
                // Text is trimmed first: "   " with no pending photo sends nothing, while an empty
                // text with a pending photo still sends.
                if (!message.equals("") || commImage.length() > 0) {
                    sendMessage(message);
                }
            }
        });

        cameraIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MarshMallowPermission permission = new MarshMallowPermission(mActivity);
                // The chooser opens only once all permissions checked by MarshMallowPermission are
                // granted; otherwise they are requested and the user must tap again.
                if (permission.checkPermissionAll()) {
                    startActivityForResult(getPickImageChooserIntent(), 200);
                } else {
                    permission.requestPermissionForAll();
                }
            }
        });

    }

    /**
     * Sets the toolbar as the action bar with an up button and the given title. Staff users,
     * judged by the stored user type rather than the userType field, get a different toolbar
     * colour.
     */
    void setUpToolBar(String title) {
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

    void callFullViewDialog(String  image){
        ImageFullViewDialog dialogFull = new ImageFullViewDialog();
        // The image value is a file name and is appended to the upload base address.
        dialogFull.setParameter(mActivity, "http://203.0.113.10/uploads/" + image);
        dialogFull.setCancelable(true);
        dialogFull.show(getSupportFragmentManager(), "Full_Views");

    }

    /**
     * Handles a pushed payload of type "chat". Messages whose sender is the current user are
     * skipped, because parseSendMessageResponse already appends those. Any other type does
     * nothing.
     */
    void setNotificationData(String type, String chatData) {
        if (type.equals("chat")) {
            Gson newGson = new Gson();
            String chatDays = "";
            ChatModel modal = newGson.fromJson(chatData, ChatModel.class);
            if (modal != null) {
                if (!modal.getFrom_user_id().equals(mSharedPreference.getUserId())) {
                    // Day label of the latest message that shows one; a new label is shown only when the day changes
                    for (int j = mArrayChatList.size() - 1; j >= 0; j--) {
                        if (!mArrayChatList.get(j).getChat_days().equals("")) {
                            chatDays = DateUtility.getTwoDateTimeDifferenceInDays(mArrayChatList.get(j).getCreated_date(), DateUtility.mCurrentServer, DateUtility.DATE_FORMATE_FULLDATE_NUM);
                            break;
                        }
                    }
                    // If the latest labelled message and the new one give the same day value, the
                    // new message gets an empty label and sits under the existing one; a different
                    // value starts a new day label.
                    String dateDays = DateUtility.getTwoDateTimeDifferenceInDays(modal.getCreated_date(), DateUtility.mCurrentServer, DateUtility.DATE_FORMATE_FULLDATE_NUM);
                    if (!dateDays.equals(chatDays)) {
                        modal.setChat_days(dateDays);
                    } else {
                        modal.setChat_days("");
                    }
                    mArrayChatList.add(modal);
                    mChatListAdapter.setList(mArrayChatList);
                    // Scrolls to the newly added last message.
                    listViewChat.setSelection(mArrayChatList.size() - 1);
                    changMsgStatus();
                }
            } else {
                // A payload that Gson turns into null makes the whole history reload instead.
                callServiceChatHistory();
            }
        }
    }


    /**
     * Posts a friendChat request for this chat; the reply goes to parseResponse. A failure while
     * building the request is only printed.
     */
    void callServiceChatHistory() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "friendChat");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("fr_id", friendId);
            jsonObject.put("friend_userid", toUserId);
            logConfig.printP("friendChat", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("friendChat response: ", result);
                    parseResponse(result);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void parseResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            if (jsonObject.has("message"))
                DateUtility.mCurrentServer = jsonObject.getString("message");

            if (status.equals("true")) {
                if (mArrayChatList != null) {
                    Intent action = new Intent("com.rexocampus.ACTION_SENT_TEXT");
                    sendBroadcast(action);
                } else {
                    mArrayChatList = new ArrayList<>();
                }
                String chatDays = "";
                // The history replaces what is shown, also when a push asks for it again.
                mArrayChatList.clear();

                String server_time = jsonObject.getString("message");
                JSONArray data = jsonObject.getJSONArray("data");

                // Messages come in list order and the label follows the previous message. If three
                // messages give day values A, A, B, their labels are A, empty, B.
                for (int i = 0; i < data.length(); i++) {
                    Gson gson = new Gson();
                    ChatModel mainObject = gson.fromJson(data.getJSONObject(i).toString(), ChatModel.class);
                    // Both the message time and the server's own time are converted to device
                    // time, using the server time, before the day difference is taken.
                    String dateDays = DateUtility.getTwoDateTimeDifferenceInDays(DateUtility.convertServerDateTimeToDeviceDateTime(server_time, mainObject.getCreated_date()), DateUtility.convertServerDateTimeToDeviceDateTime(server_time, server_time), DateUtility.DATE_FORMATE_FULLDATE_NUM);
                    if (!dateDays.equals(chatDays)) {
                        chatDays = dateDays;
                        mainObject.setChat_days(dateDays);
                    } else {
                        mainObject.setChat_days("");
                    }
                    String imageName = "image_profile";
                    // Only one image field is rewritten per message, depending on whether the
                    // current user is the receiver. An empty or null name becomes "image_profile";
                    // otherwise the upload base address is prefixed.
                    if (mainObject.getTo_user_id().equals(sharedPreference.getUserId())) {
                        if (mainObject.getUserimage() != null && mainObject.getUserimage().length() > 0) {
                            imageName = "http://203.0.113.10/uploads/" + mainObject.getUserimage();
                        }
                        mainObject.setUserimage(imageName);
                    } else {
                        if (mainObject.getFriendimage() != null && mainObject.getFriendimage().length() > 0) {
                            imageName = "http://203.0.113.10/uploads/" + mainObject.getFriendimage();
                        }
                        mainObject.setFriendimage(imageName);
                    }
                    mArrayChatList.add(mainObject);

                }
                mChatListAdapter.setList(mArrayChatList);
                listViewChat.setSelection(mArrayChatList.size() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every reply, including a false status or one that failed to parse.
        changMsgStatus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Posts the typed text and any pending photo name, stamped with the device's current time; the
     * reply goes to parseSendMessageResponse.
     */
    void sendMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "sendChat");
            jsonObject.put("user_ID", mSharedPreference.getUserId());
            jsonObject.put("friend_userid", toUserId);
            jsonObject.put("fr_id", friendId);
            jsonObject.put("created_date", DateUtility.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            jsonObject.put("message", message);
            jsonObject.put("comm_img", commImage);
            jsonObject.put("emp_code", mSharedPreference.getAppLoginId());
            jsonObject.put("user_type", userType);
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
     * On success, the input and pending image are cleared so the next send starts empty. On a
     * failed status or any exception, nothing changes and the typed text stays in place; a reply
     * that cannot be read tells the user the message was not sent.
     */
    void parseSendMessageResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.getString("status").equals("true")) {
                edtSendChat.setText("");
                commImage = "";
                // Later day calculations in this activity, including pushed messages, measure
                // against this server time.
                DateUtility.mCurrentServer = jsonObject.getString("message");
                String chatDays = "";
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    Gson gson = new Gson();
                    ChatModel mainObject = gson.fromJson(data.getJSONObject(i).toString(), ChatModel.class);
                    // The latest labelled message is searched again for each returned item, so
                    // items added earlier in this loop count too.
                    for (int j = mArrayChatList.size() - 1; j >= 0; j--) {
                        if (!mArrayChatList.get(j).getChat_days().equals("")) {
                            chatDays = DateUtility.getTwoDateTimeDifferenceInDays(mArrayChatList.get(j).getCreated_date(), DateUtility.mCurrentServer, DateUtility.DATE_FORMATE_FULLDATE_NUM);
                            break;
                        }
                    }
                    String dateDays = DateUtility.getTwoDateTimeDifferenceInDays(mainObject.getCreated_date(), DateUtility.mCurrentServer, DateUtility.DATE_FORMATE_FULLDATE_NUM);
                    if (!dateDays.equals(chatDays)) {
                        chatDays = dateDays;
                        mainObject.setChat_days(dateDays);
                    } else {
                        mainObject.setChat_days("");
                    }
                    String imageName = "image_profile";
                    // Unlike parseResponse, this checks the sender: the user's own image is set
                    // for messages the current user sent, and the friend's image otherwise.
                    if (mainObject.getFrom_user_id().equals(sharedPreference.getUserId())) {
                        if (mainObject.getUserimage() != null && mainObject.getUserimage().length() > 0) {
                            imageName = "http://203.0.113.10/uploads/" + mainObject.getUserimage();
                        }
                        mainObject.setUserimage(imageName);
                    } else {
                        if (mainObject.getFriendimage() != null && mainObject.getFriendimage().length() > 0) {
                            imageName = "http://203.0.113.10/uploads/" + mainObject.getFriendimage();
                        }
                        mainObject.setFriendimage(imageName);
                    }
                    mArrayChatList.add(mainObject);
                }
                mChatListAdapter.setList(mArrayChatList);
                listViewChat.setSelection(mArrayChatList.size() - 1);
                // Other parts of the app listening for this action are told a message went out.
                Intent action = new Intent("com.rexocampus.ACTION_SENT_TEXT");
                sendBroadcast(action);
            }
        } catch (JSONException e) {
            logConfig.printToast(mActivity, getString(R.string.str_send_failed));
        } catch (Exception e) {
            logConfig.printToast(mActivity, getString(R.string.str_send_failed));
        }
    }

    /**
     * Posts friendChatReadStatus for this chat without a progress indicator. The reply is only
     * logged, and a failure while building the request is printed.
     */
    void changMsgStatus() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "friendChatReadStatus");
            jsonObject.put("fr_id", friendId);
            jsonObject.put("user_ID", sharedPreference.getUserId());
            jsonObject.put("friend_userid", toUserId);
            logConfig.printP("friendChatReadStatus jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("friendChatReadStatus response: ", result);
                }
            });
            networkManager.callPostWithoutProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the image picked from the chooser; any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ImageFilePath mImageFilePath = new ImageFilePath(this);
            // A missing URI leaves everything unchanged.
            if (mImageFilePath.getPickImageResultUri(data) != null) {
                Uri picUri = mImageFilePath.getPickImageResultUri(data);
                String imagePath = ImageFilePath.getPath(getApplicationContext(), picUri);

                // The decoded result is passed on as the picture shown in the upload dialog.
                String picture = ImageFilePath.decodeFileUri(picUri, imagePath, 700, 700);
                logConfig.printP("onActivityResult picture = ", picture + "");
                setCaptureImageInFragment(picture);
            }
        }
    }

    /**
     * Shows the picked photo in a dialog. Cancel only dismisses it; any other choice uploads the
     * photo, stores the returned file name in commImage, closes the dialog and sends the dialog's
     * text with it.
     */
    void setCaptureImageInFragment(final String picture) {
        final CommentImgDialog dialog = new CommentImgDialog();
        dialog.setParameter(mActivity, "Upload Photo", picture, new CommentImgDialog.SubmitCallback() {
            @Override
            public void callBack(String image, final String message, String type) {
                if (type.equals("cancel")){
                    dialog.dismiss();
                }else{
                    uploadCaptureImage("comment", picture, new ServiceResponse() {
                        @Override
                        public void requestResponse(String fileName) {
                            commImage = fileName;
                            logConfig.printP("uploadedCaptureImage ", "commImage:" + commImage);
                            dialog.dismiss();
                            sendMessage(message);
                        }
                    });
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "Comment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered here to match its registration in onCreate.
        unregisterReceiver(chatReceiver);
        isClassVisible = false;
    }


}
