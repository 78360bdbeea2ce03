/*
 * Lets a user add a resource with a title, a description, an optional video URL and a picked
 * image, filed under a chosen class and section. onCreate binds the views, sets up the toolbar and
 * posts a class_list request whose response fills the class spinner. Each class selection posts
 * class_section_list, and that response refills the section spinner and resets sectionId. A picked
 * image is shown and uploaded at once, and the returned file name is kept in resourceImg.
 * Submitting checks title and description, then posts add_resource with the current classId,
 * sectionId and resourceImg, and finishes the activity when the server reports success.
 */
package com.talrera.app.views.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.talrera.app.BaseAppCompatActivity;
import com.talrera.app.R;
import com.talrera.app.service.config.ImageFilePath;
import com.talrera.app.service.network.NetworkApi;
import com.talrera.app.service.network.ServiceResponse;
import com.talrera.app.views.adapter.ClassAdapter;
import com.talrera.app.views.adapter.ClassSectionAdapter;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.SectionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddResourceActivity extends BaseAppCompatActivity {
    /**
     * Used as the context for callbacks and helpers, where this would refer to the anonymous
     * class.
     */
    private AppCompatActivity mActivity;
    private List<ClassModel> mArrayClass = new ArrayList<>();
    /**
     * The section adapter is built once over this same list object, so later responses refill the
     * list in place and only notify the adapter.
     */
    private List<SectionModel> mArrayClassSection = new ArrayList<>();

    /**
     * Replaced in onCreate by the intent's "Type" extra, and sent unchanged as the request's type
     * field.
     */
    private String mType = "";

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.resourceIV)
    ImageView resourceIV;

    @BindView(R.id.titleEV)
    EditText titleEV;

    @BindView(R.id.descriptionEV)
    EditText descriptionEV;

    @BindView(R.id.videoUrlEV)
    EditText videoUrlEV;

    @BindView(R.id.classSP)
    Spinner classSP;
    private ClassAdapter classAdapter;

    @BindView(R.id.classSectionSP)
    Spinner classSectionSP;
    private ClassSectionAdapter classSectionAdapter;

    /**
     * Stays empty until an upload returns a file name, so a submit made with no picture, or before
     * the upload answers, sends an empty image value.
     */
    private String resourceImg = "";

    /**
     * Both ids stay empty until a selection or a section response fills them; addResources sends
     * them as they stand.
     */
    private String classId = "";
    private String sectionId = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_add_resource;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActivity = this;
        mType = getIntent().getStringExtra("Type");

        setUpToolBar();
        // The request is asynchronous. Once getClassResponse sets the adapter, the spinner reports
        // its first selection, and that is how the first class's sections get loaded.
        getClassData();

        classSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The adapter shows mArrayClass in order, so position 2 maps to the third
                // ClassModel; the size check skips callbacks while the list is empty.
                if (mArrayClass != null && mArrayClass.size() > 0) {
                    classId = mArrayClass.get(position).getClass_id();
                    // Each class pick replaces the whole section list, and getClassSectionResponse
                    // then picks a new sectionId.
                    getClassSectionData(classId);

                    logConfig.printP("AddResource ", "classId: " + classId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        classSectionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (mArrayClassSection != null && mArrayClassSection.size() > 0) {
                    // A new class's section list also sets sectionId, in getClassSectionResponse.
                    sectionId = mArrayClassSection.get(position).getSection_id();

                    logConfig.printP("AddResource ", "sectionId: " + sectionId);
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    //region toolBar
    void setUpToolBar() {
        String title = getIntent().getStringExtra("Title");

        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //endregion

    //region Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImageFilePath mImageFilePath = new ImageFilePath(mActivity);
            // A null URI means nothing usable came back, and the result is dropped.
            if (mImageFilePath.getPickImageResultUri(data) != null) {
                Uri picUri = mImageFilePath.getPickImageResultUri(data);

                String picture = ImageFilePath.getPath(mActivity.getApplicationContext(), picUri);
                // The path returned here, not the one from getPath, is the one that is shown and
                // uploaded.
                picture = ImageFilePath.decodeFileUri(picUri, picture, 500, 500);
                logConfig.printP("onActivityResult picture = ", "" + picture);

                setCaptureImageInFragment(picture);
            }
        }
    }
    //endregion

    //region onClick
    void setCaptureImageInFragment(String picture) {
        configData.setImageUsingGlide(mActivity, resourceIV, "file://" + picture);
        // resourceImg is set only when the upload callback runs; a later pick overwrites it with
        // the newer file name.
        uploadCaptureImage("image", picture, new ServiceResponse() {
            @Override
            public void requestResponse(String fileName) {
                resourceImg = fileName;
                logConfig.printP("setCaptureImage ImageUploading", " resourceImg: " + resourceImg);
            }
        });
    }

    @OnClick({R.id.layout_resource_btn, R.id.resourceIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resourceIV:
                // Opens an image chooser; its result comes back through onActivityResult.
                startActivityForResult(getPickImageChooserIntent(), 200);
                break;

            case R.id.layout_resource_btn:
                addResources();
                break;
        }
    }
    //endregion

    //region Add Resources
    void addResources() {
        // Trimming makes a whitespace-only title or description count as empty.
        String title = titleEV.getText().toString().trim();
        String description = descriptionEV.getText().toString().trim();
        String videoUrl = videoUrlEV.getText().toString().trim();

        // Only title and description are required; the video URL, class, section and image may all
        // be sent empty.
        if (title.length() == 0) {
            logConfig.printToast(mActivity, "Enter title");
        } else if (description.length() == 0) {
            logConfig.printToast(mActivity, "Enter description");
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "add_resource");
                jsonObject.put("res_id", "");
                jsonObject.put("user_id", mSharedPreference.getUserId());
                jsonObject.put("teacher_name", mSharedPreference.getUserName());
                jsonObject.put("class_id", classId);
                jsonObject.put("section_id", sectionId);
                jsonObject.put("title", title);
                jsonObject.put("description", description);
                jsonObject.put("image", resourceImg);
                jsonObject.put("video_url", videoUrl);
                jsonObject.put("type", mType);
                jsonObject.put("device_type", "Android");

                logConfig.printP("AddResources jsonObject: ", jsonObject.toString());
                // The reply arrives later through the callback and is handled by parseApiResponse.
                NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                    @Override
                    public void requestResponse(String result) {
                        logConfig.printP("AddResources response: ", result);
                        parseApiResponse(result);
                    }
                });
                networkManager.callPost();
            } catch (JSONException ignored) {
            }

        }
    }

    void parseApiResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            // Android's getString turns a boolean true into "true", so both a boolean and a string
            // status pass the equals check below. A missing status or message throws, and then no
            // toast is shown.
            String status = mainObj.getString("status");
            String msg = mainObj.getString("message");
            if (status.equals("true")) {
                logConfig.printToast(mActivity, msg);
                // The screen closes only on success; on failure the form stays filled so the user
                // can retry.
                finish();
            } else {
                logConfig.printToast(mActivity, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Class Api
    void getClassData() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("class_list response: ", result);
                    getClassResponse(result);
                }
            });
            networkManager.callPost();
        } catch (JSONException ignored) {
        }
    }

    void getClassResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            mainObj.getString("message");
            if (status.equals("true")) {

                JSONArray objArray = mainObj.getJSONArray("data");
                // Clearing first keeps repeated class responses from adding duplicate entries.
                mArrayClass.clear();
                ClassModel model;
                Gson mGson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    model = mGson.fromJson(objArray.getJSONObject(i).toString(), ClassModel.class);
                    mArrayClass.add(model);
                }
                // A new adapter is set on every successful response, and that makes the spinner
                // report a selection again.
                classAdapter = new ClassAdapter(mActivity, R.id.classSP, mArrayClass);
                classSP.setAdapter(classAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Class Section Api
    void getClassSectionData(String class_id) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "class_section_list");
            jsonObject.put("user_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", class_id);
            jsonObject.put("user_type", mSharedPreference.getUserType());
            jsonObject.put("device_type", "Android");

            logConfig.printP("class_section_list jsonObject: ", jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(mActivity, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("class_section_list response: ", result);
                    getClassSectionResponse(result);
                }
            });
            networkManager.callPost();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void getClassSectionResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            mainObj.getString("message");
            // The list and sectionId are reset before the status check, so a failed response
            // leaves no sections and an empty sectionId.
            mArrayClassSection.clear();
            sectionId = "";
            if (status.equals("true")) {

                JSONArray objArray = mainObj.getJSONArray("data");

                SectionModel model;
                Gson mGson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    model = mGson.fromJson(objArray.getJSONObject(i).toString(), SectionModel.class);
                    mArrayClassSection.add(model);
                }
                // The spinner keeps its position over the new list and reports no selection when
                // that position still exists, so the shown section is taken here.
                if (objArray.length() > 0) {
                    // A position carried over from the old list is clamped into the new one. For
                    // example, position 3 with 2 new items gives min(3, 1) = 1, and an invalid
                    // position of -1 becomes 0.
                    int shown = Math.min(Math.max(classSectionSP.getSelectedItemPosition(), 0), objArray.length() - 1);
                    sectionId = mArrayClassSection.get(shown).getSection_id();
                }
            }
            // The adapter is created on the first response only; later responses reuse it over the
            // same list.
            if (classSectionAdapter == null) {
                classSectionAdapter = new ClassSectionAdapter(mActivity, R.id.classSectionSP, mArrayClassSection);
                classSectionSP.setAdapter(classSectionAdapter);
            } else {
                // The list was changed in place, so notifying the adapter is enough to redraw the
                // spinner.
                classSectionAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

}
