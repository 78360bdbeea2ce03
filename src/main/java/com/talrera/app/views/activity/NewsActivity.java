/*
 * Shows a scrolling list of news items for the current user. onCreate binds the views, sets up the
 * toolbar, attaches an empty NewsAdapter and then requests get_news with the stored user id and
 * type. The reply is parsed into NewModel objects collected in newsList, which is handed to the
 * adapter whether parsing succeeds or fails. The parser uses both the list and the adapter, so
 * setUpAdapter must run before the request is sent.
 */
package com.talrera.app.views.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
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
import com.talrera.app.views.adapter.NewsAdapter;
import com.talrera.app.viewsmodel.NewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private FragmentActivity mActivity;
    private NewsAdapter mNewsAdapter;
    /**
     * Reused across loads: the parser clears and refills it, and the adapter receives this same
     * list object each time.
     */
    private ArrayList<NewModel> newsList = new ArrayList<NewModel>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActivity = this;
        setUpToolBar();
        // The adapter must exist before the request goes out, because the parser calls
        // mNewsAdapter.setListArray on every outcome.
        setUpAdapter();
        getNewsListFromServer();
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_news);
        // Staff users get a different toolbar background colour; other types keep the layout's
        // colour.
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    private void setUpAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(NewsActivity.this);
        // A fixed size tells RecyclerView that item changes will not alter its own dimensions, so
        // it can skip re-measuring itself when the list is replaced.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mNewsAdapter = new NewsAdapter(mActivity);
        mRecyclerView.setAdapter(mNewsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    //=============== GET NEWS LIST FROM SERVER =====================//
    void getNewsListFromServer() {
        try {
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("action", "get_news");
            mJsonObject.put("user_id", mSharedPreference.getUserId());
            mJsonObject.put("user_type", mSharedPreference.getUserType());
            logConfig.printP("get_news", " jsonObject: " + mJsonObject.toString());

            NetworkApi networkManager = new NetworkApi(NewsActivity.this, mJsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("get_news response: ", result);
                    parseNewsListFromServer(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void parseNewsListFromServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            // status and message are both read before the list is cleared. A reply missing either
            // key therefore throws here, and the catch hands the adapter the previous items
            // unchanged rather than an empty list.
            jsonObject.getString("message");
            // The list is cleared before filling, so a reload replaces items instead of appending.
            // If parsing fails midway, the adapter gets what was read and the user is told.
            newsList.clear();
            // Any status other than true, ignoring case, shows the no-data toast and hands the
            // adapter the now empty list.
            if (status != null && status.equalsIgnoreCase("true")) {
                Gson gson = new Gson();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    NewModel mNewsModel = gson.fromJson(jsonObject1.toString(), NewModel.class);
                    ArrayList<String> fileArray = new ArrayList<>();
                    // Each item's single news image is wrapped in a one-element list and set as
                    // its file array, so every item carries exactly one file entry, even when
                    // getNewsImage returns null.
                    fileArray.add(mNewsModel.getNewsImage());
                    mNewsModel.setArrFile(fileArray);
                    newsList.add(mNewsModel);
                }
            } else {
                logConfig.printToast(mActivity, getResources().getString(R.string.str_no_data_message));
            }
            mNewsAdapter.setListArray(newsList);
        } catch (JSONException | JsonSyntaxException e) {
            // JSON structure errors and Gson mapping errors both land here and show the same
            // no-data toast as a reply whose status is not true.
            mNewsAdapter.setListArray(newsList);
            logConfig.printToast(mActivity, getString(R.string.str_no_data_message));
        }
    }


}
