/*
 * Shows a list of leave applications in a RecyclerView, one row per LeavesModel, and reports taps
 * on a row's document, download and status views to a callback. The owning screen passes the
 * callback at construction and pushes data through setArrayList, which replaces the list and
 * redraws every row. onBindViewHolder formats the stored dates, picks the status label from the
 * final status code, and styles the two action views by the stored user type.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.LeavesModel;

import java.util.ArrayList;

public class StudentLeavesAdapter extends RecyclerView.Adapter<StudentLeavesAdapter.MyHolder> {

    private Context mContext;
    private ArrayList<LeavesModel> mList = new ArrayList<>();
    private SharedStorage mSharedStorage;
    /**
     * Receives every tap from a row. The type argument is "file", "download" or "status", which
     * tells which view was tapped.
     */
    private SelectItemCallBack mCallBack;
    public interface SelectItemCallBack {
        void onItemSelect(LeavesModel selectItemModel, String type);
    }

    public StudentLeavesAdapter(Context mContext, SelectItemCallBack callBack) {
        this.mContext = mContext;
        this.mCallBack = callBack;
        mSharedStorage = SharedStorage.getInstance(mContext);
    }

    public void setArrayList(ArrayList<LeavesModel> arrList) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show up on the
        // next bind. The list must be non-null because getItemCount reads its size.
        this.mList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leaves_adpater_list_items, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        LeavesModel leavesModel = mList.get(position);
        holder.reasonTv.setText("Reason: "+leavesModel.getVreason());

        // Each date string goes through DateUtility.convertDateFormatFromTo with the patterns
        // dd-MMM-yyyy and yyyy-MM-dd hh:mm:ss before it is shown.
        String fromDate = DateUtility.convertDateFormatFromTo(leavesModel.getDfrom_date(), "dd-MMM-yyyy", "yyyy-MM-dd hh:mm:ss");
        String toDate = DateUtility.convertDateFormatFromTo(leavesModel.getDto_date(), "dd-MMM-yyyy", "yyyy-MM-dd hh:mm:ss");
        holder.fromToDateTv.setText("Leave From: "+ fromDate + "  to  "+ toDate);

        String applyDate = DateUtility.convertDateFormatFromTo(leavesModel.getDapplied_date(), "dd-MMM-yyyy", "yyyy-MM-dd hh:mm:ss");
        holder.applyDateTv.setText(applyDate);

        // The approved range is filled in only when an approve-from date exists and is non-empty
        // and the final status is "A" in any case. For example, status "a" with that date set
        // shows both approved dates, while status "P" shows just the label. The final status must
        // be non-null here and below.
        if(leavesModel.getDapprove_from_date() != null && leavesModel.getDapprove_from_date().length() >0 && leavesModel.getFinal_status().equalsIgnoreCase("A")) {
            String fromDateApp = DateUtility.convertDateFormatFromTo(leavesModel.getDapprove_from_date(), "dd-MMM-yyyy", "yyyy-MM-dd hh:mm:ss");
            String toDateApp = DateUtility.convertDateFormatFromTo(leavesModel.getDapprove_to_date(), "dd-MMM-yyyy", "yyyy-MM-dd hh:mm:ss");
            holder.appFromToDateTv.setText("Approved From: "+ fromDateApp + " to "+ toDateApp);
        } else {
            // Both branches set the text because row views are reused, so an earlier row's
            // approved dates would otherwise stay visible.
            holder.appFromToDateTv.setText("Approved From: ");
        }

        // "A" maps to Approved and "C" to Canceled, ignoring case. Any other code, including an
        // empty one, shows Pending.
        if(leavesModel.getFinal_status().equalsIgnoreCase("A")){
            holder.statusTv.setText("Approved");
            holder.statusTv.setTextColor(Color.parseColor("#85BC54"));
        }else if(leavesModel.getFinal_status().equalsIgnoreCase("C")){
            holder.statusTv.setText("Canceled");
            holder.statusTv.setTextColor(Color.parseColor("#EEA04B"));
        }else {
            holder.statusTv.setText("Pending");
            holder.statusTv.setTextColor(Color.parseColor("#FF0000"));
        }

        // Only the exact, case-sensitive user type "staff" changes the two action backgrounds;
        // other users keep the layout's own backgrounds.
        if(mSharedStorage.getUserType().equals("staff")) {
            holder.leaveDocTv.setBackgroundResource(R.drawable.rect_brown_btn);
            holder.leaveDownloadTv.setBackgroundResource(R.drawable.rect_brown_btn);
        }
        holder.leaveDocTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from mList when the tap happens, using the position captured at
                // bind time.
                mCallBack.onItemSelect(mList.get(position), "file");
            }
        });

        holder.leaveDownloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemSelect(mList.get(position), "download");
            }
        });

        holder.statusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemSelect(mList.get(position), "status");
            }
        });
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reason_tv)
        TextView reasonTv;
        @BindView(R.id.apply_date_tv)
        TextView applyDateTv;
        @BindView(R.id.from_to_date_tv)
        TextView fromToDateTv;
        @BindView(R.id.app_from_to_date_tv)
        TextView appFromToDateTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.leave_doc_tv)
        TextView leaveDocTv;
        @BindView(R.id.leave_download_tv)
        TextView leaveDownloadTv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
