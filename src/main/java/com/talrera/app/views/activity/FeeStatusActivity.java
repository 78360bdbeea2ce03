/*
 * Shows the student's fee statement for the current session. On create it sets up the toolbar and
 * the list, then posts a request built from the stored class id, user id and session dates. The
 * reply's callback parses the rows into FeeModel objects, sums their balance amounts into the
 * total shown above the list, and refills the list object the adapter already holds. Any failure
 * to build the request or read the reply shows the shared error text instead.
 */
package com.talrera.app.views.activity;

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
import com.talrera.app.views.adapter.FeeStatusAdapter;
import com.talrera.app.viewsmodel.FeeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeeStatusActivity extends BaseAppCompatActivity {

    /**
     * FeeStatusActivity_ViewBinding assigns these four fields from the views with these ids and
     * sets them back to null on unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_total_amount)
    TextView mTotalAmount;
    @BindView(R.id.txt_error_message)
    TextView txtErrorMessage;

    private FeeStatusAdapter mFeeStatusAdapter;
    /**
     * This one list object is shared with the adapter. Each parse clears and refills it in place
     * rather than replacing it.
     */
    private List<FeeModel> feesList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        // The base class gets this layout, and it must contain every id bound above because the
        // binding treats each of them as required.
        return R.layout.activity_fee_status;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
        // The adapter has to exist before the statement arrives, whose parser calls
        // mFeeStatusAdapter.setList.
        setUpAdapter();
        // Asks the server for the student's fee statement of the session.
        callFeeStatusService();
    }

    private void setUpToolBar() {
        // The toolbar is looked up inside the bound app bar, so mAppBarLayout must already be set.
        // getSupportActionBar returns the toolbar only after setSupportActionBar has run.
        Toolbar mToolbar = mAppBarLayout.findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.scr_fee_status);
    }

    private void setUpAdapter() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the same feesList instance that parseFeeStatusResponse later
        // refills.
        mFeeStatusAdapter = new FeeStatusAdapter(this, feesList);
        mRecyclerView.setAdapter(mFeeStatusAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void callFeeStatusService() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The server chooses its handler by "action". The remaining keys limit the statement
            // to this student, this class and this session's date range.
            jsonObject.put("action", "student_school_fees");
            jsonObject.put("fk_class_master_id", mSharedPreference.getStudentClassId());
            jsonObject.put("fk_student_id", mSharedPreference.getUserId());
            jsonObject.put("starting_date", mSharedPreference.getSessionStartDate());
            jsonObject.put("ending_date", mSharedPreference.getSessionEndDate());
            logConfig.printP("FeeStatus", " jsonObject: " + jsonObject.toString());
            // The callback runs parseFeeStatusResponse on the raw reply text.
            NetworkApi networkManager = new NetworkApi(this, jsonObject, new ServiceResponse() {
                @Override
                public void requestResponse(String result) {
                    logConfig.printP("FeeStatus", " response: " + result);
                    parseFeeStatusResponse(result);
                }
            });
            networkManager.callPost();
        } catch (Exception e) {
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }
    }

    private void parseFeeStatusResponse(String response) {
        try {
            JSONObject mainObj = new JSONObject(response);
            String status = mainObj.getString("status");
            String message = mainObj.getString("message");
            // The list is cleared before the status check, so a reply whose status is not "true"
            // leaves an empty list and a total of 0.
            feesList.clear();
            int total = 0;
            if (status.equals("true")) {
                Gson gson = new Gson();
                JSONArray dataList = mainObj.getJSONArray("data");
                for (int i = 0; i < dataList.length(); i++) {
                    FeeModel model = gson.fromJson(dataList.getJSONObject(i).toString(), FeeModel.class);
                    // Empty balances are skipped, and the others are read as plain integer digits.
                    // For example, rows with balances "500", "" and "250" give a total of 750.
                    if (model.getBalance_amt().length() > 0) {
                        total = total + Integer.parseInt(model.getBalance_amt()) ;
                    }
                    feesList.add(model);
                }
            } else {
                txtErrorMessage.setVisibility(View.VISIBLE);
                txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
            }

            // The total is written on both branches, so a failed status still shows "0".
            mTotalAmount.setText(total+"");
            mFeeStatusAdapter.setList(feesList);
        } catch (JSONException e) {
            e.printStackTrace();
            txtErrorMessage.setVisibility(View.VISIBLE);
            txtErrorMessage.setText(getResources().getString(R.string.str_error_message));
        }
    }

    private void feeStatus() {
        FeeModel model = new FeeModel();
        model.setId("1");
        model.setPdate("01-04-2019");
        model.setNarration("First Installment Fee");
        model.setPayment_amount("25,000");
        model.setBalance_amt("...");
        feesList.add(model);

        model = new FeeModel();
        model.setId("2");
        model.setPdate("15-04-2019");
        model.setNarration("Receipt No. RC12001");
        model.setPayment_amount("...");
        model.setBalance_amt("15,000");
        feesList.add(model);

        model = new FeeModel();
        model.setId("3");
        model.setPdate("29-04-2019");
        model.setNarration("Receipt No. RC22011");
        model.setPayment_amount("...");
        model.setBalance_amt("10,000");
        feesList.add(model);

        model = new FeeModel();
        model.setId("4");
        model.setPdate("25-06-2019");
        model.setNarration("Second Installment Fee");
        model.setPayment_amount("25,000");
        model.setBalance_amt("...");
        feesList.add(model);

        model = new FeeModel();
        model.setId("5");
        model.setPdate("01-07-2019");
        model.setNarration("Receipt No. RC383312");
        model.setPayment_amount("...");
        model.setBalance_amt("10,000");
        feesList.add(model);

        mTotalAmount.setText("15,000");
        mFeeStatusAdapter.setList(feesList);
    }
}
