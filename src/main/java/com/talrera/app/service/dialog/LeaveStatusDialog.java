/*
 * Displays a list of leave records that arrives as a JSON array string. setParameter stores the
 * activity and that string before the dialog is shown. onCreateView binds the views and calls
 * setViewAdapter, which sets up a vertical RecyclerView, converts each array element into a
 * LeaveApproveModel with Gson and hands the list to LeaveApproveAdapter. The only button closes
 * the dialog.
 */
package com.talrera.app.service.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.talrera.app.R;
import com.talrera.app.views.adapter.LeaveApproveAdapter;
import com.talrera.app.viewsmodel.LeaveApproveModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveStatusDialog extends DialogFragment {

    @BindView(R.id.recycler_view_leave)
    RecyclerView recyclerViewLeave;

    private LeaveApproveAdapter mAdapter;

    private Unbinder unbinder;
    private Activity activity;
    /**
     * Kept as a field, so the same instance holds its items across view recreation; this is why
     * setViewAdapter clears it first.
     */
    private ArrayList<LeaveApproveModel> arrayLeaves = new ArrayList<>();

    private String mLeaveJson;


    /**
     * Must run before the dialog is shown, because onCreateView reads both fields through
     * setViewAdapter.
     */
    public void setParameter(Activity activity, String leaveJson) {
        this.activity = activity;
        this.mLeaveJson = leaveJson;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        View view = inflater.inflate(R.layout.dialog_leave_status, container, false);

        unbinder = ButterKnife.bind(this, view);

        setViewAdapter();

        return view;
    }


    /**
     * The adapter is attached before parsing, so the list is in place and simply shows nothing if
     * parsing fails.
     */
    private void setViewAdapter() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, which saves layout passes.
        recyclerViewLeave.setHasFixedSize(true);
        recyclerViewLeave.setLayoutManager(mLayoutManager);
        mAdapter = new LeaveApproveAdapter(activity);
        recyclerViewLeave.setAdapter(mAdapter);

        try {
            // Text that is not a JSON array throws JSONException. The catch below then leaves the
            // adapter without data.
            JSONArray jsonArray = new JSONArray(mLeaveJson);
            Gson gson = new Gson();
            // Clearing first prevents duplicate rows when the view is rebuilt and this method runs
            // again on the same instance.
            arrayLeaves.clear();
            for (int i=0; i<jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                // Each element is written back to a string and read by Gson, so the JSON keys map
                // onto LeaveApproveModel fields by Gson's rules. If any element fails,
                // setArrayList is skipped and none of the items already parsed are shown.
                arrayLeaves.add(gson.fromJson(jsonObj.toString(), LeaveApproveModel.class));
            }
            mAdapter.setArrayList(arrayLeaves);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {//with out builder use this functions
        // Applies the frameless custom style before the dialog is created, as setStyle requires.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
        super.show(manager, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view is destroyed. This pairs with the bind in
        // onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        dismiss();
    }
}
