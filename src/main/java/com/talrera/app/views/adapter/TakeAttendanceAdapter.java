/*
 * Shows one row per student in a daily attendance list, with the full name, a round photo, and
 * radio buttons that reflect each record's check code. The list is empty until setList is called.
 * Tapping Present or Absent writes "p" or "a" into that model inside the shared list, then passes
 * the model and its position to AdapterCallBack, so whoever holds the list sees the change
 * directly.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.viewsmodel.DailyAttendanceModel;

import java.util.ArrayList;
import java.util.List;

public class TakeAttendanceAdapter extends RecyclerView.Adapter<TakeAttendanceAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before the first setList. setList expects a non-null
     * list because getItemCount reads its size directly.
     */
    private List<DailyAttendanceModel> arrList = new ArrayList<>();


    private AdapterCallBack mAdapterCallBack;
    private ConfigData configData;

    public TakeAttendanceAdapter(Context mContext, AdapterCallBack adapterCallBack) {

        this.mContext = mContext;
        this.mAdapterCallBack = adapterCallBack;

        // One ConfigData instance is reused for every row's image load.
        configData = new ConfigData();
    }

    public void setList(List<DailyAttendanceModel> arrList) {
        this.arrList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.take_attendance_list_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        DailyAttendanceModel data = arrList.get(position);
        holder.nameTV.setText(data.getFirst_name() + " " + data.getLast_name());

        // The image URL is a fixed upload folder followed by the record's image name, loaded as a
        // round image with orange_circle passed alongside.
        String imagePath = "http://203.0.113.10/app/uploads/" + data.getImage();
        configData.setRoundedImageWithDefault(mContext, holder.userIV,
                imagePath, R.drawable.orange_circle);

        // The check code picks the row state. "p" checks Present, "l" checks Leave and disables
        // all three buttons, and any other value, including "a", checks Absent. Leave is disabled
        // in every branch, so it can only display a recorded leave. Each branch sets all three
        // enabled flags, so a recycled row does not keep an earlier row's locking. getCheck must
        // not return null, because equals is called on it.
        if (data.getCheck().equals("p")) {
            holder.radioBtnPresent.setChecked(true);
            holder.radioBtnPresent.setEnabled(true);
            holder.radioBtnLeave.setEnabled(false);
            holder.radioBtnAbsent.setEnabled(true);
        } else if (data.getCheck().equals("l")) {
            holder.radioBtnLeave.setChecked(true);
            holder.radioBtnPresent.setEnabled(false);
            holder.radioBtnLeave.setEnabled(false);
            holder.radioBtnAbsent.setEnabled(false);
        } else {
            holder.radioBtnAbsent.setChecked(true);
            holder.radioBtnPresent.setEnabled(true);
            holder.radioBtnLeave.setEnabled(false);
            holder.radioBtnAbsent.setEnabled(true);
        }

        holder.radioBtnPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is changed in place before the callback, so the callback receives it
                // already updated. The row's buttons are not redrawn here.
                arrList.get(position).setCheck("p");
                mAdapterCallBack.viewItemClick(arrList.get(position), position);
            }
        });

        holder.radioBtnAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrList.get(position).setCheck("a");
                mAdapterCallBack.viewItemClick(arrList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.userIV)
        ImageView userIV;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.radioGroupAttendance)
        RadioGroup radioGroupAttendance;
        @BindView(R.id.radioBtnPresent)
        RadioButton radioBtnPresent;
        @BindView(R.id.radioBtnAbsent)
        RadioButton radioBtnAbsent;
        @BindView(R.id.radioBtnLeave)
        RadioButton radioBtnLeave;
        @BindView(R.id.main_layout)
        RelativeLayout mainLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /*
     * Interface
     * */

    public interface AdapterCallBack {
        void viewItemClick(DailyAttendanceModel model, int position);
    }
}
