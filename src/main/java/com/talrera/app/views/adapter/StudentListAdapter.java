/*
 * Lists a class's students by name in a RecyclerView, giving each row a randomly chosen divider
 * color and alternating the row background. colorList runs parallel to the student list: entry i
 * holds the color for row i and is added once per student when the list arrives. updateList swaps
 * the contents in place and adds colors before redrawing.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.Application;
import com.talrera.app.R;
import com.talrera.app.service.utility.ProjectUtility;
import com.talrera.app.viewsmodel.ClassStudentModel;
import com.talrera.app.viewsmodel.ColorModel;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.MyViewHolder> {

    /**
     * Indexed by adapter position. It must hold at least as many entries as there are students, or
     * the get in onBindViewHolder fails.
     */
    private List<ColorModel> colorList = new ArrayList<>();
    private List<ClassStudentModel.ClassStudentModelData> classStudentList = new ArrayList<>();
    private Context mContext;

    public StudentListAdapter(Context context, List<ClassStudentModel.ClassStudentModelData> studentList) {
        this.mContext = context;
        // The list is kept by reference, so updateList later clears and refills the caller's own
        // list.
        this.classStudentList = studentList;
        for (int i = 0; i < classStudentList.size(); i++) {
            // Adds one color per student, built from ProjectUtility's random number and color
            // helpers using the application context.
            colorList.add(new ColorModel(ProjectUtility.generateRandomColor(Application.getAppContext(), ProjectUtility.getRandomNumber(4, 1))));
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.divider_view_one)
        View dividerViewOne;
        @BindView(R.id.txt_student_name)
        TextView txtStudentName;
        @BindView(R.id.details_arrow_btn)
        ImageView detailsArrowBtn;
        @BindView(R.id.student_list_container)
        RelativeLayout listMainContainer;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public StudentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_list_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StudentListAdapter.MyViewHolder holder, final int position) {
        ClassStudentModel.ClassStudentModelData student = classStudentList.get(position);
        holder.txtStudentName.setText(student.getStudentName());
        int color = colorList.get(position).getColorId();
        holder.dividerViewOne.setBackgroundColor(color);
        // Even positions get the gray background and odd ones white, so rows 0, 1 and 2 are gray,
        // white and gray. Both branches set a color because rows are recycled.
        if (position % 2 == 0) {
            holder.listMainContainer.setBackgroundColor(mContext.getResources().getColor(R.color.gray_bg_color));
        } else {
            holder.listMainContainer.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
        }
    }

    @Override
    public int getItemCount() {
        if (classStudentList != null)
            return classStudentList.size();
        else
            return 0;
    }

    public void updateList(List<ClassStudentModel.ClassStudentModelData> newList) {
        classStudentList.clear();
        classStudentList.addAll(newList);
        // New colors are appended after the existing ones. Row i therefore keeps the color it
        // already had, and rows beyond the old size get fresh ones.
        for (int i = 0; i < classStudentList.size(); i++) {
            colorList.add(new ColorModel(ProjectUtility.generateRandomColor(Application.getAppContext(), ProjectUtility.getRandomNumber(4, 1))));
        }
        notifyDataSetChanged();
    }
}
