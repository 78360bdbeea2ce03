/*
 * Renders a chat contact list, one teacher_list_view row per ChatUserModel, showing the name, last
 * message, formatted time, a round photo and a colored status dot. Rows stay empty until setList
 * supplies data. A row tap gives the chosen model itself to AdapterCallBack rather than its index.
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

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.ChatUserModel;

import java.util.ArrayList;
import java.util.List;

public class TeacherChatAdapter extends RecyclerView.Adapter<TeacherChatAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds the list object passed to setList, not a copy. It must not be null, because
     * getItemCount reads its size.
     */
    private List<ChatUserModel> arrayList = new ArrayList<>();

    private AdapterCallBack mAdapterCallBack;
    private ConfigData configData;

    public TeacherChatAdapter(Context mContext, AdapterCallBack adapterCallBack) {
        this.mContext = mContext;
        this.mAdapterCallBack = adapterCallBack;

        configData = new ConfigData();
    }

    public void setList(List<ChatUserModel> arrayList) {
        this.arrayList = arrayList;
        // Refreshes all rows, because the entire list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_list_view, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ChatUserModel info = arrayList.get(position);
        holder.nameTV.setText(info.getFullname());
        holder.messageTV.setText(info.getMessage());

        // Reformats the last message time from "yyyy-MM-dd HH:mm:ss" (24-hour) to
        // "dd-MM-yyyy hh:mm a", putting the day first and adding an AM/PM marker.
        holder.timeTV.setText(DateUtility.convertDateTwoFormat(info.getLast_msg_date(), "yyyy-MM-dd HH:mm:ss",
                "dd-MM-yyyy hh:mm a"));

        // The image URL joins a fixed upload folder with the user's image name. The shared
        // ConfigData loads it as a round image, with student_default passed alongside.
        String imagePath = "http://203.0.113.10/app/uploads/" + info.getImage();
        configData.setRoundedImageWithDefault(mContext, holder.userIV,
                imagePath, R.drawable.student_default);

        // Login status "1" shows green_circle, "2" shows yellow_circle, and any other value shows
        // red_circle. Every branch sets an image, so a recycled row never keeps a stale dot.
        // getLogin_status must be non-null, because equals is called on it.
        if (info.getLogin_status().equals("1")) {
            holder.statusUserIV.setImageResource(R.drawable.green_circle);
        } else if (info.getLogin_status().equals("2")) {
            holder.statusUserIV.setImageResource(R.drawable.yellow_circle);
        } else {
            holder.statusUserIV.setImageResource(R.drawable.red_circle);
        }

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At click time the model is reread from the list using the position captured at
                // bind.
                mAdapterCallBack.viewItemClick(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIV)
        ImageView userIV;
        @BindView(R.id.statusUserIV)
        ImageView statusUserIV;
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.messageTV)
        TextView messageTV;
        @BindView(R.id.timeTV)
        TextView timeTV;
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
        void viewItemClick(ChatUserModel data);
    }
}
