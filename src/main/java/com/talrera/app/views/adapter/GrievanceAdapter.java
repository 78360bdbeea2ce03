/*
 * Lists grievances in a RecyclerView, giving each row a color that paints both its oval icon and
 * its divider. Colors live in colorList, index-aligned with grievanceList: the constructor adds
 * one per initial item and updateList adds one per new item, so rows keep their color across
 * rebinds. onBindViewHolder reads the model and color at the same position and builds a
 * white-bordered oval with createCustomDrawable. It also fills in the poster name, description,
 * type and date text.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.Application;
import com.talrera.app.R;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.service.utility.ProjectUtility;
import com.talrera.app.viewsmodel.ColorModel;
import com.talrera.app.viewsmodel.GrievanceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used as adapter class for Grievance module
 */

public class GrievanceAdapter extends RecyclerView.Adapter<GrievanceAdapter.MyHolder> {

    private Context mContext;
    private List<GrievanceModel.GrievanceModelData> grievanceList = new ArrayList<>();
    /**
     * colorList only grows. The constructor adds grievanceList.size() colors, and updateList adds
     * newList.size() colors before the list becomes newList. It therefore always has at least as
     * many entries as grievanceList, which keeps colorList.get(position) in range.
     */
    private List<ColorModel> colorList = new ArrayList<>();

    /**
     * One color is added for each grievance given here; later ones come from updateList.
     */
    public GrievanceAdapter(Context mContext, List<GrievanceModel.GrievanceModelData> grievanceList) {
        this.mContext = mContext;
        this.grievanceList = grievanceList;
        for (int i = 0; i < grievanceList.size(); i++) {
            int randomColor = ProjectUtility.getRandomNumber(4, 1);
            colorList.add(new ColorModel(ProjectUtility.generateRandomColor(Application.getAppContext(), randomColor)));
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grievance_adpater_list_view,
                parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        GrievanceModel.GrievanceModelData grievance = grievanceList.get(position);
        // Earlier colors are reused for low positions. For example, a list built with 3 items and
        // updated with 5 holds 8 colors, and rows 0 to 4 take colors 0 to 4, the first three
        // unchanged.
        int color = colorList.get(position).getColorId();
        Drawable mBackgroundDrawable = createCustomDrawable(Application.getAppContext(), color);
        holder.mGrievanceDetailsIcon.setBackground(mBackgroundDrawable);
        holder.mDividerView.setBackgroundColor(color);
        holder.mPostedBy.setText(grievance.getTeacherName());
        holder.mGrievanceDetails.setText(grievance.getDescription());

        holder.mGrievanceDate.setText(grievance.getTeacherName());
        holder.mGrievanceTitle.setText(grievance.getType());

        String formatDate = DateUtility.convertDateFormatFromTo(grievance.getCreatedDate(), "dd-MMM-yyyy",
                "yyyy-MM-dd hh:mm:ss");
        holder.mGrievanceDate.setText(formatDate);
    }

    @Override
    public int getItemCount() {
        return grievanceList.size();
    }

    public void updateList(List<GrievanceModel.GrievanceModelData> newList) {

        for (int i = 0; i < newList.size(); i++) {
            int randomColor = ProjectUtility.getRandomNumber(4, 1);
            colorList.add(new ColorModel(ProjectUtility.generateRandomColor(Application.getAppContext(), randomColor)));
        }
        // The list object received in the constructor is emptied and refilled in place rather than
        // replaced, so any other code holding that reference sees the new items too.
        grievanceList.clear();
        grievanceList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * <h2>createCustomDrawable</h2>
     * <p>
     * Creates an oval drawable filled with the given color and a white border.
     * </p>
     *
     * @param c:          to instance The context.
     * @param shapeColor: to instance for shape color
     *
     * @return Drawable
     */
    private Drawable createCustomDrawable(Context c, int shapeColor) {
        Resources resources = c.getResources();
        // setStroke takes this width in pixels, so the white ring is 3 pixels wide at any screen
        // density.
        int borderWidth = 3;
        int borderColor = resources.getColor(R.color.white_color);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(shapeColor);
        gd.setStroke(borderWidth, borderColor);
        return gd;
    }


    /**
     * Non-static inner holder whose six fields are set by the generated binding class when
     * ButterKnife.bind runs.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grievance_title)
        TextView mGrievanceTitle;
        @BindView(R.id.grievance_details_icon)
        RelativeLayout mGrievanceDetailsIcon;
        @BindView(R.id.grievance_date)
        TextView mGrievanceDate;
        @BindView(R.id.grievance_details)
        TextView mGrievanceDetails;
        @BindView(R.id.divider_view)
        View mDividerView;
        @BindView(R.id.txt_posted_by)
        TextView mPostedBy;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
