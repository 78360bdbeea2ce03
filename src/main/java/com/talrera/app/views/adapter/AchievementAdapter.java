/*
 * Shows a list of achievements in a RecyclerView, one row per AchievmentModels entry, with its
 * title, description, a reformatted date and a picture loaded through ConfigData. The adapter
 * holds the list by reference. setList swaps the list and redraws all rows, and MyHolder gets its
 * views through ButterKnife when each row is created.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.AchievmentModels;

import java.util.List;

/**
 * Achievement rows: title, description, date and picture.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.MyHolder> {

    private Context mContext;
    private List<AchievmentModels> mList;

    public AchievementAdapter(Context context, List<AchievmentModels> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound and
     * no per-item change animation runs.
     */
    public void setList(List<AchievmentModels> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.achievement_list_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        AchievmentModels model = mList.get(position);
        holder.titleTV.setText(model.getVtitle());
        holder.descriptionTV.setText(model.getVdescription());
        // Dates come in as yyyy-MM-dd and are shown day first, then the abbreviated month name, a
        // comma and the year.
        holder.dateTV.setText(DateUtility.convertDateTwoFormat(model.getDdate(), "yyyy-MM-dd", "dd MMM, yyyy"));
        // The image address is a fixed server folder followed by the model's achievementimage
        // value.
        new ConfigData().setImageUsingGlide(mContext, holder.achievementIV,
                "http://203.0.113.10/app/drive/achievement_image/" + model.getAchievementimage());
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, because size is called on it here, including before any setList.
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTV)
        TextView titleTV;
        @BindView(R.id.descriptionTV)
        TextView descriptionTV;
        @BindView(R.id.dateTV)
        TextView dateTV;
        @BindView(R.id.achievementIV)
        ImageView achievementIV;

        MyHolder(View itemView) {
            super(itemView);
            // Binding here, once per inflated row, fills the four annotated fields through the
            // matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
