/*
 * Shows leave comments in a RecyclerView, one row per comment with the commenter's name, the
 * comment text and its creation date. setArrayList replaces the whole list and triggers a full
 * redraw. onCreateViewHolder inflates a row whose views ButterKnife binds in MyHolder, and
 * onBindViewHolder fills them from the comment at that position.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.customview.CustomTextViewMedium;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.viewsmodel.LeaveCommentModel;
import com.talrera.app.viewsmodel.RequestSTLeaveModel;

import java.util.ArrayList;

public class LeaveCommentsAdapter extends RecyclerView.Adapter<LeaveCommentsAdapter.MyHolder> {

    /**
     * Starts empty so getItemCount works before any data arrives. setArrayList stores the caller's
     * list reference itself, so later changes to that list appear only after another notify.
     */
    private ArrayList<LeaveCommentModel> mList = new ArrayList<>();
    private Context mContext;

    public LeaveCommentsAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setArrayList(ArrayList<LeaveCommentModel> arrList){
        this.mList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() { return mList.size(); }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_comment_list_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        LeaveCommentModel comment = mList.get(position);

        holder.studentTv.setText(comment.getVfull_Name());
        holder.commentTv.setText(comment.getVcomment());

        // DateUtility reformats the creation date using the two patterns given, and the row shows
        // whatever text that call returns.
        String commentDate = DateUtility.convertDateFormatFromTo(comment.getDcreated_date(), "dd-MMM-yyyy", "yyyy-MM-dd hh:mm:ss");
        holder.commentDateTv.setText(commentDate);

    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.student_tv)
        CustomTextViewMedium studentTv;
        @BindView(R.id.comment_date_tv)
        CustomTextViewNormal commentDateTv;
        @BindView(R.id.comment_tv)
        CustomTextViewNormal commentTv;


        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SelectItemCallBack {
        void onItemSelect(RequestSTLeaveModel leavesModel, String type);
    }
}
