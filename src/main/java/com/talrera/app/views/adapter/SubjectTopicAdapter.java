/*
 * Lists SubjectDataModel entries by their topic text, using the same subject_list_view row as the
 * subject list. Data arrives through the constructor or setList, and a row tap hands only its
 * position to the SelectItemCallBack.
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
import com.talrera.app.viewsmodel.SubjectDataModel;

import java.util.ArrayList;

public class SubjectTopicAdapter extends RecyclerView.Adapter<SubjectTopicAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list at once, and the adapter then holds the caller's
     * list object itself, not a copy.
     */
    private ArrayList<SubjectDataModel> subjectTopicList = new ArrayList<>();
    private SelectItemCallBack mSelectItemCallBack;

    public SubjectTopicAdapter(Context mContext, ArrayList<SubjectDataModel> subjectTopicList,
                               SelectItemCallBack selectItemCallBack) {
        this.mContext = mContext;
        this.subjectTopicList = subjectTopicList;
        mSelectItemCallBack = selectItemCallBack;

    }

    public void setList(ArrayList<SubjectDataModel> subjectList) {
        this.subjectTopicList = subjectList;
        // A full refresh, because the entire list reference was replaced.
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
        SubjectDataModel subject = subjectTopicList.get(position);
        // Unlike SubjectAdapter, this adapter sets no background, so each row keeps whatever the
        // layout defines and positions do not alternate in color.
        holder.txtSubjectName.setText(subject.getTopic());

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver gets an index, not the model, so it must resolve the index against
                // the same list this adapter shows.
                mSelectItemCallBack.onItemSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjectTopicList.size();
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
