/*
 * Shows a list of ExamMarkModel in a RecyclerView, one row per entry, with no click handling.
 * setList replaces the list reference and redraws every row. The list is read on every bind, so it
 * must not be null or change size without a notify.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.ExamMarkModel;

import java.util.List;

/**
 * One row per subject of an exam: subject, full marks, pass marks and the marks obtained.
 */
public class ExamMarksAdapter extends RecyclerView.Adapter<ExamMarksAdapter.MyHolder> {
    private Context mContext;
    private List<ExamMarkModel> arrList;

    public ExamMarksAdapter(Context mContext, List<ExamMarkModel> arrList) {
        this.mContext = mContext;
        this.arrList = arrList;
    }

    public void setList(List<ExamMarkModel> arrList) {
        this.arrList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_marks_list_item, parent, false);
        // The holder binds its views with ButterKnife in its constructor, so its fields are ready
        // before the first bind.
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // All four values are set on every bind, so a recycled row never keeps another subject's
        // marks.
        ExamMarkModel data = arrList.get(position);
        holder.subjectTV.setText(data.getVsubject_name());
        holder.fullMarksTV.setText(data.getVfullmark());
        holder.passMarksTV.setText(data.getVpassmark());
        holder.marksTV.setText(data.getMarks());
    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subjectTV)
        TextView subjectTV;
        @BindView(R.id.fullMarksTV)
        TextView fullMarksTV;
        @BindView(R.id.passMarksTV)
        TextView passMarksTV;
        @BindView(R.id.marksTV)
        TextView marksTV;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
