/*
 * Shows one row per GradeActivityModel with a Spinner of grades and reports every selection upward
 * with its row position; the list itself is not updated here. The grade strings are read once from
 * R.array.exam_grades in the constructor. A spinner index is mapped back to a string through that
 * list, so the spinner must list the same entries in the same order.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.GradeActivityModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row per student with a grade chooser whose first entry, "Grade", means none chosen. Each
 * choice is reported through AdapterCallBack with the row's position.
 */
public class GradeStudentAdapter extends RecyclerView.Adapter<GradeStudentAdapter.MyHolder> {
    private Context mContext;
    private List<GradeActivityModel> arrList = new ArrayList<>();
    private AdapterCallBack mAdapterCallBack;
    private List<String> grades;

    public GradeStudentAdapter(Context mContext, AdapterCallBack adapterCallBack) {
        this.mContext = mContext;
        this.mAdapterCallBack = adapterCallBack;
        grades = Arrays.asList(mContext.getResources().getStringArray(R.array.exam_grades));
    }

    public void setList(List<GradeActivityModel> arrList) {
        this.arrList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grade_student_list_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        GradeActivityModel data = arrList.get(position);
        holder.nameTV.setText(data.getVfirst_name() + " " + data.getVlast_name());
        // A grade that is not in the list (none yet) shows the "Grade" entry.
        holder.gradeSP.setSelection(Math.max(grades.indexOf(data.getGrade()), 0));
        // Every bind replaces the listener so that it reports this bind's position. A Spinner also
        // calls onItemSelected for a selection set in code, so a bind can itself report the shown
        // grade, entry 0's string included, to the callback.
        holder.gradeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                mAdapterCallBack.viewItemClick(grades.get(index), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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
        @BindView(R.id.gradeSP)
        Spinner gradeSP;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterCallBack {
        void viewItemClick(String grade, int position);
    }
}
