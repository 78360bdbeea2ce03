/*
 * Shows a list of messages fetched from the server and lets each item open or download its
 * attached file. onCreate binds the views, sets up the toolbar and the list adapter, then posts a
 * request that carries the user's id and type. The raw response string is parsed into
 * AnnuncementModel objects, which replace the adapter's list. The adapter's callback receives a
 * model and an action type, and builds a file URL from the model's attachment name for either a
 * download service or an external viewer. One list instance is reused for every response and is
 * cleared before each parse.
 */
package com.talrera.app.views.activity;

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
import com.talrera.app.views.adapter.PrincipalMsgAdapter;
import com.talrera.app.viewsmodel.AnnuncementModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrincipalMessageActivity extends BaseAppCompatActivity {

    private AppCompatActivity mActivity;
    private PrincipalMsgAdapter mAdapter;

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.recyViewNotification)
    RecyclerView recyViewNotification;

    private ArrayList<AnnuncementModel> arrList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before setUpToolBar and setUpAdapter, because both dereference the
        // bound mAppBarLayout and recyViewNotification fields; calling them earlier would throw
        // NullPointerException.
        ButterKnife.bind(this);
        mActivity = this;
        setUpToolBar();
        setUpAdapter();

        // The request is sent after setUpAdapter so that the response path's mAdapter.setList
        // finds an adapter already created.
        getPrincipalMsgFromServer();
    }

    private void setUpToolBar() {
        Toolbar mToolbar = (Toolbar) mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Concatenating with an empty string makes a missing "Title" extra show as the text "null"
        // rather than passing null.
        getSupportActionBar().setTitle("" + getIntent().getStringExtra("Title"));

        // Staff users get a different toolbar colour
        if (mSharedPreference.getUserType().equals("staff")) {
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setUpToolBar arrives as android.R.id.home and is handled
            // like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyViewNotification.setHasFixedSize(true);
        recyViewNotification.setLayoutManager(mLayoutManager);
        // Both "download" and "doc" need a non-empty attachment name; a null or empty name, or any
        // other type string, only shows the file-missing toast.
        mAdapter = new PrincipalMsgAdapter(this, new PrincipalMsgAdapter.ItemBtnCallBack() {
            @Override
            public void itemClickListener(AnnuncementModel model, String type) {
                String urlFile = model.getVattechement_file();
                logConfig.printP("setUpAdapter ", "AnnuncementModel: " + urlFile);
                if (type.equals("download")) {
                    if (urlFile != null && urlFile.length() > 0) {
                        // The attachment name is appended to the fixed base path and is also
                        // passed on its own as the second argument.
                        callDownloadFileService("http://203.0.113.10/app/drive/principal_msg_image/" + urlFile, urlFile);
                    }else {
                        logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }

                } else if (type.equals("doc")) {
                    if (urlFile != null && urlFile.length() > 0) {
                        // ACTION_VIEW hands the URL to whichever installed app handles it.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://203.0.113.10/app/drive/principal_msg_image/" + urlFile));
                        startActivity(intent);
                    }else {
                        logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                    }
                } else {
                    logConfig.printToast(mActivity, mActivity.getResources().getString(R.string.file_does_not_exist_msg));
                }
            }
        });
        recyViewNotification.setAdapter(mAdapter);
    }

    /**
     * Builds a body like {"action":"get_principal_messages","user_id":…,"user_type":…} from the
     * inherited shared preferences; the result string goes straight to parsePrincipalMsgServer.
     */
    void getPrincipalMsgFromServer() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_principal_messages");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());

            logConfig.printP("get_principal_messages", " jsonObject: " + jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("get_principal_messages response: ", result);
                    parsePrincipalMsgServer(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {

        }
    }

    /**
     * Expects an object with "status", "message" and a "data" array. If "status" or "message" is
     * absent, getString throws before the clear, so the list shown stays unchanged.
     */
    void parsePrincipalMsgServer(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");

            arrList.clear();
            // The status check ignores case, so "TRUE" passes; any other value leaves the list
            // empty after the clear.
            if (status != null && status.equalsIgnoreCase("true")) {
                Gson gson = new Gson();
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    AnnuncementModel model = gson.fromJson(jsonObject1.toString(), AnnuncementModel.class);
                    // A missing posted-by value is stored as an empty string, so later reads of
                    // the model get "" instead of null.
                    if (model.getVposted_by() == null) {
                        model.setVposted_by("");
                    }

                    arrList.add(model);
                }
            } else {
                logConfig.printToast(mActivity, message);
            }
            // This also runs when the status is not true, so a failed response empties the
            // displayed list; the same arrList instance is handed over each time.
            mAdapter.setList(arrList);
        } catch (JSONException | JsonSyntaxException e) {
        }
    }
}
