/*
 * Lists holidays for the logged-in student. onCreate sets up the toolbar and an empty
 * HolidaysAdapter, then posts a get_holidays request. NetworkApi returns the raw response to
 * parseHolidaysListResponse, which turns each element of the data array into a HolidayModel. It
 * then hands the collected list to the adapter, and reports failures as toasts. The same
 * arrayHolidays instance is cleared and reused on every parse.
 */
package com.talrera.app.views.student;

import android.graphics.Color;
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
import com.talrera.app.views.adapter.HolidaysAdapter;
import com.talrera.app.viewsmodel.HolidayModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidaysListActivity extends BaseAppCompatActivity {

    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;

    private HolidaysAdapter holidaysAdapter;
    private ArrayList<HolidayModel> arrayHolidays = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        // This screen reuses the activity_news layout, so that layout must contain the
        // toolbar_layout, recycler_view and txt_error_message ids bound above.
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolBar();

        setUpAdapter();

        getHolidaysList();
    }

    private void setUpToolBar(){
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Concatenating with "" turns a missing "Title" extra into the literal text "null" instead
        // of passing null to setTitle.
        getSupportActionBar().setTitle(""+getIntent().getStringExtra("Title"));

        if(mSharedPreference.getUserType().equals("staff")){
            mToolbar.setBackgroundColor(Color.parseColor("#B35E31"));
        }

    }

    private void setUpAdapter(){
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Unlike the grievance screen, this adapter starts without a list; rows appear only after
        // setArrayList is called from the parser.
        holidaysAdapter = new HolidaysAdapter(this);
        mRecyclerView.setAdapter(holidaysAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getHolidaysList(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "get_holidays");
            // The student is identified only by the stored user id, sent under the fk_student_id
            // key.
            jsonObject.put("fk_student_id", mSharedPreference.getUserId());

            logConfig.printP("get_holidays", " jsonObject: " + jsonObject.toString());
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("get_holidays", " response: " + result);
                    parseHolidaysListResponse(result);
                }

            });
            networkManager.callPost();

        } catch (Exception e) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }
    }

    private void parseHolidaysListResponse(String response) {
        try {
            // getString throws JSONException if "status" or "message" is absent, which skips the
            // adapter update and shows the no-data toast.
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // Clearing before the status check means a non-"true" status still pushes an empty
            // list to the adapter, emptying any rows shown earlier.
            arrayHolidays.clear();

            // This check is case-sensitive, unlike the grievance screen, so "TRUE" is treated as a
            // failure and the server's message is toasted.
            if (status.equals("true")) {

                Gson gson = new Gson();
                HolidayModel holidayModel;
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    // Each array element is serialised back to text and parsed separately; a data
                    // array of 3 objects yields 3 HolidayModel entries in the same order.
                    holidayModel = gson.fromJson(jsonObj.toString(), HolidayModel.class);
                    arrayHolidays.add(holidayModel);
                }

            } else {
                logConfig.printToast(this, message);
            }

            // Runs for both status outcomes, but is skipped if any exception is thrown earlier in
            // the try block.
            holidaysAdapter.setArrayList(arrayHolidays);

        } catch (JSONException e) {
            e.printStackTrace();
            logConfig.printToast(this, getString(R.string.str_no_data_message));
        } catch (Exception e) {
            e.printStackTrace();
            logConfig.printToast(this, getString(R.string.str_no_data_message));
        }
    }
}
