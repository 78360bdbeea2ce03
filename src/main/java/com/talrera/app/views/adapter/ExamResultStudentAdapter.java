/*
 * Lists DailyAttendanceModel students in a RecyclerView and hands a tapped student back to its
 * owner through AdapterCallBack. The list starts empty, so getItemCount returns 0 until setList
 * supplies data. setList swaps the reference and redraws every row.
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
import com.talrera.app.viewsmodel.DailyAttendanceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per student of a section with name and scholar number. A tap reports the student
 * through AdapterCallBack.
 */
public class ExamResultStudentAdapter extends RecyclerView.Adapter<ExamResultStudentAdapter.MyHolder> {
    private Context mContext;
    private List<DailyAttendanceModel> arrList = new ArrayList<>();
    private AdapterCallBack mAdapterCallBack;

    public ExamResultStudentAdapter(Context mContext, AdapterCallBack adapterCallBack) {
        this.mContext = mContext;
        this.mAdapterCallBack = adapterCallBack;
    }

    public void setList(List<DailyAttendanceModel> arrList) {
        this.arrList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_result_student_list_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        DailyAttendanceModel data = arrList.get(position);
        // The name is the first and last names joined by a space; a null part prints as "null".
        holder.nameTV.setText(data.getFirst_name() + " " + data.getLast_name());
        holder.scholarNoTV.setText(data.getVscholarno());
        // Every bind sets a new listener, replacing the one a recycled row had. The listener reads
        // the list again at click time, at the position captured during this bind, so it reports
        // whatever entry sits there at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapterCallBack.viewItemClick(arrList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.scholarNoTV)
        TextView scholarNoTV;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the list's owner; it receives the tapped model and its position.
     */
    public interface AdapterCallBack {
        void viewItemClick(DailyAttendanceModel model, int position);
    }
}
