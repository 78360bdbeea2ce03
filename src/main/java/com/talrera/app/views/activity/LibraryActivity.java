/*
 * Lists the library books issued to the signed-in student and shows the student's stored name and
 * class above the list. onCreate sets up the toolbar and adapter, then posts a book_issue_detail
 * request for the stored student and class ids. The response callback parses the books into the
 * list that the adapter already holds and passes that list to the adapter again. The list object
 * is created once, then cleared and refilled in place on each response.
 */
package com.talrera.app.views.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.talrera.app.views.adapter.LibraryAdapter;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.viewsmodel.ClassModel;
import com.talrera.app.viewsmodel.LibraryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibraryActivity extends BaseAppCompatActivity {

    private final String TAG = "LibraryActivity";
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.layout_book)
    LinearLayout layout_book;

    @BindView(R.id.txt_student_name)
    TextView txtStudentName;

    @BindView(R.id.txt_student_class)
    TextView txtStudentClass;

    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;

    @BindView(R.id.txt_issue_date)
    CustomTextViewNormal issueDate;

    @BindView(R.id.txt_expire_date)
    CustomTextViewNormal expireDate;

    @BindView(R.id.sessionSP)
    Spinner sessionSP;

    private LibraryAdapter mLibraryAdapter;
    private AppCompatActivity mActivity;

    /**
     * This same instance is handed to LibraryAdapter in setUpAdapter and refilled by
     * parseLibraryBookResponse.
     */
    private List<LibraryModel> mLibraryBookList = new ArrayList<>();
    private List<ClassModel> mArraySessions = new ArrayList<>();
    private String sessionId = "";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_library;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // The adapter must exist before the request is sent, because the response handler calls
        // mLibraryAdapter.setList.
        setUpAdapter();
        getLibraryBookData();

        txtStudentName.setText(mSharedPreference.getUserName());
        txtStudentClass.setText(mSharedPreference.getStudentClass());
    }

    private void setUpToolBar() {
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_library);

        if (mSharedPreference.getUserType().equals("student")) {

        }
    }

    private void setUpAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mLibraryAdapter = new LibraryAdapter(LibraryActivity.this, mLibraryBookList);
        recyclerView.setAdapter(mLibraryAdapter);
    }

    /**
     * The toolbar up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the student and class ids without a progress dialog. If building the JSON fails, the
     * exception is printed and no request is made, so the list stays empty.
     */
    void getLibraryBookData() {

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "book_issue_detail");
            jsonObject.put("student_id", mSharedPreference.getUserId());
            jsonObject.put("class_id", mSharedPreference.getStudentClassId());

            logConfig.printP("book_issue_detail jsonObject: ", jsonObject.toString());

            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    parseLibraryBookResponse(result);
                }
            });

            networkManager.callPostWithoutProgress();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is cleared before the status is checked, so any parsed reply replaces the old rows,
     * and a status other than "true" passes an empty list. Gson maps each "data" object to a
     * LibraryModel, and the object's "sessionid" value is then stored through setClass_id. A reply
     * with two data objects therefore gives two rows. A missing field or bad JSON throws before
     * setList, so that call is skipped.
     */
    void parseLibraryBookResponse(String result) {

        try {

            JSONObject mainObj = new JSONObject(result);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            mLibraryBookList.clear();

            if (status.equals("true")) {
                JSONArray objArray = mainObj.getJSONArray("data");
                Gson gson = new Gson();
                for (int i = 0; i < objArray.length(); i++) {
                    JSONObject obj = objArray.getJSONObject(i);
                    LibraryModel pojo = gson.fromJson(objArray.getJSONObject(i).toString(), LibraryModel.class);
                    pojo.setClass_id(obj.getString("sessionid"));
                    mLibraryBookList.add(pojo);
                }
            }
            mLibraryAdapter.setList(mLibraryBookList);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
