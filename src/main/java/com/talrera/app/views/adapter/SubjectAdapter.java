/*
 * Shows a list of SubjectModal items as subject_list_view rows, one subject name per row, with
 * alternating gray and white backgrounds. The list comes from the constructor or from setList. A
 * row tap reports only the row's position to the SelectItemCallBack, so the receiver has to
 * resolve that index against the same list.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.interfaces.SelectItemCallBack;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.viewsmodel.SubjectModal;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.MyViewHolder> {

    private Context mContext;
    private SelectItemCallBack mSelectItemCallBack;
    /**
     * The constructor replaces this empty list with its argument. The adapter keeps the caller's
     * list object, not a copy, and the list must not be null because getItemCount reads its size
     * directly.
     */
    private ArrayList<SubjectModal> subjectList = new ArrayList<>();

    public SubjectAdapter(Context mContext, ArrayList<SubjectModal> subjectList,
                          SelectItemCallBack selectItemCallBack) {

        this.mContext = mContext;
        this.subjectList = subjectList;
        mSelectItemCallBack = selectItemCallBack;

    }

    public void setList(ArrayList<SubjectModal> subjectList) {
        this.subjectList = subjectList;
        // Redraws every row, because the whole list reference has been swapped and the adapter
        // cannot tell which entries changed.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_list_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        SubjectModal subject = subjectList.get(position);
        holder.txtSubjectName.setText(subject.getVsubject_name());

        // Even positions get gray and odd ones get white, so position 0 is gray, 1 is white and 2
        // is gray. Both branches set a color, so a recycled row never keeps the previous row's
        // shade.
        if (position % 2 == 0) {
            holder.mainLayout.setBackgroundColor(mContext.getResources().getColor(R.color.gray_bg_color));
        } else {
            holder.mainLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectItemCallBack.onItemSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_teacher_name)
        CustomTextViewNormal txtSubjectName;
        @BindView(R.id.ic_next_details)
        ImageView icNextDetails;
        @BindView(R.id.main_layout)
        RelativeLayout mainLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
