/*
 * Fetches the forum list for the stored user id and shows it in a vertical list. onCreate sets up
 * the toolbar, creates the adapter over a shared list, and posts a get_forums request. The reply's
 * callback refills that list and hands it to the adapter. A tap on a row's comments starts
 * ForumCommentActivity with the tapped ForumModel as an extra.
 */
package com.talrera.app.views.activity;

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
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.ForumsAdapter;
import com.talrera.app.viewsmodel.ForumModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists forums fetched from the server under the forum title.
 */
public class ForumActivity extends BaseAppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    /**
     * This text is shown when the reply's status is not "true".
     */
    @BindView(R.id.txt_error_message)
    TextView mErrorMessage;

    private ForumsAdapter mForumsAdapter;

    /**
     * This one list object is shared with the adapter and refilled in place on each successful
     * parse.
     */
    private List<ForumModel> forumList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        // The base class gets this layout, which must contain the three ids bound above.
        return R.layout.activity_forum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // The adapter must exist before the request is sent, because the parse step calls
        // mForumsAdapter.setList.
        setUpAdapter();

        getForumListFromServer();
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_forum);
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A tap on a post's comment text or icon opens that post's comments.
        mForumsAdapter = new ForumsAdapter(this, forumList, new ForumsAdapter.AdapterBtnCallBack() {
            @Override
            public void itemClickListener(ForumModel forumModel) {
                Intent intent = new Intent(ForumActivity.this, ForumCommentActivity.class);
                // The model travels under the key "ForumModel", so ForumModel must be a type that
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("ForumModel", forumModel);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mForumsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void getForumListFromServer() {
        try {

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "get_forums");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            // The device type is always sent as the fixed value "Android".
            jsonObject.put("device_type", "Android");
            logConfig.printP("ForumList", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("ForumList response: ", result);
                    parseForumListFromServer(result);
                }
            });
            networkManager.callPost();

        } catch (Exception e) {
            // Failures while building or posting the request are only printed, and the screen
            // stays empty.
            e.printStackTrace();
        }
    }

    void parseForumListFromServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // The message value is never used, but getString still throws if the key is absent,
            // which sends the reply to the catch below.
            String message = jsonObject.getString("message");

            // The list is cleared only on a "true" status. On any other status the earlier items
            // stay in place and the no-data text is shown.
            if (status.equals("true")) {
                forumList.clear();
                Gson gson = new Gson();
                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    ForumModel forumModel = gson.fromJson(dataList.getJSONObject(i).toString(), ForumModel.class);
                    forumList.add(forumModel);
                }
                // The adapter is updated only after every row has parsed. If one row fails, the
                // list is left partly filled and the adapter is not told.
                mForumsAdapter.setList(forumList);

            } else {
                mErrorMessage.setVisibility(View.VISIBLE);
                mErrorMessage.setText(R.string.str_no_data_message);
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, and neither the list nor the error text changes.
            e.printStackTrace();
        }
    }
}
