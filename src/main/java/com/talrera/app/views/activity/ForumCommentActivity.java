/*
 * Shows the comments of one forum and lets the user post a new one. onCreate reads the ForumModel
 * from the launching intent, shows its title, sets up the toolbar and list adapter, and then
 * requests the comment list. Both the list request and the add request are JSON posts sent through
 * NetworkApi, and each response comes back through a ServiceResponse callback into its own parse
 * method. Loaded comments and newly posted ones are appended to the one shared mList, which is
 * then handed back to the adapter whole. initViews must run before getCommentList, because the
 * parse methods call setList on mAdapter.
 */
package com.talrera.app.views.activity;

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
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.CommentListAdapter;
import com.talrera.app.viewsmodel.CommentListModel;
import com.talrera.app.viewsmodel.ForumModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForumCommentActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.edt_send_comment)
    EditText edtSendComment;
    @BindView(R.id.commentList)
    RecyclerView commentList;
    @BindView(R.id.forum_title)
    TextView forum_title;

    /**
     * Holds this activity as the context for the layout manager, the adapter, hiding the keyboard
     * and toasts.
     */
    private AppCompatActivity mActivity;

    private CommentListAdapter mAdapter;

    private ForumModel forumModel;

    /**
     * Shared by both response handlers: each success appends to it rather than replacing it, and
     * the same instance is passed to the adapter each time.
     */
    private ArrayList<CommentListModel> mList = new ArrayList<>();

    /**
     * Sent as the "page" field of the list request with page_limit fixed at 10, so page 1 asks the
     * server for the first ten comments.
     */
    private int page = 1;
    /**
     * Sent as "type" in both the list and the add request, so comments are listed and posted under
     * the same type.
     */
    private String mType = "Forum";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forum_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        // The caller must put a Parcelable under the key "ForumModel", because the next line and
        // both requests dereference forumModel.
        forumModel = getIntent().getParcelableExtra("ForumModel");
        forum_title.setText("Forum: "+forumModel.getTitle());

        setUpToolBar();
        initViews();

        // The request is asynchronous, and its result is handled in parseResponse.
        getCommentList();
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_forums_comment);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like Back and reports the item as consumed; every other item goes to
        // the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    void initViews() {
        // The adapter starts empty and is filled only through setList once a response arrives.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mAdapter = new CommentListAdapter(mActivity);
        commentList.setLayoutManager(mLayoutManager);
        commentList.setAdapter(mAdapter);
    }

    // Fetches the comments of this forum from the server
    void getCommentList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "comment_list");
            jsonObject.put("service_id", forumModel.getForum_id());
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("type", mType);
            // page and page_limit are sent as strings, not JSON numbers.
            jsonObject.put("page", ""+page);
            jsonObject.put("page_limit", "10");
            jsonObject.put("device_type", "Android");
            logConfig.printP("getCommentList ", " jsonObject:" + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("getCommentList response: ", result);
                    parseResponse(result);
                }
            });
            networkManager.callPost();
        }   catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a JSON object with string fields "status" and "message" and, on success, a "data"
     * array. Each element is serialized back to text and mapped onto CommentListModel with Gson. A
     * missing key or malformed text throws JSONException, which is only printed, and setList is
     * not called.
     */
    void parseResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // Only the exact string "true" counts as success; any other status shows the server's
            // message as a toast.
            if (status.equals("true")) {
                Gson mGson = new Gson();
                JSONArray data = jsonObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject mJsonObject = data.getJSONObject(i);
                    CommentListModel model = mGson.fromJson(mJsonObject.toString() , CommentListModel.class);
                    mList.add(model);
                }
                mAdapter.setList(mList);
            }else {
                logConfig.printToast(mActivity, message);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.commentSendBtn)
    public void onViewClicked(View view) {
        // The keyboard is hidden before the click is handled, for any bound view.
        logConfig.hideKeyBoard(mActivity);
        switch (view.getId()) {
            case R.id.commentSendBtn:
                addComment();
                break;
        }
    }

    // Posts the typed comment to the server
    void addComment() {
        // Trimmed, so a comment of only spaces sends no request and gives no feedback.
        String commentStr = edtSendComment.getText().toString().trim();
        if (!commentStr.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "add_comment");
                // comm_id is always sent empty from this screen.
                jsonObject.put("comm_id", "");
                jsonObject.put("service_id", forumModel.getForum_id());
                jsonObject.put("user_id", mSharedPreference.getUserId());
                jsonObject.put("user_name", mSharedPreference.getUserName());
                jsonObject.put("user_image", mSharedPreference.getStudentImage());
                jsonObject.put("type", mType);
                jsonObject.put("comment", commentStr);
                jsonObject.put("device_type", "Android");
                logConfig.printP(" addComment ", " jsonObject:" + jsonObject.toString());
                NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String result) {
                        logConfig.printP("addComment response: ", result);
                        parseCommentResponse(result);
                    }
                });
                networkManager.callPost();
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects "data" to be an array whose first element is the saved comment; that comment is
     * appended to the end of mList and the whole list is passed to the adapter again.
     */
    void parseCommentResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // The input is cleared once status and message have been read, whether or not the post
            // succeeded; if the response isn't valid JSON or lacks those keys, the typed text
            // stays.
            edtSendComment.setText("");
            if (status.equals("true")) {
                Gson mGson = new Gson();
                JSONArray mArray = jsonObject.getJSONArray("data");
                JSONObject mJsonObject = mArray.getJSONObject(0);
                CommentListModel model = mGson.fromJson(mJsonObject.toString(), CommentListModel.class);
                mList.add(model);
                mAdapter.setList(mList);
            }else {
                logConfig.printToast(mActivity, message);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
