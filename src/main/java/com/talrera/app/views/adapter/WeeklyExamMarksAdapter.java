/*
 * Lists class-test marks, one row per WeeklyExamMarksModel, copying four model values into four
 * text views. ButterKnife finds the row views by running
 * WeeklyExamMarksAdapter$MyHolder_ViewBinding when a holder is built. So the holder fields are
 * already set before onBindViewHolder runs.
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
import com.talrera.app.viewsmodel.WeeklyExamMarksModel;

import java.util.List;

/**
 * One row per class-test subject: subject, test date, full marks and the marks obtained.
 */
public class WeeklyExamMarksAdapter extends RecyclerView.Adapter<WeeklyExamMarksAdapter.MyHolder> {
    private Context mContext;
    /**
     * Held by reference and must not be null, because getItemCount calls size on it. setList swaps
     * in a new list and redraws every row.
     */
    private List<WeeklyExamMarksModel> arrList;

    public WeeklyExamMarksAdapter(Context mContext, List<WeeklyExamMarksModel> arrList) {
        this.mContext = mContext;
        this.arrList = arrList;
    }

    public void setList(List<WeeklyExamMarksModel> arrList) {
        this.arrList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weekly_exam_marks_list_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        WeeklyExamMarksModel data = arrList.get(position);
        holder.subjectTV.setText(data.getVsubjectname());
        holder.dateTV.setText(data.getDtestDate());
        holder.fullMarksTV.setText(data.getMfullMarks());
        holder.marksTV.setText(data.getVtestMark());
    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }

    /**
     * The annotated fields stay package-visible because the binding class assigns them directly.
     * Making them private would stop that.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subjectTV)
        TextView subjectTV;
        @BindView(R.id.dateTV)
        TextView dateTV;
        @BindView(R.id.fullMarksTV)
        TextView fullMarksTV;
        @BindView(R.id.marksTV)
        TextView marksTV;

        public MyHolder(View view) {
            super(view);
            // The Unbinder that bind returns is not kept, so these views stay set on the holder
            // for its whole life.
            ButterKnife.bind(this, view);
        }
    }
}
