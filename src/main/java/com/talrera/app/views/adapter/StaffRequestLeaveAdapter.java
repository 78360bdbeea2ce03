/*
 * Shows leave requests as RecyclerView rows with the student's name, requested and approved date
 * ranges, apply date, comment count and a coloured status. setArrayList replaces the list and
 * rebinds all rows. Taps on the row, its document button and its download button go to
 * SelectItemCallBack with that row's model and the tag "view", "file" or "download".
 * SharedStorage's user type decides whether the two buttons get the brown background.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.RequestSTLeaveModel;

import java.util.ArrayList;

public class StaffRequestLeaveAdapter extends RecyclerView.Adapter<StaffRequestLeaveAdapter.MyHolder> {
    private Context mContext;
    /**
     * Starts empty so no rows show before setArrayList, which then stores the caller's list itself
     * rather than this one.
     */
    private ArrayList<RequestSTLeaveModel> mList = new ArrayList<>();
    private SelectItemCallBack mCallBack;
    private SharedStorage mSharedStorage;

    public StaffRequestLeaveAdapter(Context context,SelectItemCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
        mSharedStorage = SharedStorage.getInstance(mContext);
    }

    public void setArrayList(ArrayList<RequestSTLeaveModel> arrList) {
        mList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_request_leaves_list_items, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Final copy of position for the three click listeners; only setArrayList changes the list
        // here and it rebinds every row, so the captured index stays matched.
        final int pos = position;

        RequestSTLeaveModel leavesModel = mList.get(position);
        holder.reasonTv.setText("Student: "+leavesModel.getName());

        String fromDate = DateUtility.convertDateFormatFromTo(leavesModel.getDfrom_date(),"dd-MMM-yyyy","yyyy-MM-dd hh:mm:ss");
        String toDate   = DateUtility.convertDateFormatFromTo(leavesModel.getDto_date(),"dd-MMM-yyyy","yyyy-MM-dd hh:mm:ss");

        // Uses two spaces on each side of "to", while the approved line uses one.
        holder.fromToDateTv.setText("Leave From: "+fromDate+"  to  "+toDate);
        // The approved range shows only when an approve-from date is present and non-empty; the
        // approve-to date is converted without its own check.
        if(leavesModel.getDapprove_from_date() != null && leavesModel.getDapprove_from_date().length() > 0 ){
            String fromDateApp = DateUtility.convertDateFormatFromTo(leavesModel.getDapprove_from_date(),"dd-MMM-yyyy","yyyy-MM-dd hh:mm:ss");
            String toDateApp = DateUtility.convertDateFormatFromTo(leavesModel.getDapprove_to_date(),"dd-MMM-yyyy","yyyy-MM-dd hh:mm:ss");
            holder.approveFromToDateTV.setText("Approved From: "+fromDateApp+ " to "+toDateApp);
        }else{
            // Resets the label so a recycled row does not keep an earlier row's approved dates.
            holder.approveFromToDateTV.setText("Approved From: ");
        }


        String applyDate = DateUtility.convertDateFormatFromTo(leavesModel.getDapplied_date(),"dd-MMM-yyyy","yyyy-MM-dd hh:mm:ss");
        holder.applyDateTv.setText(applyDate);
        // A count of 3 shows as "Comment(3)".
        holder.comment_count_tv.setText("Comment("+leavesModel.getComment_count()+")");

        // Compared ignoring case, so "a" and "A" both mean Approved and "c" or "C" Canceled; any
        // other code, including empty, shows Pending. Each branch sets both text and colour, so a
        // recycled row never keeps the previous status colour. getCapproved_status must not return
        // null.
        if(leavesModel.getCapproved_status().equalsIgnoreCase("A")){
            holder.statusTv.setText("Approved");
            holder.statusTv.setTextColor(Color.parseColor("#85BC54"));
        }else if(leavesModel.getCapproved_status().equalsIgnoreCase("C")){
            holder.statusTv.setText("Canceled");
            holder.statusTv.setTextColor(Color.parseColor("#EEA04B"));
        }else{
            holder.statusTv.setText("Pending");
            holder.statusTv.setTextColor(Color.parseColor("#FF0000"));
        }

        // Exact, case-sensitive match on "staff"; getUserType must not return null.
        if (mSharedStorage.getUserType().equals("staff")) {
            holder.leaveDocTv.setBackgroundResource(R.drawable.rect_brown_btn);
            holder.leaveDownloadTv.setBackgroundResource(R.drawable.rect_brown_btn);
        }

        holder.layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemSelect(mList.get(pos),"view");
            }
        });

        holder.leaveDocTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tagged "file" here, whereas PrincipalMsgAdapter tags its document button "doc",
                // so callbacks for the two adapters check different strings.
                mCallBack.onItemSelect(mList.get(pos),"file");
            }
        });

        holder.leaveDownloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onItemSelect(mList.get(pos),"download");
            }
        });
    }

    /**
     * Inner, non-static class filled by ButterKnife.bind through the generated
     * MyHolder_ViewBinding.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reason_tv)
        TextView reasonTv;
        @BindView(R.id.apply_date_tv)
        TextView applyDateTv;
        @BindView(R.id.from_to_date_tv)
        TextView fromToDateTv;
        @BindView(R.id.approveFromToDateTV)
        TextView approveFromToDateTV;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.leave_doc_tv)
        TextView leaveDocTv;
        @BindView(R.id.leave_download_tv)
        TextView leaveDownloadTv;
        @BindView(R.id.comment_count_tv)
        TextView comment_count_tv;
        @BindView(R.id.layout_main)
        RelativeLayout layout_main;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Type is "view", "file" or "download", one per listener set in onBindViewHolder.
     */
    public interface SelectItemCallBack{
        void onItemSelect(RequestSTLeaveModel model,String type);
    }
}
