/*
 * Lists notifications in a RecyclerView, each row showing the sender name, the message, a label
 * for the message type, a reformatted time and an image loaded with Glide. A row tap goes from
 * ViewHolder.onClick to an ItemClickListener created in onCreateViewHolder. That listener looks up
 * the model at the tapped position and hands it to the AdapterBtnCallBack the caller supplied.
 * setList replaces the whole list, and removeItem and restoreItem edit one entry at a time, each
 * sending the matching RecyclerView notification.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.views.customview.CustomTextViewMedium;
import com.talrera.app.views.customview.CustomTextViewNormal;
import com.talrera.app.viewsmodel.NotificationsModel;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private ArrayList<NotificationsModel> mList = new ArrayList<>();
    private Context mContext;
    private AdapterBtnCallBack mCallBack;
    private ConfigData configData;
    /**
     * Supplies the stored student image name used for every row's picture.
     */
    private SharedStorage mSharedPreference;

    public NotificationAdapter(Context context, AdapterBtnCallBack callBack) {
        this.mContext = context;
        mCallBack = callBack;

        configData = new ConfigData();
        mSharedPreference = SharedStorage.getInstance(mContext);
    }

    public void setList(ArrayList<NotificationsModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);
        // The listener receives the position read at click time rather than at creation, so it
        // stays correct after rows move or are removed.
        return new ViewHolder(itemView, new ViewHolder.ItemClickListener() {
            @Override
            public void onItemListener(View view, int position) {
                // A row that is being removed has no position; its tap is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    mCallBack.itemClickListener(mList.get(position));
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        NotificationsModel mModel = mList.get(position);

        holder.nameTV.setText(mModel.getVfull_Name());
        holder.messageTV.setText(mModel.getMessage());

        // Message types are matched ignoring case, so NEWS and news both get the News label. Any
        // type not listed here is labelled Chat.
        if (mModel.getMsg_type().equalsIgnoreCase("principal_message")){
            holder.msgTypeTV.setText("Type: Principal");
        }else if (mModel.getMsg_type().equalsIgnoreCase("achievement")){
            holder.msgTypeTV.setText("Type: Achievement");
        }else if (mModel.getMsg_type().equalsIgnoreCase("announcement")){
            holder.msgTypeTV.setText("Type: Announcement");
        }else if (mModel.getMsg_type().equalsIgnoreCase("gallery")){
            holder.msgTypeTV.setText("Type: Gallery");
        }else if (mModel.getMsg_type().equalsIgnoreCase("news")){
            holder.msgTypeTV.setText("Type: News");
        }else if (mModel.getMsg_type().equalsIgnoreCase("staff_rq_leave")){
            holder.msgTypeTV.setText("Type: Leave");
        }else {
            holder.msgTypeTV.setText("Type: Chat");
        }

        // The raw cdatetime value and the two patterns go to DateUtility.convertDateTwoFormat, and
        // the row shows the text it returns.
        holder.timeTV.setText(DateUtility.convertDateTwoFormat(mModel.getCdatetime(), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy hh:mm a"));

        // Every row uses the same picture, built from the student image name in SharedStorage
        // rather than from the notification itself.
        String imageUrl = "http://203.0.113.10/app/uploads/" + mSharedPreference.getStudentImage();
        configData.setImageUsingGlide(mContext, holder.userIV, imageUrl);

    }

    @Override
    public int getItemCount() { return mList.size(); }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.userIV)
        ImageView userIV;
        @BindView(R.id.nameTV)
        CustomTextViewMedium nameTV;
        @BindView(R.id.messageTV)
        CustomTextViewNormal messageTV;
        @BindView(R.id.timeTV)
        CustomTextViewNormal timeTV;
        @BindView(R.id.msgTypeTV)
        CustomTextViewNormal msgTypeTV;

        /**
         * Set once in the constructor; onClick forwards to it with the holder's current adapter
         * position.
         */
        ItemClickListener mListener;

        ViewHolder(View view, ItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mListener.onItemListener(v, getAdapterPosition());
        }

        interface ItemClickListener {
            void onItemListener(View view, int position);
        }
    }

    public interface AdapterBtnCallBack {
        void itemClickListener(NotificationsModel model);
    }

    /**
     * Deletes the entry at position and animates only that row. restoreItem with the same model
     * and index puts it back: removing index 2 and then restoring at 2 returns the list to its
     * earlier order.
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(NotificationsModel model, int position) {
        mList.add(position, model);
        notifyItemInserted(position);
    }
}
