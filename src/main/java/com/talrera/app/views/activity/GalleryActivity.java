/*
 * Loads the user's gallery images from the server into a three-column grid and opens a tapped
 * image in a full-screen dialog. onCreate sets up the toolbar, creates the adapter over the shared
 * mGalleryList and then posts the "gallery_data" request. parseResponse appends each returned item
 * to that same list and hands it to the adapter. A tap reports a position, which is looked up in
 * mGalleryList to build the image URL for ImageFullViewDialog, so adapter positions and list
 * contents must stay in step.
 */
package com.talrera.app.views.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.dialog.ImageFullViewDialog;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.service.utility.EqualSpacingItemDecoration;
import com.talrera.app.views.adapter.GalleryAdapter;
import com.talrera.app.viewsmodel.GalleryModels;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerViewList;

    private Activity mActivity;

    private GalleryAdapter galleryAdapter;

    private ArrayList<GalleryModels> mGalleryList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;

        setUpToolBar();
        setAdapter();
        getGalleyList();
    }

    void setUpToolBar() {
        Toolbar mToolbar = (Toolbar) mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.str_gallery);
        // Staff users get a fixed toolbar color and every other user type keeps the layout's
        // color; getUserType must not be null, since equals is called on it.
        if (mSharedPreference.getUserType().equals("staff"))
            mAppBarLayout.findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor("#B35E31"));
    }

    private void setAdapter() {
        // The span count of 3 sets the number of grid columns.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        recyclerViewList.setLayoutManager(manager);

        // The adapter gets mGalleryList when it is built and again through setList after each
        // successful load.
        galleryAdapter = new GalleryAdapter(mActivity, mGalleryList, new GalleryAdapter.AdapterCallBack() {
            @Override
            public void itemClickListener(int position) {
                // The position indexes mGalleryList directly, and only the item's image name is
                // passed on to build the URL.
                callFullViewDialog(mGalleryList.get(position).getGalleryImageName());
            }
        });
        recyclerViewList.setAdapter(galleryAdapter);
        // Spacing of 10 is passed to EqualSpacingItemDecoration; this runs once from onCreate, so
        // only one decoration is added.
        recyclerViewList.addItemDecoration(new EqualSpacingItemDecoration(10));
    }

    void callFullViewDialog(String image) {
        // The image name is appended to a fixed base path as it is, with no encoding.
        String imageUrl = "http://203.0.113.10/campus_app/drive/gallery_image/"+image;
        ImageFullViewDialog dialogFull = new ImageFullViewDialog();
        dialogFull.setParameter(mActivity, imageUrl);
        dialogFull.setCancelable(true);
        // The tag "Full_Views" identifies the dialog in the fragment manager, and being cancelable
        // lets the user dismiss it.
        dialogFull.show(getSupportFragmentManager(), "Full_Views");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // Fetches the gallery images from the server
    void getGalleyList() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("action", "gallery_data");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("Gallery", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("Gallery response: ", result);
                    parseResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects "status" and "message" strings and, on success, a "data" array whose elements map
     * onto GalleryModels through Gson, appended in server order.
     */
    void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String msg = jsonObject.getString("message");

            Gson gson = new Gson();
            if (status.equals("true")) {
                JSONArray dataList = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    JSONObject jsonObject1 = dataList.getJSONObject(i);
                    GalleryModels galleryModel = gson.fromJson(jsonObject1.toString(), GalleryModels.class);
                    mGalleryList.add(galleryModel);
                }
                galleryAdapter.setList(mGalleryList);
            } else {
                logConfig.printToast(mActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            logConfig.printToast(mActivity, getString(R.string.str_no_data_message));
        }
    }
}
