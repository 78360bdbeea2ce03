/*
 * Shows one row per leave approver. onBindViewHolder reads a LeaveApproveModel, turns its
 * one-letter status code into a word and reformats its date. The list starts empty and is never
 * edited in place; setArrayList replaces it whole and redraws.
 */
package com.talrera.app.views.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.LeaveApproveModel;

import java.util.ArrayList;

/**
 * The approvers of a leave, one row each: name, status (Approved, Canceled or Pending) and the
 * date they acted on it.
 */
public class LeaveApproveAdapter extends RecyclerView.Adapter<LeaveApproveAdapter.MyHolder> {

    private final Activity mActivity;
    /**
     * Starts empty, so getItemCount is 0 until setArrayList runs. After that it is the caller's
     * own list object, not a copy.
     */
    private ArrayList<LeaveApproveModel> mList = new ArrayList<>();

    public LeaveApproveAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * arrList must not be null, because getItemCount calls size on it. notifyDataSetChanged
     * rebinds every visible row.
     */
    public void setArrayList(ArrayList<LeaveApproveModel> arrList) {
        this.mList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mActivity).inflate(R.layout.leave_approve_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        LeaveApproveModel model = mList.get(position);
        holder.nameTv.setText(model.getVfull_Name());
        // The match ignores case, so "a" also reads Approved. Any other code, including null or
        // "", falls through to Pending.
        if ("A".equalsIgnoreCase(model.getCapproved_status())) {
            holder.statusTv.setText("Approved");
        } else if ("C".equalsIgnoreCase(model.getCapproved_status())) {
            holder.statusTv.setText("Canceled");
        } else {
            holder.statusTv.setText("Pending");
        }
        // A null or empty date leaves the cell blank and skips the converter. Otherwise the date
        // and both patterns go to DateUtility.convertDateFormatFromTo.
        String date = model.getDapporved_date();
        holder.dateTv.setText(date == null || date.length() == 0 ? ""
                : DateUtility.convertDateFormatFromTo(date, "dd-MMM-yyyy", "yyyy-MM-dd HH:mm:ss"));
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView statusTv;
        final TextView dateTv;

        MyHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.approver_name_tv);
            statusTv = view.findViewById(R.id.approver_status_tv);
            dateTv = view.findViewById(R.id.approver_date_tv);
        }
    }
}
